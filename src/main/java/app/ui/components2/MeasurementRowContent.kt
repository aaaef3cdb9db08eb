/*
 * Wraps one measurement as a list item whose look depends on its index and the list size. While
 * enabled, a tap passes the measurement to onSelectGravity, and every row except the last is
 * followed by a spacer.
 */
package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.model2.InstrumentMeasurement
import app.ui.modifier.sectionItemModifier

@Composable
internal fun MeasurementRowContent(
    index: Int,
    measurement: InstrumentMeasurement,
    rowItems: List<InstrumentMeasurement>,
    enabled: Boolean,
    onSelectGravity: (InstrumentMeasurement) -> Unit
) {
    Box(modifier = sectionItemModifier(index, rowItems.size, Modifier)) {
        MeasurementRow(
            measurement,
            false,
            Modifier.clickable(enabled = enabled, onClick = { onSelectGravity(measurement) })
        )
    }
    // Separator between rows, none after the last one
    if (index < rowItems.size - 1) {
        VerticalSpacer()
    }
}
