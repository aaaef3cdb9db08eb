/*
 * When run, delays a stand-by time request to the service.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.os.Handler

class RefreshStandByTime(
    private val service: EasyDensGen2Service
) : Runnable {
    override fun run() {
        // The no-argument Handler binds to the calling thread's Looper, so run() needs a thread
        // that has one.
        Handler().postDelayed({ service.getStandByTime() }, 200)
    }
}
