/*
 * Shows the create-batch bottom sheet. It inflates the data-bound layout and gives a new view
 * model the host activity, the root view and the sheet itself. It then moves focus to the name
 * field and logs that the screen appeared.
 */
package com.jalrezo.homebrew.batches.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseBottomSheetDialogFragment
import com.jalrezo.homebrew.batches.viewmodels.BatchAddViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentBatchAddBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.focus

class BatchAddFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set by the code that opens the sheet. It is a plain field with no saved state, so a sheet
     * the system recreates has it null.
     */
    var callback: BatchAddInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentBatchAddBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_batch_add, container, false)
        binding.viewModel = BatchAddViewModel(activity as MainActivity, binding.root, this)

        binding.root.findViewById<EditText>(R.id.fragment_batch_add_name_et).focus(getActivity() as Activity)

        Analytics.logEvent(Constants.Firebase.Tracking.CREATE_BATCH_SCREEN_APPEARS, null)
        return binding.root
    }
}
