/*
 * Debug screen that, while started, receives error-trigger events from the default EventBus and
 * passes each error id to the measuring session of every SMARTREF1 device held by the shared
 * device view model. The bus subscription follows onStart and onStop, so events posted while the
 * screen is stopped are not handled here. setupUI attaches nothing, and show only sets the toolbar
 * title.
 */
package com.jalrezo.masterapp.debug.trigger_error.views

import app.ui.binding.ButtonGroupBinding
import app.events.BusEvents
import app.ui.base.BaseViewModelFragment2
import app.mvi.BaseViewModel
import app.devices2.DeviceViewModel
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import app.haptics.TriggerErrorEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TriggerErrorFragment : BaseViewModelFragment2<ButtonGroupBinding, BusEvents>() {
    override val layoutId = R.layout.fragment_trigger_error

    /**
     * Activity-scoped, so the device list and bluetooth access are the instances other screens of
     * the same activity see.
     */
    private val deviceViewModel by activityViewModels<DeviceViewModel>()

    override val viewModel: BaseViewModel by viewModels<BusEvents>()

    // Forwards the error code to every SMARTREF1 device in the device list.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTriggerErrorEvent(event: TriggerErrorEvent) {
        // If the list has no value yet, nothing is logged or triggered. Each matching device gets
        // its own log line.
        deviceViewModel.devicesList.value?.forEach { device ->
            if (device.type == DeviceType.SMARTREF1) {
                val interval = with(deviceViewModel.bluetooth) {
                    // The id is logged in hex, for example 4660 is written as 1234.
                    logger.log("Trigger error: " + Integer.toHexString(event.errorId), LogLevel.debug, "triggerError(bleDevice, Int)", device.type)
                    getMeasuringSession(device)
                }
                // The session may be null. The error is then still logged, but no device
                // receives it.
                interval?.triggerError(event.errorId)
            }
        }
    }

    override fun show() {
        super.show()
        mainActivity()?.setToolbarTitle(getString(R.string.trigger_error))
    }

    override fun setupUI(view: View) {
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the pair balanced. EventBus rejects a
        // second registration of the same subscriber, and this object qualifies through its
        // @Subscribe method.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
