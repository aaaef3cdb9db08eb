/*
 * Posts a TriggerErrorEvent carrying the given count to the default EventBus through a static call
 * that needs no instance.
 */
package app.events

import app.haptics.TriggerErrorEvent
import app.mvi.BaseViewModel
import org.greenrobot.eventbus.EventBus

class BusEvents : BaseViewModel() {

    companion object {
        @JvmStatic
        fun post(count: Int) {
            EventBus.getDefault().post(TriggerErrorEvent(count))
        }
    }
}
