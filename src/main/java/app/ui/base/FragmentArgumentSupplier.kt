package app.ui.base

import com.jalrezo.masterapp.base.views.BaseWebViewFragment

/**
 * Createable function class, which can return an object inside of the fragment:
 * the fragment's arguments for mode 0, otherwise the fragment itself.
 */
class FragmentArgumentSupplier(@JvmField val fragment: BaseWebViewFragment, @JvmField val mode: Int) : () -> Any {

    override operator fun invoke(): Any {
        return when (mode) {
            // Throws rather than return null, since the result type is non-null Any.
            0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
