/*
 * Supplies, by case index, the hosting activity's view model store (0), creation extras (1) or
 * provider factory (2); any other index returns the fragment, and requireActivity throws when the
 * fragment is detached.
 */
package app.measurement.abv

import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment

class OnboardingViewModelSupplier(
    private val fragment: OnboardingABVFragment,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (caseIndex) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
}
