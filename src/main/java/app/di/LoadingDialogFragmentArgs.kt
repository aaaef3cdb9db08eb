/*
 * Holds one nullable text argument and rebuilds it from a Bundle. The key must be present, but its
 * value may be null; a null text hashes to 0.
 */
package app.di

import android.os.Bundle
import app.capture.CaptureUtils
import androidx.navigation.NavArgs as NavigationArgs

data class LoadingDialogFragmentArgs(val text: String?) : NavigationArgs {

    override fun hashCode(): Int {
        return this.text?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoadingDialogFragmentArgs) {
            return false
        }
        if (this.text != other.text) {
            return false
        }
        return true
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoadingDialogFragmentArgs {
            if (!CaptureUtils.hasBundleKey(bundle, "bundle", LoadingDialogFragmentArgs::class.java, "text")) {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getString also yields null when the stored value is not a String.
            return LoadingDialogFragmentArgs(bundle.getString("text"))
        }
    }
}
