package app.update

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the forced firmware update screen as the main screen opens it: the firmware file's
 * path in the cloud store ("fileUrl"), the instrument's address and the lowest app version the
 * release needs ("minAppVersion").
 */
data class DeviceUpdateFragmentArgs(
    val firmwarePath: String,
    val deviceAddress: String,
    val appVersion: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceUpdateFragmentArgs {
            bundle.classLoader = DeviceUpdateFragmentArgs::class.java.classLoader
            return DeviceUpdateFragmentArgs(
                firmwarePath = required(bundle, "fileUrl"),
                deviceAddress = required(bundle, "deviceAddress"),
                appVersion = required(bundle, "minAppVersion"),
            )
        }

        private fun required(bundle: Bundle, key: String): String {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            return bundle.getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
        }
    }
}
