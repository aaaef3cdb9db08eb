/*
 * Rebuilds the screen's arguments from a navigation bundle and rejects a missing key or a null
 * value with IllegalArgumentException.
 */
package informationview

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the device information screen: the address of the device shown. */
data class DeviceInfoArgs(val deviceAddress: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceInfoArgs {
            bundle.classLoader = DeviceInfoArgs::class.java.classLoader
            // The key check runs first, so an absent argument and an explicit null value give
            // different messages.
            if (!bundle.containsKey("deviceAddress")) {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            val deviceAddress = bundle.getString("deviceAddress")
                ?: throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
            return DeviceInfoArgs(deviceAddress)
        }
    }
}
