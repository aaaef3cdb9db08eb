/*
 * Hosts the screen for renaming one device record. onCreateView inflates the data-bound layout,
 * builds a ChangeNameViewModel around its root and easyDensAddress, binds it, then runs show().
 * show() sets up the activity's action bar with a title and a save action wired to the view
 * model's onSaveClickListener. It then tells the view model the screen is appearing.
 */
package com.jalrezo.homebrew.settings.easy_dens.change_name.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.databinding.FragmentChangeNameBinding
import com.jalrezo.homebrew.settings.easy_dens.change_name.viewmodels.ChangeNameViewModel

class ChangeNameFragment(val easyDensAddress: String = "") : BaseFragment() {

    /**
     * Assigned only in onCreateView, and show() reads it, so show() must not run before
     * onCreateView or the access throws.
     */
    lateinit var viewModel: ChangeNameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentChangeNameBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_change_name, container, false)
        viewModel = ChangeNameViewModel(activity(), binding.root, easyDensAddress)
        binding.viewModel = viewModel
        show()
        return binding.root
    }

    override fun show() {
        super.show()
        activity().showActionBar()
        activity().title(activity().getString(R.string.change_easydens_name_title))
        activity().showSecondaryText(activity().getString(R.string.general_save), viewModel.onSaveClickListener)
        viewModel.onViewWillShow()
    }
}
