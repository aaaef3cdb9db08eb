/*
 * Holds the optional style group argument for the styles screen and rebuilds it from a navigation
 * Bundle; equality, hashing and text form all depend on that one value.
 */
package app.styles.navigation

import android.os.Bundle

import androidx.navigation.NavArgs

import app.capture.CaptureUtils

class ChooseStyleFragmentArgs(
    val selectedStyleGroup: String?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ChooseStyleFragmentArgs) return false
        return selectedStyleGroup == other.selectedStyleGroup
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode extension gives 0 for a null group, so two null-group args
        // hash equally.
        return selectedStyleGroup.hashCode()
    }

    override fun toString(): String = "ChooseStyleFragmentArgs(selectedStyleGroup=$selectedStyleGroup)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseStyleFragmentArgs {
            val parsedStyleGroup: String?
            if (CaptureUtils.hasBundleKey(bundle, "bundle", ChooseStyleFragmentArgs::class.java, "selectedStyleGroup")) {
                val selectedStyleGroup = bundle.getString("selectedStyleGroup")
                parsedStyleGroup = selectedStyleGroup
            } else {
                parsedStyleGroup = null
            }
            return ChooseStyleFragmentArgs(parsedStyleGroup)
        }
    }
}
