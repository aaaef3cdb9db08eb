/*
 * Two seconds after run is called, reports deviceReady through the service's easyDens interface.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.os.Handler

internal class DeviceReadyNotifier(private val callback: EasyDensGen2ServiceCallback) : Runnable {
    override fun run() {
        Handler().postDelayed({
            // The connection may have dropped during the delay, so this checks again and does
            // nothing if the service is no longer connected.
            if (callback.service.connected) {
                callback.service.easyDensInterface.deviceReady()
            }
        }, 2000)
    }
}
