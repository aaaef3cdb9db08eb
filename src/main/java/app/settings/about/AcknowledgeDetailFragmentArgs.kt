/*
 * Reads the acknowledgment detail destination's argument back from a Bundle. fromBundle throws
 * IllegalArgumentException when the key is absent or holds null. It throws
 * UnsupportedOperationException unless AcknowledgmentItem is Parcelable or Serializable.
 */
package app.settings.about

import android.os.Parcelable
import app.capture.CaptureUtils
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem
import java.io.Serializable

data class AcknowledgeDetailFragmentArgs(
    val acknowledgment: AcknowledgmentItem,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle): AcknowledgeDetailFragmentArgs {
            // The presence check runs first, so a missing key is reported before the type check or
            // any read.
            if (!CaptureUtils.hasBundleKey(bundle, "bundle", AcknowledgeDetailFragmentArgs::class.java, "acknowledgment")) {
                throw IllegalArgumentException("Required argument \"acknowledgment\" is missing and does not have an android:defaultValue")
            }
            val acknowledgment: AcknowledgmentItem?
            if (Parcelable::class.java.isAssignableFrom(AcknowledgmentItem::class.java) || Serializable::class.java.isAssignableFrom(AcknowledgmentItem::class.java)) {
                // The nullable cast lets a stored null through to the check below, while a value
                // of another type throws ClassCastException.
                acknowledgment = bundle.get("acknowledgment") as AcknowledgmentItem?
            } else {
                throw UnsupportedOperationException(AcknowledgmentItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return if (acknowledgment != null) {
                AcknowledgeDetailFragmentArgs(acknowledgment)
            } else {
                throw IllegalArgumentException("Argument \"acknowledgment\" is marked as non-null but was passed a null value.")
            }
        }
    }
}
