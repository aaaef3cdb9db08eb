package app.devices

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.DeviceItemRow
import app.widgets.VerticalSpacer
import com.jalrezo.masterapp.enums.InstrumentType

@Composable
internal fun InstrumentList(
    instruments: List<InstrumentType>,
    onClick: (InstrumentType) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        // With a null key, rows are keyed by position. An empty list composes no rows and no
        // separators.
        itemsIndexed(
            items = instruments,
            key = null,
        ) { index, instrument ->
            DeviceItemRow(
                icon = instrument.iconResId,
                usesVectorIcon = instrument.usesVector,
                name = instrument.nameStringId,
                subtitle = null,
                onClick = { onClick(instrument) },
            )

            // Separator between rows, not after the last one
            if (index != instruments.lastIndex) {
                // For three instruments, separators follow indices 0 and 1 only.
                VerticalSpacer()
            }
        }
    }
}
