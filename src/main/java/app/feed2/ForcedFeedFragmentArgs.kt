/*
 * Reads the required feedId string from a fragment argument Bundle into a NavArgs value, throwing
 * IllegalArgumentException if the key is missing or holds null.
 */
package app.feed2

import android.os.Bundle
import androidx.navigation.NavArgs
import app.capture.CaptureUtils

data class ForcedFeedFragmentArgs(val feedId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForcedFeedFragmentArgs {
            val feedId = if (CaptureUtils.hasBundleKey(bundle, "bundle", ForcedFeedFragmentArgs::class.java, "feedId")) {
                // A present key mapped to null is rejected rather than replaced by a default.
                val feedId = bundle.getString("feedId") ?: throw IllegalArgumentException("Argument \"feedId\" is marked as non-null but was passed a null value.")
                feedId
            } else {
                throw IllegalArgumentException("Required argument \"feedId\" is missing and does not have an android:defaultValue")
            }
            return ForcedFeedFragmentArgs(feedId)
        }
    }
}
