/*
 * Dispatches a view click to one of several measurement-screen behaviours, chosen by the integer
 * action fixed at construction. It reads settings and flags from the fragment's viewModel and
 * calls back into MeasureFragment for navigation and measurement control. Actions 0 and 1 open the
 * unit picker, 2 loads a measurement list off the main thread and hands it to a MeasureObserver,
 * and 3 to 5 start or restart a measurement. Action 6 and every other value navigate to fixed
 * destinations.
 */
package app.measure

import android.view.View
import androidx.lifecycle.liveData
import app.navigation.NavAction
import app.util.currentValue
import app.util.navigate
import app.util.navigateSafe
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasurementMode

class MeasureClickListener(private val fragment: MeasureFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // When formatEditable is false the click does nothing at all.
                if (currentValue(fragment.viewModel.settings.formatEditable)) {
                    val mt = fragment.getDeviceGroup().measureType
                    // Actions 0 and 1 differ only in the boolean passed alongside the measure
                    // type.
                    fragment.navigateSafe(MeasureRootToUnitPickerAction(mt, false), null)
                }
            }

            1 -> {
                if (currentValue(fragment.viewModel.settings.formatEditable)) {
                    val mt = fragment.getDeviceGroup().measureType
                    fragment.navigateSafe(MeasureRootToUnitPickerAction(mt, true), null)
                }
            }

            2 -> {
                // Prefer the connected device's type, fall back to the last selected one
                val deviceType = fragment.getCurrentDevice()?.getType()
                    ?: fragment.viewModel.selectedDeviceType ?: return
                val viewModel = fragment.viewModel
                // The liveData builder runs loadMeasurementList on viewModel.io and emits one
                // value; each click builds a new LiveData, and the return above ends the click
                // when neither a device type nor a selected type exists.
                val result = liveData(viewModel.io) { emit(viewModel.loadMeasurementList(deviceType)) }
                // Action 8 of MeasureObserver passes the loaded result to fragment.onSaveResult,
                // and observing through viewLifecycleOwner stops delivery once the view is
                // destroyed.
                val observer = MeasureObserver(fragment, 8)
                result.observe(fragment.viewLifecycleOwner) { observer.invoke(it) }
            }

            3 -> {
                // The popup is dismissed only when no measurement is loading.
                if (!fragment.viewModel.loadingFlow.get()) {
                    fragment.dismissPopup(null)
                }
                // In continuous mode a running measurement is restarted; otherwise handleTimerTick
                // gets the first chance, and a new measurement starts only when it returns false.
                if (currentValue(fragment.viewModel.settings.mode) == MeasurementMode.continuous) {
                    fragment.viewModel.busyFlow.set(true)
                    if (fragment.viewModel.loadingFlow.get()) {
                        fragment.restartMeasurement()
                    } else if (!fragment.handleTimerTick()) {
                        fragment.startMeasurement()
                    }
                } else {
                    // A true handleTimerTick ends the click here, so notifyChange below is
                    // skipped.
                    if (fragment.handleTimerTick()) return
                    val hasDevice = !fragment.deviceViewModel.getDevicesList().value.isNullOrEmpty()
                    // A null device list counts as empty, leaving busyFlow unchanged.
                    if (hasDevice) fragment.viewModel.busyFlow.set(false)
                    fragment.startMeasurement()
                }
                fragment.viewModel.notifyChange()
            }

            // Actions 4 and 5 behave identically.
            4 -> if (!fragment.handleTimerTick()) fragment.startMeasurement()
            5 -> if (!fragment.handleTimerTick()) fragment.startMeasurement()
            6 -> fragment.navigate(NavAction(R.id.action_measureRootFragment_to_measureABVFragment))
            else -> {
                val id = R.id.action_global_feedListDialog
                fragment.navigateSafe(NavAction(id), null)
            }
        }
    }
}
