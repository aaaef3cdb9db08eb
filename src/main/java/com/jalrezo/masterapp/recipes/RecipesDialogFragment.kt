package com.jalrezo.masterapp.recipes

import app.addbatch.BarcodeViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.a_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.base.MenuToolbarFragment
import app.ui.base.NavigableDialogHostFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.binding.FrameLayoutBinding
import m.u1_2

class RecipesDialogFragment : MenuToolbarFragment<FrameLayoutBinding, NoViewModel>() {

    var recipeFragment: RecipesFragment? = null

    private val sharedAddBatchViewModel: BarcodeViewModel by activityViewModels()

    override val viewModel: NoViewModel by viewModels()

    override fun getLayoutId() = R.layout.fragment_recipe_dialog

    // The first value delivered to the observer is ignored
    private var initialCall = true

    /**
     * Returns true only for the add item; a null item or any other item returns false.
     */
    private val onMenuItemClicked = u1_2 { item ->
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
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // A new RecipesFragment is created on every view creation. It is stored first so the add
        // menu item can reach it.
        recipeFragment = RecipesFragment()
        val transaction = a_2(childFragmentManager)
        transaction.d(R.id.frameLayout, recipeFragment ?: RecipesFragment(), null)
        transaction.g()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is activity-scoped and outlives this fragment, so the flag set in setupUI
        // has to be cleared here.
        sharedAddBatchViewModel.fromDialogFragment = false
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        sharedAddBatchViewModel.fromDialogFragment = true
        sharedAddBatchViewModel.onState.observe(viewLifecycleOwner) { event ->
            if (initialCall) {
                initialCall = false
            } else if (event != null) {
                hostFragment?.navController?.r()
            }
        }
    }

    override fun show() {
        super.show()
        inflateMenu(R.menu.add, onMenuItemClicked)
    }
}
