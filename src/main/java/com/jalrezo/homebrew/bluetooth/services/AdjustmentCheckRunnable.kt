/*
 * Waits two seconds on a Handler, then passes the stored offset to the service's
 * setZeroAdjustment.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.os.Handler

internal class AdjustmentCheckRunnable(private val service: EasyDensGen2Service, private val offset: Double) : Runnable {
    override fun run() {
        Handler().postDelayed({
            service.setZeroAdjustment(offset)
        }, 2000)
    }
}
