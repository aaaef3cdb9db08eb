/*
 * Logs an analytics event for a finished measurement, but only when the connected device's address
 * is found in the local easyDens database. It reads the stored device's serial and type. Then, on
 * the UI thread, it sends the raw density, the converted value and unit the user saw, and the
 * temperature with its unit.
 */
package com.jalrezo.homebrew.home.viewmodels

import android.os.Bundle

import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.TemperatureUnitUtil

internal fun HomeViewModel2.finishedMeasurementWork() {
    val connectedAddress = activity.bluetoothEasyDensService.connectedDevice?.address

    if (connectedAddress != null) {

        // The database is opened on each call and closed at the end whether or not a device
        // matched, and the lookup runs on the calling thread.
        val appDatabase = AppDatabase(activity, "easyDens")
        val storedDevice = appDatabase.easyDensDao().getByAddress(connectedAddress)

        if (storedDevice != null) {

            val deviceTypeString = storedDevice.getDeviceTypeString()

            // The lastMeasured values are read when the posted block runs, not when this function
            // was called.
            activity.runOnUiThread {
                Analytics.logEvent(
                    Constants.Firebase.Tracking.HOME_FINISHED_MEASUREMENT,
                    Bundle().apply {
                        putString("serial", storedDevice.serialNumber)
                        putString("device_type", deviceTypeString)

                        // Easy Dens raw density (user can change units & temperature)
                        putDouble("raw_value", lastMeasuredDensity)

                        // What user actually saw
                        putDouble("user_value", lastMeasuredValue)
                        putString("user_unit", SharedPreferencesUtil.getDefinedUnit(activity))

                        putDouble(
                            "temperature",
                            lastMeasuredTemperature
                        )
                        putString("temp_unit", TemperatureUnitUtil.getUnit(activity))
                    }
                )
            }
        }

        appDatabase.close()
    }
}
