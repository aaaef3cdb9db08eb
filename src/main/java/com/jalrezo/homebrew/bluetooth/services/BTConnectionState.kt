package com.jalrezo.homebrew.bluetooth.services

class BTConnectionState {

    // ************************************************************************************************************************
    // region - Companion object with names for the different connection states
    companion object {
        /**
         * Only DISCONNECTED is a val, but nothing here changes the others, so the values stay 0,
         * 1, 2 and -1.
         */
        val DISCONNECTED = 0
        var CONNECTING = 1
            private set
        var CONNECTED = 2
            private set
        /**
         * -1 lies outside the 0 to 2 range of the other states.
         */
        var UNDEFINED = -1
            private set
    }
    // endregion - Companion object with names for the different connection states
    // ************************************************************************************************************************

}
