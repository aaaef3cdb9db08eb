/*
 * Works like AddRecipeFragmentStoreProvider but for AddRecipeRootFragment. Indexes 0 to 5 give the
 * activity's store, extras or factory, index 6 gives the fragment's arguments, and any other index
 * gives the fragment itself.
 */
package app.recipe.edit

import com.jalrezo.masterapp.recipes.add.AddRecipeRootFragment

class AddRecipeRootStoreProvider(private val fragment: AddRecipeRootFragment, private val index: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            // Index 6 throws IllegalStateException, instead of returning null, when the fragment
            // has no arguments Bundle.
            6 -> {
                fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> fragment
        }
    }
}
