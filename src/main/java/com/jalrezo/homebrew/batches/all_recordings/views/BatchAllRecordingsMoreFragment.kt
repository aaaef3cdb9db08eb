/*
 * Shows an options bottom sheet with a transparent background and binds its buttons to a view
 * model that forwards them to the callback given at construction. onCreateView exits early when no
 * callback exists. onCreateDialog attaches a show listener that clears the sheet's background once
 * the dialog appears.
 */
package com.jalrezo.homebrew.batches.all_recordings.views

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
import com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsMoreViewModel
import com.jalrezo.homebrew.databinding.FragmentBatchAllRecordingsMoreBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BatchAllRecordingsMoreFragment(val callback: BatchAllRecordingsMoreInterface? = null) : BottomSheetDialogFragment() {
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val binding: FragmentBatchAllRecordingsMoreBinding = DataBindingUtil.inflate(
			layoutInflater, R.layout.fragment_batch_all_recordings_more, container, false
		)
		// The callback is not saved, so a sheet the system recreates closes instead of offering options.
		if (callback == null) {
			dismiss()
			// The root is returned unbound; binding.viewModel stays unset since the sheet is
			// already being dismissed.
			return binding.root
		}
		binding.viewModel = BatchAllRecordingsMoreViewModel(activity as MainActivity, binding.root, this, callback)
		return binding.root
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// Deferred to the show listener, by which time the dialog's content, including the
		// design_bottom_sheet view, is in place.
		dialog.setOnShowListener { di -> setupBottomSheet(di) }
		return dialog
	}

	/**
	 * Execute this code to make the bottom sheet clean
	 */
	private fun setupBottomSheet(dialogInterface: DialogInterface) {
		// The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog in
		// onCreateDialog.
		val bottomSheetDialog = dialogInterface as BottomSheetDialog
		val sheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
		// findViewById gives null when no such view is found, and the background change is then
		// skipped.
		if (sheet != null) sheet.setBackgroundColor(Color.TRANSPARENT)
	}
}
