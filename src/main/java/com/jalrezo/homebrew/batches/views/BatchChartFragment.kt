package com.jalrezo.homebrew.batches.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.batches.viewmodels.BatchChartViewModel
import com.jalrezo.homebrew.databinding.FragmentBatchChartBinding

/**
 * Chart screen for one project. projectId is fixed at construction and handed to the view model.
 * The default only lets the system recreate the page after a restart; MainActivity then removes it.
 */
class BatchChartFragment(val projectId: Int = 0) : BaseFragment() {
    lateinit var viewModel: BatchChartViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentBatchChartBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_batch_chart, container, false)
        viewModel = BatchChartViewModel(activity(), binding.root, projectId)
        binding.viewModel = viewModel
        // Applies the action bar and title once the view model is in place.
        show()
        return binding.root
    }

    /**
     * Shows the action bar and sets the title on each call.
     */
    override fun show() {
        super.show()
        activity().showActionBar()
        activity().title("Charts")
    }
}
