/*
 * Returns a value chosen by the kind fixed at construction, letting one no-argument supplier class
 * serve as several providers.
 */
package app.feed2

import com.jalrezo.masterapp.feed.ForcedFeedFragment

/** Supplies the activity's view model store, creation extras, factory, the fragment's arguments or the fragment itself. */
class ForcedFeedFragmentSource(
    private val fragment: ForcedFeedFragment,
    private val kind: Int,
) : Function0<Any> {
    /**
     * Kinds 0 to 2 call requireActivity and so throw IllegalStateException if the fragment is not
     * attached to an activity.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }

            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }

            3 -> {
                val arguments = fragment
                    .arguments
                    ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
                return arguments
            }

            else -> {
                // Every other kind, including negatives, returns the fragment.
                return fragment
            }
        }
    }
}
