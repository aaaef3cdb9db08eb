/*
 * Saves the recipe from the toolbar's create or save item, but only while the validity LiveData
 * holds true. The save runs in a liveData builder on viewModel.io, and each emitted result goes to
 * AddRecipeFragmentCallback with index 7, which navigates back.
 */
package app.recipe.edit

import android.view.MenuItem
import androidx.lifecycle.liveData
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.recipes.add.AddRecipeFragment

class AddRecipeMenuClickListener(private val fragment: AddRecipeFragment) :
    Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        if (fragment.viewModel.validityLiveData.value == true) {
            if (menuItem?.itemId == R.id.create || menuItem?.itemId == R.id.save) {
                val viewModel = fragment.viewModel
                // The builder block starts only once the LiveData has an active observer, so the
                // observe call below is what triggers saveRecipe.
                val liveData = liveData(viewModel.io, block = { viewModel.saveRecipe(this) })

                // Navigates back once the recipe has been stored
                liveData.observe(
                    fragment.viewLifecycleOwner,
                    Observer { AddRecipeFragmentCallback(fragment, 7)(it) }
                )
                return true
            }
        }
        // Returning false leaves the click unhandled, which includes any click while validity is
        // false or still null.
        return false
    }
}
