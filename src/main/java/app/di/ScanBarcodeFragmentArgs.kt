/*
 * Holds the scan screen's navigation arguments: a required checkForExisting flag and an optional
 * hintText. fromBundle builds them from a Bundle, and equality, hashing and text form all use
 * exactly these two fields.
 */
package app.di

import android.os.Bundle
import app.capture.CaptureUtils

class ScanBarcodeFragmentArgs(
    val checkForExisting: Boolean,
    val hintText: String?
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanBarcodeFragmentArgs {
            // hintText is read only when CaptureUtils.hasBundleKey reports the key. When it is
            // absent the value becomes null, with no error.
            val hintText: String? = if (CaptureUtils.hasBundleKey(
                    bundle,
                    "bundle",
                    ScanBarcodeFragmentArgs::class.java,
                    "hintText"
                )
            ) {
                bundle.getString("hintText")
            } else {
                null
            }
            // checkForExisting has no default, so a missing key throws. Otherwise getBoolean reads
            // the stored value.
            if (!bundle.containsKey("checkForExisting")) {
                throw IllegalArgumentException("Required argument \"checkForExisting\" is missing and does not have an android:defaultValue")
            } else {
                val checkForExisting = bundle.getBoolean("checkForExisting")
                return ScanBarcodeFragmentArgs(checkForExisting, hintText)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanBarcodeFragmentArgs) return false
        if (checkForExisting != other.checkForExisting) return false
        if (hintText != other.hintText) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's Boolean hash is 1231 for true and 1237 for false, and a null hintText adds 0.
        // For example, true with no hint gives 31 * 1231 = 38161.
        var result = checkForExisting.hashCode()
        result = 31 * result + (hintText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScanBarcodeFragmentArgs(checkForExisting=$checkForExisting, hintText=$hintText)"
    }
}
