package app.events

import app.haptics.TriggerErrorEvent
import app.mvi.BaseViewModel
import mc.d_2

class BusEvents : BaseViewModel() {

    companion object {
        /**
         * Posts a TriggerErrorEvent carrying count; needs no BusEvents instance.
         */
        fun postEvent(count: Int) {
            d_2.b().e(TriggerErrorEvent(count))
        }
    }
}
