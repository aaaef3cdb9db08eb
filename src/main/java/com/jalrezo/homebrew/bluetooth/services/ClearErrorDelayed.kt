/*
 * When run, schedules service.clearError() 200 milliseconds later on a new Handler.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.os.Handler

class ClearErrorDelayed(
    private val service: EasyDensGen2Service
) : Runnable {
    override fun run() {
        Handler().postDelayed({ service.clearError() }, 200)
    }
}
