/*
 * Renders a lazily composed vertical list of instruments, one row per entry, each showing the
 * instrument's device icon and name string and reporting taps back through onClick with that
 * instrument. Rows are never marked selected, and all of them use the red tint.
 */
package app.devices

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.DeviceItemRow
import app.ui.components2.VerticalSpacer
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.TiltColor

@Composable
internal fun InstrumentList(
    instruments: List<InstrumentType>,
    onClick: (InstrumentType) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        // With a null key, Compose identifies each row by its position in the list.
        itemsIndexed(
            items = instruments,
            key = null,
        ) { index, instrument ->
            DeviceItemRow(
                imageId = instrument.deviceType.getDeviceIcon(),
                isSelected = false,
                subtitleId = instrument.nameStringId,
                color = TiltColor.red,
                onClick = { onClick(instrument) },
            )

            // Separator between rows, not after the last one
            if (index != instruments.lastIndex) {
                VerticalSpacer()
            }
        }
    }
}
