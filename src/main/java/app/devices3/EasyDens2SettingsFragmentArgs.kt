/*
 * Turns the Bundle handed to the Easydens2 settings screen into a typed object holding its one
 * required argument, the device address.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavArgs

data class EasyDens2SettingsFragmentArgs(
    val deviceAddress: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EasyDens2SettingsFragmentArgs {
            // Set first so the bundle unparcels its contents with this class's loader.
            bundle.classLoader = EasyDens2SettingsFragmentArgs::class.java.classLoader
            val __deviceAddress : String?
            if (bundle.containsKey("deviceAddress")) {
                __deviceAddress = bundle.getString("deviceAddress")
                if (__deviceAddress == null) {
                    throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            return EasyDens2SettingsFragmentArgs(deviceAddress = __deviceAddress)
        }
    }
}
