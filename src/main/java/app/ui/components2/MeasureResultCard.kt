/*
 * Shows one reading as a fixed-width rounded card with the reading's title above its measured
 * value. The reading's unit and temperature are packed into a ValueUnit, and MeasuredValueText
 * draws it with the small-card names. The card is clickable only when a handler is given.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.extract.ReadingBase
import app.theme.CornerShapes
import app.theme.TextSize
import app.theme.TextColor
import app.theme.TextWeight

@Composable
fun MeasureResultCard(
    item: ReadingBase,
    onClick: (() -> Unit)? = null,
) {
    // A reading without a unit shows an empty unit rather than failing.
    val value3 = item.unit ?: ""
    // Both branches carry the same unit and temperature. The largeUnit branch passes them by
    // position and the other passes them by name.
    val value = if (item.largeUnit) {
        ValueUnit(null, null, value3, item.temperature)
    } else {
        ValueUnit(
            unit = value3,
            temperature = item.temperature,
            nameRes = null,
            largeWrapper = null,
        )
    }
    // Background comes before padding, so the card colour also fills the 12dp inner margin. With a
    // null onClick, clickable is disabled and taps do nothing.
    Column(
        modifier = Modifier
            .width(135.dp)
            .background(colorResource(R.color.measureAbvResultItemBackground), CornerShapes.card)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
    ) {
        AppText(
            item.title,
            style = TextStyleProvider(TextWeight.semiBold, TextSize.tiny, TextColor.secondary),
        )
        // The text gets the raw value from the reading and the unit data built above.
        MeasuredValueText(item.value, value, ValueNames.smallCard)
    }
}
