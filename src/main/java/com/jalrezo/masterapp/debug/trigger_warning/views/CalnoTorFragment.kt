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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.data.repository2.Logger2
import app.calnotor.CalnoTorBaseFragment
import app.calnotor.CalnoTorToggleListener
import app.calnotor.PrismWarningToggleListener

class CalnoTorFragment : CalnoTorBaseFragment<SwitchGroupBinding, FlagState>() {
    override val layoutId = R.layout.fragment_trigger_warning

    private val deviceViewModel by activityViewModels<DeviceViewModel>()

    override val viewModel by viewModels<FlagState>()

    // Forwards the warning code to every SMARTREF1 device in the device list.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalnoTorEvent(event: CalnoTorEvent) {
        // If the device list holds no value yet, nothing is forwarded. Only SMARTREF1 devices
        // receive the warning.
        deviceViewModel.devicesList.value?.forEach { device ->
            if (device.type == DeviceType.SMARTREF1) {
                val interval = with(deviceViewModel.bluetoothRepository) {
                    (logger as Logger2).log("Trigger warning: " + Integer.toHexString(event.warningId), LogLevel.debug, "calnoTor(bleDevice, Int)", device.type)
                    findService(device)
                }
                // A null service means the warning is only logged and never delivered.
                interval?.onDeviceWarning(event.warningId)
            }
        }
    }

    override fun setupUI(view: View) {
        // Switches A, C and E use the trigger listener with 0, 1 and 2. Switches B and D use the
        // prism listener with 0 and 1. No two switches share the same listener type and index
        // pair, so each toggle stays distinguishable.
        binding.switchA.callback = CalnoTorToggleListener(this, 0)
        binding.switchB.callback = PrismWarningToggleListener(this, 0
        )
        binding.switchC.callback = CalnoTorToggleListener(this, 1
        )
        binding.switchD.callback = PrismWarningToggleListener(this, 1
        )
        binding.switchE.callback = CalnoTorToggleListener(this, 2
        )
    }
}
