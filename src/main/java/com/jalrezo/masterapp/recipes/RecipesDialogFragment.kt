/*
 * Shows a toolbar dialog that embeds a RecipesFragment in its frame layout and closes itself once
 * a recipe is picked. It shares an activity-scoped BarcodeViewModel with other screens: the
 * fromDialogFragment flag is true from setupUI until onDestroy. The selectedRecipe observer skips
 * its first delivery and then pops the host's back stack on any non-null event. The toolbar's add
 * item is forwarded to the embedded fragment.
 */
package com.jalrezo.masterapp.recipes

import app.addbatch.BarcodeViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.base.MenuToolbarFragment
import app.ui.base.NavigableDialogHostFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.binding.FrameLayoutBinding
import androidx.appcompat.widget.Toolbar

class RecipesDialogFragment : MenuToolbarFragment<FrameLayoutBinding, NoViewModel>() {

    /**
     * Set in onCreateView; stays null until then, so an earlier add click does nothing.
     */
    var recipeFragment: RecipesFragment? = null

    /**
     * Activity-scoped, so other fragments in the same activity read the same flag and selected
     * recipe.
     */
    private val sharedAddBatchViewModel: BarcodeViewModel by activityViewModels()

    override val viewModel: NoViewModel by viewModels()

    override val layoutId = R.layout.fragment_recipe_dialog

    // The first value delivered to the observer is ignored
    private var initialCall = true

    /**
     * Only the add item is handled; returning false for other items leaves them unhandled by this
     * listener.
     */
    private val onMenuItemClicked = Toolbar.OnMenuItemClickListener { item ->
        if (item?.itemId == R.id.add) {
            recipeFragment?.onCreateClicked()
            true
        } else {
            false
        }
    }

    fun hostFragment(): NavigableDialogHostFragment<*>? = hostFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        recipeFragment = RecipesFragment()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, recipeFragment ?: RecipesFragment(), null)
        // commit is asynchronous, so the child fragment is attached on a later frame, not before
        // this method returns.
        transaction.commit()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag set in setupUI once this dialog is destroyed.
        sharedAddBatchViewModel.fromDialogFragment = false
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        sharedAddBatchViewModel.fromDialogFragment = true
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        sharedAddBatchViewModel.selectedRecipe.observe(viewLifecycleOwner) { event ->
            if (initialCall) {
                initialCall = false
            } else if (event != null) {
                // Closes this dialog by popping the host's navigation back stack.
                hostFragment?.navController?.popBackStack()
            }
        }
    }

    override fun show() {
        super.show()
        // The add menu is inflated each time the dialog is shown, with the add-click listener
        // attached.
        inflateMenu(R.menu.add, onMenuItemClicked)
    }
}
