/*
 * Builds the all-recordings list screen for one project: it inflates the data-bound layout,
 * creates the list adapter from the two optional project data sets, and hands the adapter to a
 * view model that drives the list. The adapter's item callback comes from the view model, so the
 * view model must be created first. Both lateinit fields are assigned in onCreateView before
 * show() reads viewModel.
 */
package com.jalrezo.homebrew.batches.all_recordings.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.batches.all_recordings.adapters.BatchAllRecordingsRecyclerViewAdapter
import com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.databinding.FragmentBatchAllRecordingsBinding
import com.jalrezo.homebrew.models.firebase.Analytics

/**
 * Fragment for batch details recordings
 * The defaults only let the system recreate the page after a restart; MainActivity then removes it.
 */
class BatchAllRecordingsFragment(val projectId: Int = 0,
                                 val og: ProjectData? = null,
                                 val fg: ProjectData? = null
) : BaseFragment() {

	/**
	 * Assigned in onCreateView; reading either field before then throws.
	 */
	lateinit var recyclerViewAdapter: BatchAllRecordingsRecyclerViewAdapter
	lateinit var viewModel: BatchAllRecordingsViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Not attached to the container here, because the fragment manager adds the returned root
		// itself.
		val binding: FragmentBatchAllRecordingsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_batch_all_recordings,
			container,
			false
		)
		recyclerViewAdapter = BatchAllRecordingsRecyclerViewAdapter(activity(), og, fg)
		viewModel = BatchAllRecordingsViewModel(activity as MainActivity, binding.root, projectId, this, recyclerViewAdapter)
		// Set after the view model exists, since the callback is taken from it; the view model
		// already holds the adapter, so the two refer to each other.
		recyclerViewAdapter.callback = viewModel.getRecordingItemCallback()
		val recyclerView = binding.fragmentBatchAllRecordingsRecyclerView
		recyclerView.adapter = recyclerViewAdapter
		binding.viewModel = viewModel
		// Called directly here because show() reads viewModel, which is only set a few lines
		// above.
		show()
		return binding.root
	}

	override fun show() {
		super.show()
		Analytics.logEvent(Constants.Firebase.Tracking.ALL_MEAS_SCREEN_APPEARS, null)
		activity().showActionBar()
		activity().title(activity().getString(R.string.project_detail_all_rec_title))
		// Comes last, after the analytics event, action bar and title, so the view model is told
		// the screen is appearing once it is set up.
		viewModel.onViewWillShow()
	}
}
