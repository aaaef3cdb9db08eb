/*
 * Rebuilds the settings screen's two required string arguments from a Bundle. fromBundle checks
 * instrumentName first and then instrumentId. It throws IllegalArgumentException when a key is
 * missing or its value is null, so any object it returns has both values non-null.
 */
package app.devices.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import app.capture.CaptureUtils

data class InstrumentsSettingsFragmentArgs(
    val instrumentName: String,
    val instrumentId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstrumentsSettingsFragmentArgs {
            // The presence of instrumentName is checked through CaptureUtils.hasBundleKey, while
            // instrumentId below uses Bundle.containsKey directly.
            if (!CaptureUtils.hasBundleKey(bundle, "bundle", InstrumentsSettingsFragmentArgs::class.java, "instrumentName")) {
                throw IllegalArgumentException("Required argument \"instrumentName\" is missing and does not have an android:defaultValue")
            } else {
                val name = bundle.getString("instrumentName")
                // A key that is present but maps to null is told apart from a missing key and gets
                // its own message.
                if (name == null) {
                    throw IllegalArgumentException("Argument \"instrumentName\" is marked as non-null but was passed a null value.")
                } else {
                    if (!bundle.containsKey("instrumentId")) {
                        throw IllegalArgumentException("Required argument \"instrumentId\" is missing and does not have an android:defaultValue")
                    } else {
                        val id = bundle.getString("instrumentId")
                        if (id == null) {
                            throw IllegalArgumentException("Argument \"instrumentId\" is marked as non-null but was passed a null value.")
                        } else {
                            return InstrumentsSettingsFragmentArgs(name, id)
                        }
                    }
                }
            }
        }
    }
}
