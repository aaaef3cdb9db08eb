/*
 * Debug screen for warnings that, while started, receives warning events from the default
 * EventBus. For every SMARTREF1 device in the shared device list it logs the warning id in hex and
 * then sends it to that device's measuring session. setupUI gives each of five switches a toggle
 * listener built from this fragment and an index, so switch changes go through those listener
 * classes rather than through code in this class.
 */
package com.jalrezo.masterapp.debug.trigger_warning.views

import app.ui.binding.SwitchGroupBinding
import app.state.FlagState
import app.devices2.DeviceViewModel
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import app.haptics.CalnoTorEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.calnotor.CalnoTorBaseFragment
import app.calnotor.CalnoTorToggleListener
import app.calnotor.PrismWarningToggleListener

class CalnoTorFragment : CalnoTorBaseFragment<SwitchGroupBinding, FlagState>() {
    override val layoutId = R.layout.fragment_trigger_warning

    /**
     * Activity-scoped, so this is the same device list and bluetooth access that other screens of
     * the activity use.
     */
    private val deviceViewModel by activityViewModels<DeviceViewModel>()

    override val viewModel by viewModels<FlagState>()

    // Forwards the warning code to every SMARTREF1 device in the device list.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalnoTorEvent(event: CalnoTorEvent) {
        // A missing list value skips the loop, and devices of other types are passed over without
        // a log line.
        deviceViewModel.devicesList.value?.forEach { device ->
            if (device.type == DeviceType.SMARTREF1) {
                val interval = with(deviceViewModel.bluetooth) {
                    logger.log("Trigger warning: " + Integer.toHexString(event.warningId), LogLevel.debug, "calnoTor(bleDevice, Int)", device.type)
                    getMeasuringSession(device)
                }
                // A null session skips the trigger, but the log line above has already been
                // written.
                interval?.triggerWarning(event.warningId)
            }
        }
    }

    override fun setupUI(view: View) {
        // The index only has meaning together with the listener type. The first, third and fifth
        // switches use CalnoTorToggleListener with 0, 1 and 2, and the second and fourth use
        // PrismWarningToggleListener with 0 and 1.
        binding.mFirstSwitch.callback = CalnoTorToggleListener(this, 0)
        binding.mSecondSwitch.callback = PrismWarningToggleListener(this, 0
        )
        binding.mThirdSwitch.callback = CalnoTorToggleListener(this, 1
        )
        binding.mFourthSwitch.callback = PrismWarningToggleListener(this, 1
        )
        binding.mFifthSwitch.callback = CalnoTorToggleListener(this, 2
        )
    }

    override fun onStart() {
        super.onStart()
        // Warnings posted by the trigger row reach this screen only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Paired with the onStart registration, so a stop followed by a start registers again
        // without failing as a duplicate.
        EventBus.getDefault().unregister(this)
    }
}
