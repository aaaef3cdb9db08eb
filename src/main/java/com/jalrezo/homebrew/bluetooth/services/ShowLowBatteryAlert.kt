/*
 * When run, shows a low-battery AlertDialog on the service's activity, with the given text as its
 * message and an OK button wired to the no-op LowBatteryOkListener.
 */
package com.jalrezo.homebrew.bluetooth.services

import androidx.appcompat.app.AlertDialog
import com.jalrezo.homebrew.R

class ShowLowBatteryAlert(
    private val text: String,
    private val service: EasyDensGen2Service,
    private val battery: Int
) : Runnable {
    override fun run() {
        // Building and showing a dialog needs the UI thread, so this Runnable has to be posted
        // there.
        val alert = AlertDialog.Builder(service.activity)
        alert.setTitle(service.activity.getString(R.string.low_battery))
        alert.setMessage(text)
        alert.setPositiveButton(
            service.activity.getString(R.string.general_alert_ok_btn),
            LowBatteryOkListener
        )
        alert.show()
    }
}
