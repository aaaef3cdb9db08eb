/*
 * Applies a new stand-by time for the device at address. It logs a tracking event for a few
 * specific values, sends the value through the Bluetooth service, and saves it to the local
 * database on a coroutine. It navigates back once that write finishes.
 */
package com.jalrezo.homebrew.settings.easy_dens.change_stand_by_time.viewmodels

import android.view.View

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.models.firebase.Analytics

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChangeStandByTimeViewModel(activity: MainActivity, view: View, address: String) : BaseViewModel(activity, view) {

    var minSecs: Int = 10
    var maxSecs: Int = 120
    var address: String = address

    fun setStandByTime(value: Int) {

        // Only 60, 300 and 600 log an event, each its own. Any other value logs nothing but is
        // still sent and saved.
        if (value == 60) {
            Analytics.logEvent(Constants.Firebase.Tracking.SBT_ONE_MIN, null)
        }

        if (value == 300) {
            Analytics.logEvent(Constants.Firebase.Tracking.SBT_FIVE_MIN, null)
        }

        if (value == 600) {
            Analytics.logEvent(Constants.Firebase.Tracking.SBT_TEN_MIN, null)
        }

        activity.bluetoothEasyDensService.setStandByTime(value)
        // Navigation waits until the update and close finish, and runOnUiThread moves it onto the
        // main thread because the coroutine runs off it.
        GlobalScope.launch {
            val db = AppDatabase(activity, "easyDens")
            db.easyDensDao().updateStandByTime(address, value)
            db.close()
            activity.runOnUiThread {
                activity.navigateBack()
            }
        }
    }
}
