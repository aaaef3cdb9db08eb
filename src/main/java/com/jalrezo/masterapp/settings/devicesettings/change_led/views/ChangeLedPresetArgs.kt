/*
 * Rebuilds the LED screen's arguments from a navigation Bundle and fails with
 * IllegalArgumentException when the device address is missing or null.
 */
package com.jalrezo.masterapp.settings.devicesettings.change_led.views

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the LED screen: the address of the device whose LED is set. */
data class ChangeLedPresetArgs(
    val deviceAddress: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeLedPresetArgs {
            // Set before any read, so values in the bundle resolve with this class's loader.
            bundle.setClassLoader(ChangeLedPresetArgs::class.java.classLoader)
            require(bundle.containsKey("deviceAddress")) {
                "Required argument \"deviceAddress\" is missing and does not have an android:defaultValue"
            }
            // A key that is present but holds null fails here rather than at the require above.
            val deviceAddress = requireNotNull(bundle.getString("deviceAddress")) {
                "Argument \"deviceAddress\" is marked as non-null but was passed a null value."
            }
            return ChangeLedPresetArgs(deviceAddress)
        }
    }
}
