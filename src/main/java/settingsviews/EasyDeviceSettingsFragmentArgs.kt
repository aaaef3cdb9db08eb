/*
 * Reads the SmartRef settings screen's required device address out of a navigation bundle and
 * rejects a bundle that lacks it or holds null.
 */
package settingsviews

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the SmartRef settings screen (EasyDeviceSettingsFragment). */
data class EasyDeviceSettingsFragmentArgs(
    val deviceAddress: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EasyDeviceSettingsFragmentArgs {
            // Set before reading so the bundle unparcels with this class's loader.
            bundle.classLoader = EasyDeviceSettingsFragmentArgs::class.java.classLoader
            // A missing key and a key stored as null fail with different messages.
            val deviceAddress = if (bundle.containsKey("deviceAddress")) {
                bundle.getString("deviceAddress")
                    ?: throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            return EasyDeviceSettingsFragmentArgs(deviceAddress)
        }
    }
}
