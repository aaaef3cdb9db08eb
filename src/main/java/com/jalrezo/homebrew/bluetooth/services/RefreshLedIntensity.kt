/*
 * When run, waits 200 milliseconds on a new Handler, then calls service.getLedIntensity().
 */
package com.jalrezo.homebrew.bluetooth.services

import android.os.Handler

class RefreshLedIntensity(
    private val service: EasyDensGen2Service
) : Runnable {
    override fun run() {
        Handler().postDelayed({ service.getLedIntensity() }, 200)
    }
}
