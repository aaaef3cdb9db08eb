/*
 * Dispatches clicks on the ABV measurement screen to a behaviour picked by the case index given at
 * construction. The behaviours act on the fragment's view models, device lookups and navigation.
 * They cover sign-up and onboarding navigation, Bluetooth connection with connection animations,
 * running BothDevicesCallback when both device groups have a device, resetting, opening the
 * calculation-method dialog, and loading projects. The project-loading case feeds ProjectLoader's
 * LiveData into MeasureAbvFragmentCallback with index 11, whose fallback branch hands the loaded
 * Resource to the fragment's onSaveResult.
 */
package app.measurement.abv

import android.view.View
import androidx.lifecycle.liveData
import androidx.navigation.ActionOnlyNavDirections
import app.settings.unitdialog.FunctionObserver
import app.util.navigateSafe
import com.jalrezo.masterapp.ActionGlobalAbvOnboardingDialog
import com.jalrezo.masterapp.ActionGlobalSignUpFlowHostFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import connection.NotConnectedException
import app.util.LiveDataUtils
import measurement.BothDevicesCallback
import measurement2.ProjectLoader
import popup.addPopup

class MeasureAbvClickListener(
    private val fragment: MeasureAbvFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                // Index 0 opens the sign-up flow, passing the sign-up fragment id and this
                // screen's destination id as its two arguments.
                navigateSafe(fragment, ActionGlobalSignUpFlowHostFragment(R.id.signUpFragment, R.id.measureABVFragment), null)
            }
            1 -> {
                // Runs only while the view binding exists and at least one of the two device
                // groups has no device; when both groups have a device, the click does nothing.
                if (fragment._binding != null && (fragment.getDevice(DeviceGroup.easydens) == null || fragment.getDevice(DeviceGroup.smartref) == null)) {
                    fragment.viewModel.isConnectRequested.set(true)
                    // The connect result is checked twice. Success starts animations for each
                    // missing device, and a NotConnectedException failure also sets isSaving
                    // before starting the same animations.
                    val result = fragment.deviceViewModel.bluetooth.connect(true, null)
                    if (result.isSuccess) {
                        if (fragment.getDevice(DeviceGroup.easydens) == null) {
                            fragment.showConnectionAnimation(DeviceGroup.easydens)
                        }
                        val smartRef = DeviceGroup.smartref
                        if (fragment.getDevice(smartRef) == null) {
                            fragment.showConnectionAnimation(smartRef)
                        }
                    }
                    val exception = result.exceptionOrNull()
                    if (exception is NotConnectedException) {
                        fragment.viewModel.isSaving.set(true)
                        if (fragment.getDevice(DeviceGroup.easydens) == null) {
                            fragment.showConnectionAnimation(DeviceGroup.easydens)
                        }
                        val smartRef = DeviceGroup.smartref
                        if (fragment.getDevice(smartRef) == null) {
                            fragment.showConnectionAnimation(smartRef)
                        }
                    }
                    // isConnected is cleared after either outcome of the connect call.
                    fragment.viewModel.isConnected.set(false)
                }
            }
            2 -> {
                val densityDevice = fragment.getDevice(DeviceGroup.easydens)
                val refractoDevice = fragment.getDevice(DeviceGroup.smartref)
                // The callback runs only when both device groups have a device; if either is
                // missing, the click has no effect.
                val callback = BothDevicesCallback(fragment, 3)
                if (densityDevice != null && refractoDevice != null) {
                    callback(densityDevice, refractoDevice)
                }
            }
            3 -> {
                // Both isCalculating and isRecording must be true to rerun the two-device
                // callback. For example, calculating while not recording falls to the else branch,
                // which connects and shows a connecting popup on success.
                if (fragment.viewModel.isCalculating.isValue && fragment.viewModel.isRecording.isValue) {
                    // Results are expanded only if they are collapsed and the mode is
                    // quick.
                    if (!fragment.resultExpanded && LiveDataUtils.getValueOrNull(fragment.viewModel.dataStoreRepository.measurementModeFlow) == MeasurementMode.quick) {
                        fragment.expandResultViews()
                    }
                    val densityDevice = fragment.getDevice(DeviceGroup.easydens)
                    val refractoDevice = fragment.getDevice(DeviceGroup.smartref)
                    val callback = BothDevicesCallback(fragment, 3)
                    if (densityDevice != null && refractoDevice != null) {
                        callback(densityDevice, refractoDevice)
                    }
                } else {
                    val result = fragment.deviceViewModel.bluetooth.connect(true, null)
                    if (result.isSuccess) {
                        val message = fragment.getString(R.string.connecting_dots)
                        fragment.addPopup(message)
                    }
                }
            }
            4 -> {
                fragment.resetMeasurement()
                fragment.trackFinishedMeasurement()
            }
            5 -> {
                navigateSafe(fragment, ActionGlobalAbvOnboardingDialog(R.id.measureABVFragment), null)
            }
            // Indices 6 and 7 share one action-only navigation to the calculation-method dialog.
            6, 7 -> {
                val action = ActionOnlyNavDirections(R.id.action_measureABVFragment_to_abvCalculationMethodDialog)
                navigateSafe(fragment, action, null)
            }
            else -> {
                val viewModel = fragment.viewModel
                // ProjectLoader runs on the view model's io context, and the LiveData is observed
                // with the view lifecycle owner, so delivery stops once the fragment's view is
                // destroyed.
                liveData(viewModel.io, block = ProjectLoader(viewModel)).observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(1, MeasureAbvFragmentCallback(fragment, 11)),
                )
            }
        }
    }
}
