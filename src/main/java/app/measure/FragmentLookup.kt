/*
 * Acts as a no-argument function that returns, by key, one of the hosting activity's view-model
 * parts or the fragment itself.
 */
package app.measure

public final class FragmentLookup(
    private val fragment: MeasureFragment,
    private val fragmentLookupKey: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        // Keys 0 and 3 return the view-model store, 1 and 4 the default creation extras, and 2 and
        // 5 the default factory. Each of these calls requireActivity, so it throws if the fragment
        // is not attached.
        when (fragmentLookupKey) {
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }

            0 -> {
                return fragment.requireActivity().viewModelStore
            }

            4 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }

            5 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }

            3 -> {
                return fragment.requireActivity().viewModelStore
            }

            else -> {
                // Any other key returns the fragment itself.
                return fragment
            }
        }
    }
}
