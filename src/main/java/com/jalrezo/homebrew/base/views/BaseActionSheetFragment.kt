/*
 * Bottom sheet that lists action items. onCreateView inflates the data-bound layout and builds a
 * BaseActionSheetViewModel from the host activity, this fragment, the root view and the item list,
 * then hands it to the binding. That view model adds the rows and dismisses the sheet. Items are
 * held only in memory, passed through the constructor and empty by default.
 */
package com.jalrezo.homebrew.base.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseActionSheetViewModel
import com.jalrezo.homebrew.databinding.FragmentBaseActionSheetBinding

class BaseActionSheetFragment(items: ArrayList<BaseActionSheetItemModel> = ArrayList()): BaseBottomSheetDialogFragment() {

    var items: ArrayList<BaseActionSheetItemModel>

    init {
        this.items = items
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentBaseActionSheetBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_base_action_sheet,
                container,
                false
            )
        // The items are not saved, so a sheet the system recreates closes instead of showing no rows.
        if (savedInstanceState != null) {
            dismiss()
            return binding.root
        }
        // The cast throws ClassCastException if the host activity is not MainActivity.
        val mA : MainActivity = activity as MainActivity
        val view: View = binding.root
        val cvm = BaseActionSheetViewModel(
                    mA,
                this,
                view,
                this.items
            )
        binding.viewModel = cvm
        return binding.root
    }

}
