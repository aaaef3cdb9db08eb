/*
 * Draws the small rounded bar shown at the top of bottom sheets.
 */
package sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/** The grab bar at the top of a bottom sheet. */
@Composable
fun SheetHandle() {
    // A 2 dp corner radius is half the 4 dp height, so both ends are fully round.
    Box(Modifier.size(width = 32.dp, height = 4.dp).background(colorResource(R.color.fontPlaceholder), RoundedCornerShape(2.dp)))
}
