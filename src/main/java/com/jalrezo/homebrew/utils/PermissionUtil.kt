/*
 * Checks that Bluetooth is on and that location access is granted, and starts the system prompts
 * when either is missing. Each check returns false right after asking, so the answer reaches the
 * activity later through its result callbacks, matched by the two request codes. The location
 * check also shows an explanation when a stored flag marks the permission as permanently denied,
 * and clears that flag once access is held.
 */
package com.jalrezo.homebrew.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.jalrezo.homebrew.R

class PermissionUtil {

    companion object {

        /**
         * Request codes that let the activity tell which prompt a result belongs to; only the
         * Bluetooth code has a private setter.
         */
        var REQUEST_LOCATION_PERMISSION = 1
        var REQUEST_BLUETOOTH_PERMISSION = 2
            private set

        fun checkBluetoothPermission(activity: Activity, bluetoothAdapter: BluetoothAdapter?):
                Boolean {
            // A null adapter also sends the enable request.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                activity.startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    REQUEST_BLUETOOTH_PERMISSION
                )
                return false
            }
            return true
        }

        fun checkGPSPermission(activity: Activity): Boolean {
            // Runtime permissions exist only from API 23; older versions skip to the success path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Fails only when both coarse and fine location are missing, so either one is
                // enough.
                if (activity.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    activity.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    activity.requestPermissions(
                        arrayOf(
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                            android.Manifest.permission.ACCESS_FINE_LOCATION
                        ),
                        REQUEST_LOCATION_PERMISSION
                    )

                    // requestPermissions returns before the user answers, so this reads the stored
                    // flag from an earlier denial.
                    if (SharedPreferencesUtil.userHasDeniedGPSPermissionPermanent()) {
                        // Posted to the UI thread so the check can be called from a background
                        // thread.
                        activity.runOnUiThread {
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(
                                activity.getString(
                                    R.string.permission
                                )
                            )
                            builder.setMessage(
                                activity.getString(
                                    R.string.to_use_bluetooth_you_have
                                )
                            )
                            builder.setPositiveButton(
                                activity.getString(R.string.general_alert_ok_btn)
                            ) { _, _ -> }
                            builder.show()
                        }
                    }
                    return false
                }
            }

            // Reaching here means access is held, so any earlier permanent-denial mark is reset.
            SharedPreferencesUtil.setUserHasDeniedGPSPermissionPermanent(false)
            return true
        }
    }
}
