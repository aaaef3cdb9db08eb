/*
 * Shows the extra-actions bottom sheet for the batch detail page. onCreateView passes the host
 * activity, root view, the sheet and the current callback to a new view model. onCreateDialog
 * installs a show listener that clears the background of the Material sheet container.
 */
package com.jalrezo.homebrew.batches.views

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.batches.viewmodels.BatchDetailMoreViewModel
import com.jalrezo.homebrew.databinding.FragmentBatchDetailMoreBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BatchDetailMoreFragment : BottomSheetDialogFragment() {
    var callback: BatchDetailMoreInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentBatchDetailMoreBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_batch_detail_more, container, false)
        // The callback is read once here, so it must be set before the view is created; a later
        // assignment does not reach the view model.
        binding.viewModel = BatchDetailMoreViewModel(activity as MainActivity, binding.root, this, callback)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { setupBottomSheet(it) }
        return dialog
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface?) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // Transparent so that only the inflated layout's own background shows behind the content.
        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
    }
}
