/*
 * Supplies the fragment's arguments bundle for kind 0 and the fragment itself for any other kind,
 * as a no-argument function.
 */
package app.measure.viewmodel

import com.jalrezo.masterapp.projects.add_value.AddValueFragment

class AddValueFragmentProvider(private val fragment: AddValueFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
    when (kind) {
        0 -> {
        // Throws IllegalStateException when the fragment has no arguments bundle.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }

        else -> {
            return fragment
        }
    }
}

}
