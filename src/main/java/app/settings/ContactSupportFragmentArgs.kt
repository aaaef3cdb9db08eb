/*
 * Rebuilds the contact-support navigation arguments from a Bundle. It reads the optional subject
 * string only when CaptureUtils.hasBundleKey reports the key, and leaves it null otherwise.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavArgs
import app.capture.CaptureUtils

data class ContactSupportFragmentArgs(
    val subject: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactSupportFragmentArgs {
            return ContactSupportFragmentArgs(
                if (CaptureUtils.hasBundleKey(bundle, "bundle", ContactSupportFragmentArgs::class.java, "subject")) bundle.getString(
                    "subject"
                ) else null
            )
        }
    }
}
