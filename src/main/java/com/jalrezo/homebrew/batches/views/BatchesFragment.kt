/*
 * Shows the batch list. onCreateView attaches a new list adapter to the recycler view, hands that
 * same adapter instance to a view model, and calls show(). Each show() logs the screen event,
 * shows the action bar titled Batches, and calls the view model's onViewWillShow.
 */
package com.jalrezo.homebrew.batches.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.batches.adapters.BatchesRecyclerViewAdapter
import com.jalrezo.homebrew.batches.viewmodels.BatchesViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentBatchesBinding
import com.jalrezo.homebrew.models.firebase.Analytics

class BatchesFragment : BaseFragment() {
    /**
     * Shared with the view model, which receives this same instance.
     */
    lateinit var recyclerViewAdapter: BatchesRecyclerViewAdapter
    lateinit var viewModel: BatchesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentBatchesBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_batches, container, false)

        recyclerViewAdapter = BatchesRecyclerViewAdapter(activity())
        binding.fragmentBatchesRecyclerView.adapter = recyclerViewAdapter
        viewModel = BatchesViewModel(activity(), binding.root, recyclerViewAdapter)
        binding.viewModel = viewModel

        show()

        return binding.root
    }

    override fun show() {
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.BATCH_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title("Batches")
        // Requires viewModel to be assigned; calling show() before onCreateView throws for an
        // uninitialized lateinit property.
        viewModel.onViewWillShow()
    }
}
