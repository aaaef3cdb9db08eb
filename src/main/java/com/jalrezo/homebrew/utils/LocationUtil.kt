/*
 * Reports whether device location is switched on and offers a dialog that sends the user to the
 * system location settings. Both methods are static and use MainActivity.instance for services,
 * strings and the dialog context, so it must be set first. They are independent; neither calls the
 * other.
 */
package com.jalrezo.homebrew.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R

class LocationUtil {

    companion object {
        fun isLocationEnabled(): Boolean {
            val isGpsEnabled : Boolean

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // This is new method provided in API 28
                val lm = MainActivity.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                isGpsEnabled = lm.isLocationEnabled
            } else {
                // This is Deprecated in API 28
                val mode = Settings.Secure.getInt(MainActivity.instance.contentResolver, Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF)
                // Any mode other than off counts as enabled, including modes that do not use GPS.
                isGpsEnabled = mode != Settings.Secure.LOCATION_MODE_OFF
            }
            return isGpsEnabled
        }

        fun showAlert() {
            // The positive button opens the system location settings screen; cancel only dismisses
            // the dialog, and nothing reports which button was chosen.
            AlertDialog.Builder(MainActivity.instance)
                .setTitle(MainActivity.instance.getString(R.string.location_util_alert_title))
                .setMessage(MainActivity.instance.getString(R.string.location_util_alert_message))
                .setPositiveButton(MainActivity.instance.getString(R.string.location_util_alert_pos_btn)) { _, _ ->
                    MainActivity.instance.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
