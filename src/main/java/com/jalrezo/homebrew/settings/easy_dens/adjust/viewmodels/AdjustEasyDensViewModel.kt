/*
 * Runs a zero adjustment of an EasyDens device over Bluetooth and reports the outcome in dialogs.
 * When the view shows, it registers a callback with the activity's service and requests the zero
 * adjustment. Clicking adjustment asks for confirmation, then locks the screen, starts a
 * measurement and arms a three-minute timeout. The callback turns each status code into an
 * analytics event and a success or failure dialog, while a disconnect leaves the screen. Two flags
 * tie these together: alreadyReceivedResult lets only the first result through per attempt, and
 * adjustmentFinished tells the timeout whether a result arrived.
 */
package com.jalrezo.homebrew.settings.easy_dens.adjust.viewmodels

import android.bluetooth.BluetoothGatt
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.bluetooth.services.BluetoothEasyDensServiceInterface
import com.jalrezo.homebrew.constants.Constants.Firebase
import com.jalrezo.homebrew.models.firebase.Analytics

class AdjustEasyDensViewModel(activity: MainActivity, view: View) : BaseViewModel(activity, view) {

    /**
     * Set true when a result is handled and cleared when an attempt is confirmed; the delayed
     * timeout reads it to decide whether to give up.
     */
    internal var adjustmentFinished = false
    /**
     * Cleared in onAdjustmentClicked; it starts false, so a result arriving before any click is
     * also handled once.
     */
    private var alreadyReceivedResult = false

    override fun onViewWillShow() {
        super.onViewWillShow()

        // The callback is registered before getZeroAdjustment so that the interface is already in
        // place when the request is sent.
        activity.bluetoothEasyDensService.addCallback(bluetoothEasyDensServiceInterface)
        activity.bluetoothEasyDensService.getZeroAdjustment()
    }

    val bluetoothEasyDensServiceInterface = object : BluetoothEasyDensServiceInterface {

        override fun zeroAdjustmentFinished(status: Int) {
            super.zeroAdjustmentFinished(status)

            // Repeated zeroAdjustmentFinished calls after the first are dropped until the next
            // click resets the flag.
            if (alreadyReceivedResult) return
            alreadyReceivedResult = true
            adjustmentFinished = true
            // UI work is posted to the main thread because this callback may run on another
            // thread.
            activity.runOnUiThread {
                activity.hideLockedLoadingScreen()
            }

            // Status mapping: 0 is success; 1 to 6 show the raw code, so status 3 gives "Firmware
            // Error Code: 3"; 96 to 99 get fixed messages; anything else, such as 7 or -1, gives
            // "Error undefined." Every failure logs the status under the key "error".
            if (status == 0) {
                // Success:
                Analytics.logEvent(Firebase.Tracking.ADJUSTMENT_SUCCESS, null)

                showAdjustmentSuccessfulAlert()
            } else if (status >= 1 && status <= 6) {
                // Firmware error:
                Analytics.logEvent(Firebase.Tracking.ADJUSTMENT_FAILED, Bundle().apply {
                    putInt("error", status)
                })

                showAdjustmentSuccessfulFailed("Firmware Error Code: $status")
            } else if (status == 96) {
                // No Offset:
                Analytics.logEvent(Firebase.Tracking.ADJUSTMENT_FAILED, Bundle().apply {
                    putInt("error", status)
                })

                showAdjustmentSuccessfulFailed("We could not get the offset of adjustment from your EasyDens. Please close the screen and try again.")
            } else if (status == 97) {
                // TimeOut Error:
                Analytics.logEvent(Firebase.Tracking.ADJUSTMENT_FAILED, Bundle().apply {
                    putInt("error", status)
                })

                showAdjustmentSuccessfulFailed("Adjustment is taking too long. Maybe you are getting weird values from EasyDens. Maybe you should reset your EasyDens in the My EasyDens settings.")
            } else if (status == 98) {
                // Size of returned Bytes not bigger equals 2:
                Analytics.logEvent(Firebase.Tracking.ADJUSTMENT_FAILED, Bundle().apply {
                    putInt("error", status)
                })

                showAdjustmentSuccessfulFailed("Size of returned Bytes from Firmware is not bigger equal than 2.")
            } else if (status == 99) {
                // Filled in liquid not smaller equals tolerance:
                Analytics.logEvent(Firebase.Tracking.ADJUSTMENT_FAILED, Bundle().apply {
                    putInt("error", status)
                })

                showAdjustmentSuccessfulFailed("The tolerance of the filled in liquid compared to the density of water at 20°C is not smaller equal than the defined tolerance.")
            } else {
                // Error undefined:
                Analytics.logEvent(Firebase.Tracking.ADJUSTMENT_FAILED, Bundle().apply {
                    putInt("error", status)
                })

                showAdjustmentSuccessfulFailed("Error undefined.")
            }
        }

        // Navigates back on any disconnect, whether or not an adjustment is running.
        override fun onDisconnected(gatt: BluetoothGatt?) {
            super.onDisconnected(gatt)

            activity.navigateBack()
        }
    }

    /**
     * The result gate reopens as soon as the dialog is built, even if the user then cancels.
     */
    fun onAdjustmentClicked() {
        alreadyReceivedResult = false
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.adjustment_start_alert_title))
        builder.setMessage(activity.getString(R.string.adjustment_start_alert_message))

        builder.setPositiveButton(activity.getString(R.string.adjustment_start_alert_btn)) { _, _ ->

            Analytics.logEvent(Firebase.Tracking.ADJUSTMENT_START, null)

            val loadingMsg = activity.getString(R.string.adjustment_locked_loading)
            activity.showLockedLoadingScreen(loadingMsg)
            activity.bluetoothEasyDensService.startMeasurement(true)

            // Cleared so that the timer armed below can tell whether this attempt produced a
            // result.
            adjustmentFinished = false
            activity.runOnUiThread {
                // Give up if the device has not reported a result after three minutes
                Handler().postDelayed(
                    {
                        // Each confirmed click arms its own timer. An older timer still fires and
                        // reads the same shared flag.
                        if (!adjustmentFinished) {
                            activity.hideLockedLoadingScreen()
                            activity.bluetoothEasyDensService.stopMeasurement()
                            showAdjustmentDidntFinishAlert()
                        }
                    },
                    180_000
                )
            }
        }

        // Cancelling only closes the dialog and sends nothing to the device.
        builder.setNegativeButton(android.R.string.no) { dialog, which -> }

        builder.show()
    }

    /**
     * Uses runOnUiThread so it can also be called off the main thread. Its OK button leaves the
     * screen.
     */
    fun showAdjustmentDidntFinishAlert() {
        activity.runOnUiThread {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.adjustment_timed_out))
            builder.setMessage(activity.getString(R.string.adjustment_timed_out_message))

            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                activity.navigateBack()
            }


            builder.show()
        }
    }

    /**
     * Shown only for status 0. Its OK button navigates back.
     */
    fun showAdjustmentSuccessfulAlert() {
        activity.runOnUiThread {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.adjustment_alert_successful_title))
            builder.setMessage(activity.getString(R.string.adjustment_alert_successful_message))

            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                activity.navigateBack()
            }


            builder.show()
        }
    }

    /**
     * Uses a fixed failure title and shows the status-specific message as the body. OK navigates
     * back.
     */
    fun showAdjustmentSuccessfulFailed(message: String) {
        activity.runOnUiThread {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.adjustment_alert_fail_title))
            builder.setMessage(message)

            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                activity.navigateBack()
            }

            builder.show()
        }
    }
}
