/*
 * Reads the required deviceAddress navigation argument from a Bundle into an immutable args
 * object. It accepts the key only if it is present with a non-null string.
 */
package app.settings.standby

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeStandByTimeFragmentArgs(
    public val deviceAddress: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChangeStandByTimeFragmentArgs {
            val __deviceAddress : String
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(ChangeStandByTimeFragmentArgs::class.java.classLoader)
            // A missing key and a present null value both throw IllegalArgumentException, with
            // different messages; no default is applied.
            if (bundle.containsKey("deviceAddress")) {
                __deviceAddress = bundle.getString("deviceAddress") ?:
                        throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            return ChangeStandByTimeFragmentArgs(__deviceAddress)
        }
    }
}
