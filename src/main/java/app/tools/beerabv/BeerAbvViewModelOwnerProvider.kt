/*
 * Supplies, by the step fixed at construction, the host activity's view model store (0), its
 * creation extras (1), its factory (2), or else the fragment itself.
 */
package app.tools.beerabv

import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvFragment

class BeerAbvViewModelOwnerProvider(private val fragment: ToolBeerAbvFragment, private val step: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (step) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
