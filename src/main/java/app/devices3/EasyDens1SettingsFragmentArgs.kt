/*
 * Reads the Easydens1 settings screen's required deviceAddress argument out of a Bundle and wraps
 * it in a typed value object.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavArgs

data class EasyDens1SettingsFragmentArgs(
    val deviceAddress: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EasyDens1SettingsFragmentArgs {
            // The loader is set before any read so values unparcel with this class's loader.
            bundle.classLoader = EasyDens1SettingsFragmentArgs::class.java.classLoader
            val __deviceAddress : String?
            if (bundle.containsKey("deviceAddress")) {
                __deviceAddress = bundle.getString("deviceAddress")
                if (__deviceAddress == null) {
                    throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            return EasyDens1SettingsFragmentArgs(deviceAddress = __deviceAddress)
        }
    }
}
