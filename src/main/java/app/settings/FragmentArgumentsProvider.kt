/*
 * Supplies one of two values on demand as a zero-argument function. Type 0 yields the fragment's
 * arguments Bundle and fails with IllegalStateException when there is none; any other type yields
 * the fragment itself.
 */
package app.settings

import com.jalrezo.masterapp.settings.views.ContactSupportFragment
import kotlin.jvm.internal.Lambda

class FragmentArgumentsProvider(val fragment: ContactSupportFragment, val type: Int) : Lambda<Any>(
    arity = 0
), Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                // First lambda - returns arguments bundle
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            }

            else -> {
                // Second lambda - returns fragment itself
                return fragment
            }
        }
    }
}
