/*
 * Returns, for the index fixed at construction, the hosting activity's ViewModelStore, default
 * creation extras or default factory, with indexes 3 to 5 repeating 0 to 2. Any other index
 * returns the fragment itself. Each activity lookup uses requireActivity, which throws
 * IllegalStateException while the fragment is detached.
 */
package app.recipe.edit

import com.jalrezo.masterapp.recipes.add.AddRecipeFragment

class AddRecipeFragmentStoreProvider(
    private val fragment: AddRecipeFragment,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when(index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
