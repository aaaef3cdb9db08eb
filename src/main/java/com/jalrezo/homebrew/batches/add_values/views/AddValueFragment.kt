/*
 * Shows the add-value screen as a bottom sheet dialog. It builds the screen's view model from the
 * hosting MainActivity and logs an analytics event when the screen appears. Once the dialog is
 * shown, it forces the sheet fully open.
 */
package com.jalrezo.homebrew.batches.add_values.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseBottomSheetDialogFragment
import com.jalrezo.homebrew.batches.add_values.viewmodels.AddValueViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentAddValueBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddValueFragment(val projectId: Int = 0) : BaseBottomSheetDialogFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = DataBindingUtil.inflate<FragmentAddValueBinding>(layoutInflater, R.layout.fragment_add_value, container, false)
    // The batch is not saved, so a sheet the system recreates closes instead of adding to no batch.
    if (savedInstanceState != null) {
      dismiss()
      return binding.root
    }
    // The cast throws if the sheet is hosted by any other activity, so this fragment must only be
    // shown from MainActivity.
    val mainActivity = activity as MainActivity
    binding.viewModel = AddValueViewModel(mainActivity, binding.root, this)
    Analytics.logEvent(Constants.Firebase.Tracking.ADD_VALUE_SCREEN_APPEARS, null)

    return binding.root
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Runs each time the dialog is shown. The base class's setupBottomSheet gets the dialog
    // interface first, and then the Material behavior is adjusted.
    dialog.setOnShowListener {
      setupBottomSheet(it)
      val bottomSheetDialog = dialog as BottomSheetDialog
      // The cast above needs the base class to return a BottomSheetDialog. The !! needs Material's
      // sheet container view to exist with this id.
      val bottomSheetInternal = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
      val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal)
      // With the collapsed state skipped, a downward drag from expanded hides the sheet instead of
      // stopping at peek height. Setting the state opens it fully at once.
      bottomSheetBehavior.skipCollapsed = true
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    return dialog
  }
}
