/*
 * Shows the edit-batch bottom sheet for the projectId and callback given to its constructor,
 * building a view model from them and logging the screen event.
 */
package com.jalrezo.homebrew.batches.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseBottomSheetDialogFragment
import com.jalrezo.homebrew.batches.viewmodels.BatchEditViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentBatchEditBinding
import com.jalrezo.homebrew.models.firebase.Analytics

/**
 * The default values provide the no-argument constructor the system uses on recreation, which is
 * the case the null check below handles.
 */
class BatchEditFragment(var projectId: Int = 0, var callback: BatchEditInterface? = null) : BaseBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentBatchEditBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_batch_edit, container, false)
        // The batch and callback are not saved, so a sheet the system recreates closes instead of editing no batch.
        if (callback == null) {
            // Returning right after dismiss skips both the view model and the analytics event, so
            // nothing is logged for a sheet that never opens.
            dismiss()
            return binding.root
        }
        binding.viewModel = BatchEditViewModel(activity as MainActivity, binding.root, this, callback, projectId)
        Analytics.logEvent(Constants.Firebase.Tracking.EDIT_BATCH_SCREEN_APPEARS, null)
        return binding.root
    }
}
