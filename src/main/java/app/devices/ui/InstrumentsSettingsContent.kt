/*
 * Adds the instrument settings rows to a lazy list in a fixed order: a block holding the
 * navigation callback and both selection states, a block for the instrument, an optional
 * setup-units block, a URI header, and a last block tied to uiState, onAction, onDismiss and
 * selectedUnit. Each row wraps its composable in SettingsValue with a fixed integer and true.
 */
package app.devices.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.brewing.SetupUnits
import app.collections.persistent.SettingsValue
import app.data.model.InstrumentEntity
import app.velnetec.ComposeContentLambda
import app.batches.ComposableBlock
import app.devices.model.InstrumentsSettingsState

fun LazyListScope.instrumentsSettingsContent(
    instrument: InstrumentEntity,
    onNavigate: () -> Unit,
    selectedUnit: MutableState<Any?>,
    selectedSetup: MutableState<Any?>,
    uiState: InstrumentsSettingsState,
    onSelect: (Any?) -> Unit,
    onAction: () -> Unit,
    onDismiss: (Any?) -> Unit
) {
    item(content = SettingsValue(ItemContentLambda(
        instrument, onNavigate, selectedUnit, selectedSetup
    ), 368395901, true))
    item(content = SettingsValue(ComposeContentLambda(instrument, 1), 1321639398, true))
    val units: SetupUnits? = instrument.instrumentType.setupUnits
    // With null setupUnits this row is skipped, so the list has four items instead of five.
    if (units != null) {
        item(content = SettingsValue(ComposableBlock(instrument, units, uiState, onSelect, 1),
            946778849, true))
    }
    item(content = SettingsValue(UriHeaderLambda(instrument), 1150799941, true))
    item(
        content = SettingsValue(
            ComposableBlock(uiState, onAction, onDismiss, selectedUnit),
            979960484,
            true
        )
    )
}
