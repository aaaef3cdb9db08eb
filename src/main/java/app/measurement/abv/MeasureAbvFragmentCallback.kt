/*
 * Routes values delivered by LiveData observers back into the ABV measurement fragment. The case
 * index fixed at construction decides how the untyped argument is cast and handled. The cases
 * react to a saved project id, recalculation triggers, device and account changes, saving state,
 * warning and error lists, and method changes. Any index above 9 passes a Resource to
 * onSaveResult. Case 0 chains to case 10: it starts AbvRecordSaver for the project and observes
 * its result with another instance of this class.
 */
package app.measurement.abv

import account.UserAccount
import androidx.lifecycle.liveData
import app.settings.unitdialog.FunctionObserver
import app.ui.devices.Resource
import app.ble.device.BleDevice
import app.brewing.AbvMethodSelector
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import app.util.LiveDataUtils
import measurement2.AbvRecordSaver
import java.util.UUID

class MeasureAbvFragmentCallback(
    private val fragment: MeasureAbvFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast throws unless the argument is a UUID, so this case must be wired only
                // to a source that delivers UUIDs.
                val projectId = arg as UUID
                liveData(block = AbvRecordSaver(fragment.viewModel, projectId)).observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(1, MeasureAbvFragmentCallback(fragment, 10)),
                )
            }
            1 -> {
                if (fragment.viewModel.recalculateOnUpdate.isValue) {
                    fragment.calculateAndShowAbv()
                }
            }
            2 -> {
                // Only a non-null device resets the measurement and dismisses the limit popup; a
                // null argument changes nothing.
                if ((arg as BleDevice?) != null) {
                    fragment.resetMeasurement()
                    fragment.dismissLimitPopup()
                }
            }
            3 -> {
                val isSaving = arg as Boolean?
                if (isSaving != null) {
                    fragment.viewModel.isSaving.set(isSaving)
                    val value = isSaving
                    if (!value) {
                        val refType = fragment.deviceViewModel.deviceByAddress.value
                        fragment.onDensityDeviceChanged(refType)
                        val groupType = fragment.deviceViewModel.deviceGroupByAddress.value
                        fragment.onRefractometerDeviceChanged(groupType)
                        fragment.clearConnectionAnimation(DeviceGroup.easydens)
                        fragment.clearConnectionAnimation(DeviceGroup.smartref)
                    }
                }
            }
            4 -> {
                fragment.onDensityDeviceChanged(arg as BleDevice?)
            }
            5 -> {
                fragment.onRefractometerDeviceChanged(arg as BleDevice?)
            }
            6 -> {
                fragment.handleDeviceWarnings(fragment.deviceViewModel, arg as List<*>)
            }
            7 -> {
                fragment.handleDeviceErrors(fragment.deviceViewModel, arg as List<*>)
            }
            8 -> {
                if ((arg as UserAccount?) != null) {
                    fragment.dismissLimitPopup()
                    fragment.viewModel.isWaitingForSample.set(LiveDataUtils.getValueOrNull(fragment.viewModel.dataStoreRepository.settingsFlow))
                }
            }
            9 -> {
                val viewModel = fragment.viewModel
                // The method is re-read from settings before any recalculation, so a shown ABV
                // uses the new method. Detail results are shown whether or not the ABV is visible.
                fragment.viewModel.abvMethod.set(AbvMethodSelector.currentAbvMethod(viewModel.dataStoreRepository))
                if (fragment.viewModel.isAbvVisible.isValue) {
                    fragment.calculateAndShowAbv()
                }
                fragment.showDetailResults()
            }
            else -> {
                fragment.onSaveResult(arg as Resource<*>)
            }
        }
    }
}
