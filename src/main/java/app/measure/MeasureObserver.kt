/*
 * Reacts to values pushed through Callback2.invoke, casting obj to the type the constructor's
 * action expects: measurement values, a BLE device, a device status, a connection flag, status
 * lists, a Resource or a Boolean. Most branches write into MeasureFragment's flags, menu items and
 * viewModel fields, the same state that MeasureClickListener and MeasureRunnable read and change.
 * Action 3 turns a zero-adjustment status into one of three outcomes, each posting work to the UI
 * thread. Every branch returns Unit, and because obj is cast with as, a value of the wrong type
 * throws.
 */
package app.measure

import android.util.Log
import app.ble.device.BleDevice
import app.ble.device.DeviceStatus
import app.ble.device.MeasurementValues
import app.ui.devices.Resource
import app.util.Callback2
import app.util.currentValue
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.error.GenericErrorCodes
import com.jalrezo.masterapp.error.SmartRefErrorCodes

class MeasureObserver(val fragment: MeasureFragment, val action: Int) : Callback2 {
    override fun invoke(obj: Any?): Any {
        var values: MeasurementValues?
        when (action) {
            0 -> {
                values = obj as MeasurementValues?
                if (fragment.isHighResContinuous) values = fragment.getMeasurementValues()
                if (values != null) {
                    Log.v("LOG_BLE", "Received raw: ${values.raw}, temp: ${values.temperature}")
                    // Values are applied only while errorFlow is true; otherwise only the upgrade
                    // menu is shown. In quick mode one value finishes the measurement unless zero
                    // adjustment is running.
                    if (fragment.viewModel.errorFlow.get()) {
                        fragment.applyMeasurementValues(values)
                        fragment.setResetMenuVisible(true)
                        if (currentValue(fragment.viewModel.settings.mode) == MeasurementMode.quick && !fragment.zeroAdjusting) {
                            fragment.finishMeasurement()
                        }
                    } else {
                        fragment.setUpgradeMenuVisible(true)
                    }
                }
            }

            1 -> {
                val current = obj as BleDevice?
                fragment.menu?.apply {
                    // A null or not-ready device disables the item, as does any load in progress.
                    findItem(R.id.zeroAdjustment)?.isEnabled = current?.getDeviceReady() == true && !fragment.viewModel.loadingFlow.get()
                }
                // ConnectPopupAction 0 runs 2500 ms after a ready device is reported.
                if (current?.getDeviceReady() == true) fragment.runAfter(
                    2500L,
                    ConnectPopupAction(fragment, 0)
                )
            }

            2 -> {
                val device = obj as BleDevice?

                if (device == null || device.getType().getDeviceGroup() != fragment.getDeviceGroup()) return Unit
                // Null devices and devices from another group have already returned; a matching
                // device restarts only a continuous measurement that is loading.
                if (currentValue(fragment.viewModel.settings.mode) == MeasurementMode.continuous && fragment.viewModel.loadingFlow.get()) fragment.restartMeasurement()

            }

            3 -> {
                val status = obj as DeviceStatus?
                if (status == null) return Unit
                val deviceGroup = status.getBleDevice()?.getType()?.getDeviceGroup()
                // Once a success sets zeroPending, later statuses are dropped until zeroPending is
                // false again.
                if (deviceGroup != fragment.getDeviceGroup() || fragment.zeroPending) return Unit
                // Every accepted status first clears both values, shows the placeholder text,
                // hides and disables the value views and hides loading.
                fragment.menu?.findItem(R.id.zeroAdjustment)?.isEnabled = true
                fragment.zeroAdjusting = false
                fragment.hideLoading()
                fragment.viewModel.firstValue = null
                fragment.viewModel.secondValue = null
                fragment.viewModel.valueText.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
                fragment.viewModel.visibleState.set(false)
                fragment.viewModel.displayD.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
                fragment.viewModel.enabledState.set(false)
                val st = status.getStatus()
                // On success the fragment is unpaused and marked ready, pending zeroHandler work
                // is cancelled and MeasureRunnable 1 shows the success popup.
                if (st != null && st.getCode() == GenericErrorCodes.success.code) {
                    fragment.paused = false
                    fragment.zeroPending = true
                    fragment.ready = true
                    fragment.zeroHandler?.removeCallbacksAndMessages(null)
                    fragment.activity?.runOnUiThread(MeasureRunnable(fragment, 1))
                } else if (fragment.paused && st != null && st.code == SmartRefErrorCodes.ZeroAdjustment.cleanPrismWarningDuringAdjustment.code && fragment.getCurrentDevice()?.getType() == DeviceType.SMARTREF1) {
                    fragment.paused = false
                    fragment.zeroPending = false
                    fragment.ready = false
                    fragment.activity?.runOnUiThread(MeasureRunnable(fragment, 0))
                    return Unit
                } else {
                    fragment.paused = false
                    fragment.zeroPending = false
                    fragment.ready = false
                    val msg = st?.getMessage().orEmpty()
                    fragment.activity?.runOnUiThread(TaskRunnable(0,fragment, msg))
                    // paused is set only for the clean-prism warning, so a first warning lands
                    // here and a second one on a SMARTREF1 takes the dialog branch.
                    fragment.paused = st != null && st.code == SmartRefErrorCodes.ZeroAdjustment.cleanPrismWarningDuringAdjustment.code
                    fragment.zeroHandler?.removeCallbacksAndMessages(null)
                }
            }

            4 -> {
                val connected = obj as Boolean?
                if (connected != null && !connected) fragment.runAfter(
                    1500L,
                    ConnectPopupAction(fragment, 1)
                )
            }

            5 -> {
                val list = obj as List<DeviceStatus>
                // Warnings are passed on only for the active group, filtered to this fragment's
                // device group.
                if (fragment.isActiveGroup) fragment.handleDeviceWarnings(
                    fragment.deviceViewModel,
                    list.filter { it.getBleDevice().getType().getDeviceGroup() == fragment.getDeviceGroup() })
            }

            6 -> {
                val list = obj as List<DeviceStatus>
                // Errors go through the same group filter as warnings above.
                if (fragment.isActiveGroup) fragment.handleDeviceErrors(
                    fragment.deviceViewModel,
                    list.filter { it.getBleDevice().getType().getDeviceGroup() == fragment.getDeviceGroup() })
            }

            7 -> fragment.onSaveResult(obj as Resource)
            // Action 8 is the observer MeasureClickListener attaches to the loaded measurement
            // list.
            8 -> fragment.onSaveResult(obj as Resource)
            else -> {
                val hasErrors = obj as Boolean
                // The upgrade menu is shown only when the Boolean is false.
                fragment.setUpgradeMenuVisible(!hasErrors)
            }
        }
        return Unit
    }
}
