/*
 * Builds the bottom-sheet content for choosing batch data. It inflates the data-binding layout,
 * reads the project id, start count and title from the fragment arguments, and hands them to a
 * SelectBatchDataViewModel. The activity, the root view and this fragment go to the view model
 * too, and the view model is bound to the layout. The screen-appearance analytics event is logged
 * on every view creation, even when no arguments are present.
 */
package com.jalrezo.homebrew.batches.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.views.BaseBottomSheetDialogFragment
import com.jalrezo.homebrew.batches.viewmodels.SelectBatchDataViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentSelectBatchDataBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.Let

class SelectBatchDataFragment: BaseBottomSheetDialogFragment() {

    // ***********************************************************************
    // region - Members
    lateinit var viewModel: SelectBatchDataViewModel

    /**
     * This stays null unless the presenting code assigns it, and nothing in this class calls it.
     */
    var callback: SelectBatchDataFragmentInterface? = null
    // endregion - Members
    // ***********************************************************************



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentSelectBatchDataBinding = DataBindingUtil.inflate(layoutInflater, com.jalrezo.homebrew.R.layout.fragment_select_batch_data, container, false)
        // viewModel is assigned only inside this block, so it must not be read when the fragment
        // was created without arguments.
        arguments?.let {
            // Bundle.getInt yields 0 for an absent key, so a missing projectId or startProjectData
            // arrives as 0; only title can come back null.
            Let.check(it.getInt("projectId"), it.getInt("startProjectData"), it.getString("title")) { id, timesMade, title ->
                viewModel =
                    SelectBatchDataViewModel(activity as MainActivity, binding.root, id, timesMade, title, this)
                binding.viewModel = viewModel
            }
        }
        Analytics.logEvent(Constants.Firebase.Tracking.SELECT_BATCH_DATA_SCREEN_APPEARS, null)
        return binding.root
    }
}
