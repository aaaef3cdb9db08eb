/*
 * Reads the change-name screen's one argument back from a navigation bundle and fails fast with
 * IllegalArgumentException when it is absent or null.
 */
package changenameview

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the change-name screen: the address of the device to rename. */
data class ChangeNameArgs(val deviceAddress: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeNameArgs {
            bundle.classLoader = ChangeNameArgs::class.java.classLoader
            // A missing key and a key stored with a null value are told apart, and each gets its
            // own message.
            if (!bundle.containsKey("deviceAddress")) {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            val deviceAddress = bundle.getString("deviceAddress")
                ?: throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
            return ChangeNameArgs(deviceAddress)
        }
    }
}
