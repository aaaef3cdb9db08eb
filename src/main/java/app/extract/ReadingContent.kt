/*
 * Draws any ReadingBase as a full-width card with rounded corners, clipped before its background
 * is painted. The card holds the reading's title above one line with its value and unit.
 */
package app.extract

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.theme.CardCornerRadius
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextWeight
import app.ui.components2.AppText
import app.ui.components2.TextStyleProvider
import com.jalrezo.masterapp.R

/** A reading as a tile: its title above its value and unit. */
@Composable
fun ReadingBase.Content() {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView))
            .padding(12.dp)
    ) {
        AppText(getTitle(), style = TextStyleProvider(TextWeight.semiBold, TextSize.tiny, TextColor.secondary))
        // The trim drops the trailing space when the unit is empty, so value "1.050" with unit ""
        // shows as "1.050".
        AppText("${getValue()} ${getUnit()}".trim(), style = TextStyleProvider(TextWeight.bold, TextSize.standard))
    }
}
