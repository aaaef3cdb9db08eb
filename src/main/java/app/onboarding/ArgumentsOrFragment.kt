/*
 * Wraps a fragment and an index as a no-argument supplier whose result depends on the index: the
 * fragment's arguments for 0, or the fragment itself for any other index.
 */
package app.onboarding

import com.jalrezo.masterapp.onboarding.OnboardingAppCardFragment
import kotlin.jvm.internal.Lambda

// Index 0 yields the fragment's arguments, any other index the fragment itself.
class ArgumentsOrFragment(
    @JvmField val fragment: OnboardingAppCardFragment,
    @JvmField val index: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                val arguments = fragment.arguments
                if (arguments != null) {
                    return arguments
                }
                // Throwing here instead of returning null lets callers treat the result as a
                // non-null Any.
                throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> return fragment
        }
    }
}
