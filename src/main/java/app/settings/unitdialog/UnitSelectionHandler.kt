/*
 * Callback for the measurement-unit screen whose argument type depends on the index. Any nonzero
 * index expects a UnitEnum and opens its configuration dialog. Index 0 expects a Boolean and, on
 * true, applies the unit left on the view model. An argument of the wrong type fails the cast with
 * ClassCastException.
 */
package app.settings.unitdialog

import androidx.lifecycle.viewModelScope
import app.measure.viewmodel2.UnitViewModel as MeasurementUnitViewModel
import app.measure.viewmodel2.UnitRefreshCoroutine
import app.util.navigateSafe
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.launch

public class UnitSelectionHandler(
    private val fragment: MeasurementUnitFragment,
    private val index: Int
) : (Any?) -> Unit {
    public override fun invoke(it: Any?) {
        if (index != 0) {
            val navigateSafe: UnitEnum = it as UnitEnum
            val measurementUnitToConfigurationAction =
                MeasurementUnitToConfigurationAction(
                    navigateSafe
                )
            fragment.navigateSafe(measurementUnitToConfigurationAction, null)
        } else {
            val navigateSafe: Boolean = it as Boolean
            if (navigateSafe) {
                // On false, or on true with no stored unit, nothing happens; the stored unit is
                // not cleared here.
                val clearGasRecordingDir: UnitEnum? = fragment.viewModel.unit
                if (clearGasRecordingDir != null) {
                    val safely: UnitEnum = clearGasRecordingDir
                    val ai: MeasurementUnitViewModel = fragment.viewModel
                    ai.viewModelScope.launch(
                        block = UnitRefreshCoroutine(safely, ai, null)
                    )
                    // The list selection is updated right after the launch, without waiting for
                    // the coroutine to finish.
                    fragment.unitAdapter.selectItem(item = safely)
                }
            }
        }
    }
}
