/*
 * Applies a new LED intensity to the device with the given address. It logs an analytics event for
 * the three preset levels and sends the value to the activity's Bluetooth service. It then stores
 * the value in the "easyDens" database in a background coroutine, and navigates back once that
 * write finishes.
 */
package com.jalrezo.homebrew.settings.easy_dens.change_led.viewmodels

import android.view.View

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.models.firebase.Analytics

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChangeLedViewModel(activity: MainActivity,
                         view: View,
                         var address: String) : BaseViewModel(activity, view) {

    fun setLedIntensity(value: Int) {
        // Only 10, 50 and 99 are logged; any other value, for example 30, skips analytics but is
        // still sent and stored.
        when (value) {
            10 -> Analytics.logEvent(Constants.Firebase.Tracking.LED_LOW, null)
            50 -> Analytics.logEvent(Constants.Firebase.Tracking.LED_MEDIUM, null)
            99 -> Analytics.logEvent(Constants.Firebase.Tracking.LED_HIGH, null)
        }

        activity.bluetoothEasyDensService.setLedIntensity(value)

        // Persist the new intensity, then leave the screen
        GlobalScope.launch {
            // A fresh database handle is opened for this single update and closed right after it.
            val easyDensRoomDatabase = AppDatabase(activity, "easyDens")
            val easyDensDao = easyDensRoomDatabase.easyDensDao()
            easyDensDao.updateLedIntensity(address, value)
            easyDensRoomDatabase.close()

            // Navigation is posted to the UI thread and happens only after the write has returned.
            activity.runOnUiThread { activity.navigateBack() }
        }

    }
}
