/*
 * Supplies, by case index, the hosting activity's view model store (0, 3, 6), default creation
 * extras (1, 4, 7) or provider factory (2, 5, 8); any other index returns the fragment itself.
 */
package app.measurement.abv

import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment

class MeasureAbvViewModelSupplier(
    private val fragment: MeasureAbvFragment,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (caseIndex) {
            0, 3, 6 -> fragment.requireActivity().viewModelStore
            1, 4, 7 -> fragment.requireActivity().defaultViewModelCreationExtras
            2, 5, 8 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
}
