package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

val basePadding = 16f
/**
 * Horizontal insets reuse the vertical value, so every row here gets a 16dp inset on all sides.
 */
val contentPadding = basePadding

@Composable
fun ExternalLinkRow(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = basePadding.dp)
            .padding(horizontal = contentPadding.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        AppText.Label(text)
        Icon(
            painter = painterResource(R.drawable.ic_baseline_open_in_new),
            contentDescription = "Open in new Icon",
            tint = colorResource(R.color.fontGhostSmallButton)
        )
    }
}
