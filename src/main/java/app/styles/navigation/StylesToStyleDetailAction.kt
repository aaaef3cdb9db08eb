/*
 * Navigation directions from the styles list to a style's detail screen; equality and hashing use
 * only the style name.
 */
package app.styles.navigation

import android.os.Bundle

import androidx.navigation.NavDirections

import com.jalrezo.masterapp.R

internal class StylesToStyleDetailAction(
    val styleName: String,
) : NavDirections {
    override val actionId: Int = R.id.action_stylesFragment_to_styleDetailFragment

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read, with the non-null name under the styleName
            // key.
            val result = Bundle()
            result.putString("styleName", this.styleName)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is StylesToStyleDetailAction) return false
        return styleName == other.styleName
    }

    override fun hashCode(): Int = styleName.hashCode()

    override fun toString(): String = "ActionStylesFragmentToStyleDetailFragment(styleName=$styleName)"
}
