/*
 * Navigation directions from the style group screen to the styles screen, carrying the chosen
 * group under the same key that ChooseStyleFragmentArgs.fromBundle reads.
 */
package app.styles.navigation

import android.os.Bundle

import androidx.navigation.NavDirections

import com.jalrezo.masterapp.R

internal class ChooseStyleGroupToStylesAction(
    val selectedStyleGroup: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_chooseStyleGroupFragment_to_stylesFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read; a null group is still put under the key as
            // null.
            val result = Bundle()
            result.putString("selectedStyleGroup", this.selectedStyleGroup)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ChooseStyleGroupToStylesAction) return false
        return selectedStyleGroup == other.selectedStyleGroup
    }

    /**
     * A null group hashes to 0 through Kotlin's nullable hashCode extension.
     */
    override fun hashCode(): Int = selectedStyleGroup.hashCode()

    override fun toString(): String = "ActionChooseStyleGroupFragmentToStylesFragment(selectedStyleGroup=$selectedStyleGroup)"
}
