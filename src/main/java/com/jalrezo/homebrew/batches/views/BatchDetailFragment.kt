/*
 * Shows one batch's detail page. onCreateView restores projectId if state was saved, builds a
 * recordings adapter and a view model for that project, then calls show(). show() logs the screen
 * event, shows the action bar with a more button wired to the view model's callback, and calls the
 * view model's onViewWillShow. Because show() reads viewModel, it must run only after onCreateView
 * has assigned it.
 */
package com.jalrezo.homebrew.batches.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentBatchDetailBinding
import com.jalrezo.homebrew.general.adapters.RecordRecyclerViewAdapter
import com.jalrezo.homebrew.models.firebase.Analytics

class BatchDetailFragment : BaseFragment() {
    var projectId: Int = 0
    lateinit var recordingsRecyclerViewAdapter: RecordRecyclerViewAdapter
    lateinit var viewModel: BatchDetailViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentBatchDetailBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_batch_detail, container, false)

        // Example: a fragment opened with projectId 7 saves 7 on rotation; the recreated fragment
        // starts at 0 and reads 7 back. With no saved key the current value stays.
        savedInstanceState?.let { projectId = it.getInt(KEY_PROJECT_ID, projectId) }
        recordingsRecyclerViewAdapter = RecordRecyclerViewAdapter(activity(), false)
        viewModel = BatchDetailViewModel(activity(), binding.root, projectId, recordingsRecyclerViewAdapter)
        binding.viewModel = viewModel

        show()

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PROJECT_ID, projectId)
    }

    private companion object {
        const val KEY_PROJECT_ID = "batch_detail_project_id"
    }

    override fun show() {
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.BATCH_DETAIL_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().showPrimaryIconButton(R.drawable.ic_more, viewModel.moreButtonCallback)
        viewModel.onViewWillShow()
    }
}
