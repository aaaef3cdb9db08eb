package com.jalrezo.masterapp.recipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.base.BaseViewModelFragment2
import app.ui.base.ContentProviderSource
import com.jalrezo.masterapp.R

/**
 * The recipes tab of the main screen. It holds the recipe list, which adds its own menu (add,
 * sort, styles) and opens a recipe through this destination's action_open_recipeDetailFragment.
 */
class RecipesRootFragment : Fragment(), ContentProviderSource {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.frameLayout }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A restored state brings the list back by itself.
        if (savedInstanceState == null) {
            // Named like the destinations of the navigation graphs, through the fragment factory.
            val list = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, RECIPES_LIST)
            childFragmentManager.beginTransaction().replace(R.id.frameLayout, list).commit()
        }
    }

    /** The recipe list: its navigation is checked against this destination. */
    override fun getProvider(): BaseViewModelFragment2<*, *>? =
        childFragmentManager.findFragmentById(R.id.frameLayout) as? BaseViewModelFragment2<*, *>

    private companion object {
        const val RECIPES_LIST = "com.jalrezo.masterapp.recipes.RecipesFragment"
    }
}
