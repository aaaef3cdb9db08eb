/*
 * Runs the device's zero-adjustment screen. A confirmation dialog starts the adjustment through
 * the Bluetooth service, and the service's callback reports the result later. The shared
 * adjustmentFinished flag links the two paths: the delayed poll and the three-minute timeout
 * scheduled at start both check it and do nothing once the callback has set it. Each outcome hides
 * the locked loading screen, logs an analytics event and shows one alert whose OK button navigates
 * back.
 */
package com.jalrezo.homebrew.settings.easy_dens_1.adjust.viewmodels

import android.bluetooth.BluetoothGatt
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.bluetooth.services.BluetoothEasyDensServiceInterface
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.models.firebase.Analytics

class AdjustEasyDens1ViewModel(
    activity: MainActivity,
    view: View
) : BaseViewModel(activity, view) {

    /**
     * Set to true only by zeroAdjustmentFinished; the delayed tasks posted in onAdjustmentClicked
     * read it to decide whether they still have work to do.
     */
    var adjustmentFinished: Boolean = false

    /**
     * Together with shownSuccessOnce, this keeps repeated result callbacks from stacking more than
     * one alert of the same kind.
     */
    private var shownFailedOnce: Boolean = false

    private var shownSuccessOnce: Boolean = false

    /**
     * Registered with the service in init. UI work inside goes through runOnUiThread, so it does
     * not depend on the thread the service calls from.
     */
    val bluetoothEasyDensServiceInterface = object : BluetoothEasyDensServiceInterface {
        override fun onDisconnected(gatt: BluetoothGatt?) {
            super.onDisconnected(gatt)
            // A lost connection leaves the screen at once, whatever state the adjustment is in.
            activity.navigateBack()
        }

        override fun zeroAdjustmentFinished(status: Int) {
            super.zeroAdjustmentFinished(status)

            adjustmentFinished = true

            activity.runOnUiThread {
                activity.hideLockedLoadingScreen()
            }

            // Status 0 counts as success. Any other value, for example 1, takes the failure branch
            // with a fixed contact-support message.
            when (status) {
                0 -> {
                    Analytics.logEvent(
                        name = Constants.Firebase.Tracking.ADJUSTMENT_SUCCESS,
                        params = null
                    )

                    showAdjustmentSuccessfulAlert()
                }

                else -> {
                    Analytics.logEvent(
                        name = Constants.Firebase.Tracking.ADJUSTMENT_FAILED,
                        params = null
                    )

                    showAdjustmentSuccessfulFailed(activity.getString(R.string.zero_adjustment_failed_please_contact))
                }
            }
        }
    }

    init {
        // Registering here makes the callback live before any adjustment can be started from this
        // screen.
        activity.bluetoothEasyDensService.addCallback(bluetoothEasyDensServiceInterface)
    }

    fun onAdjustmentClicked() {
        AlertDialog.Builder(activity).apply {
            setTitle(activity.getString(R.string.adjustment_start_alert_title))
            setMessage(activity.getString(R.string.adjustment_start_alert_message))
            setPositiveButton(activity.getString(R.string.adjustment_start_alert_btn)) { _, _ ->
                Analytics.logEvent(
                    name = Constants.Firebase.Tracking.ADJUSTMENT_START,
                    params = null
                )

                activity.showLockedLoadingScreen(activity.getString(R.string.adjustment_locked_loading))
                // This call only starts the adjustment; its result arrives later through
                // zeroAdjustmentFinished.
                activity.bluetoothEasyDensService.runZeroAdjustment()

                activity?.runOnUiThread {
                    // Handler() with no looper binds to the current thread's looper, which is the
                    // main thread inside runOnUiThread. postDelayed runs the task once, so after
                    // 5000 ms it sends a single readOsReply if no result has come yet.
                    val handler = Handler()
                    handler.postDelayed({
                        if (!adjustmentFinished)
                            activity.bluetoothEasyDensService.readOsReply()
                        else {
                            handler.removeCallbacksAndMessages(null)
                        }
                    }, 5000)
                }

                activity.runOnUiThread{
                    // 3*60*1000 = 180000 ms, three minutes. If no result has arrived by then, the
                    // loading screen is cleared and the timed-out alert is shown. After a success
                    // the task still runs, but it then does nothing.
                    Handler().postDelayed({
                        if (!adjustmentFinished) {
                            activity.hideLockedLoadingScreen()
                            showAdjustmentDidntFinishAlert()
                        }
                    }, 3*60*1000)
                }
            }
            setNegativeButton(android.R.string.no) { _, _ -> }
            show()
        }
    }

    fun showAdjustmentDidntFinishAlert() {
        activity.runOnUiThread {
            Analytics.logEvent(
                name = Constants.Firebase.Tracking.ADJUSTMENT_DIDNT_FINISH,
                params = null
            )

            AlertDialog.Builder(activity).apply {
                setTitle(activity.getString(R.string.adjustment_timed_out))
                setMessage(activity.getString(R.string.adjustment_timed_out_message))

                setPositiveButton(android.R.string.ok) { _, _ ->
                    activity.navigateBack()
                }
                show()
            }
        }
    }

    fun showAdjustmentSuccessfulAlert() {
        // Only the first call shows an alert; later calls return here.
        if (shownSuccessOnce) return
        shownSuccessOnce = true

        activity.runOnUiThread {
            AlertDialog.Builder(activity).apply {
                setTitle(activity.getString(R.string.adjustment_alert_successful_title))
                setMessage(activity.getString(R.string.adjustment_alert_successful_message))

                setPositiveButton(android.R.string.ok) { _, _ ->
                    activity.navigateBack()
                }
                // The alert is dropped when the activity is already finishing, since it would have
                // no live window to attach to.
                if (!activity.isFinishing) {
                    show()
                }
            }
        }
    }

    /**
     * Shows the failure alert with the given message; only the first call has any effect.
     */
    fun showAdjustmentSuccessfulFailed(message: String) {
        if (shownFailedOnce) return
        shownFailedOnce = true

        activity.runOnUiThread {
            AlertDialog.Builder(activity).apply {
                setTitle(activity.getString(R.string.adjustment_alert_fail_title))
                setMessage(message)

                setPositiveButton(android.R.string.ok) { _, _ ->
                    activity.navigateBack()
                }
                show()
            }
        }
    }
}
