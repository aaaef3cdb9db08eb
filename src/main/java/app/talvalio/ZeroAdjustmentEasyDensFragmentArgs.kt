/*
 * Navigation arguments holding one required, non-null device address, read from a Bundle. A
 * missing key and a null value are rejected separately.
 */
package app.talvalio

import android.os.Bundle
import androidx.navigation.NavArgs
import app.capture.CaptureUtils

data class ZeroAdjustmentEasyDensFragmentArgs(val deviceAddress: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZeroAdjustmentEasyDensFragmentArgs {

            // When CaptureUtils.hasBundleKey reports the key absent, this throws before the value
            // is read.
            if (!CaptureUtils.hasBundleKey(
                    bundle,
                    "bundle",
                    ZeroAdjustmentEasyDensFragmentArgs::class.java,
                    "deviceAddress"
                )
            ) {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but maps to null reaches this line and throws the non-null
            // message instead.
            val deviceAddress = bundle.getString("deviceAddress")
                ?: throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
            return ZeroAdjustmentEasyDensFragmentArgs(deviceAddress)
        }
    }
}
