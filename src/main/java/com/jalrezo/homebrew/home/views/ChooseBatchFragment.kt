/*
 * Bottom sheet for choosing a batch: it inflates its data-bound layout, hands the host
 * MainActivity, root view, itself and the caller's callback to a ChooseBatchViewModel, and logs a
 * screen-appears analytics event.
 */
package com.jalrezo.homebrew.home.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseBottomSheetDialogFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentChooseBatchBinding
import com.jalrezo.homebrew.home.viewmodels.ChooseBatchViewModel
import com.jalrezo.homebrew.models.firebase.Analytics

class ChooseBatchFragment(private val callback: ChooseBatchInterface? = null) : BaseBottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentChooseBatchBinding =
            DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_choose_batch, container, false)
        // The callback is not saved, so a sheet the system recreates closes instead of offering a choice.
        if (callback == null) {
            dismiss()
            // onCreateView must return a non-null View, so the inflated root is returned even
            // while dismissing.
            return binding.getRoot()
        }
        // The host activity must be a MainActivity; any other host makes this cast throw.
        val viewModel = ChooseBatchViewModel(activity as MainActivity, binding.getRoot(), this, callback)
        binding.viewModel = viewModel
        Analytics.logEvent(Constants.Firebase.Tracking.CHOOSE_PROJECT_SCREEN_APPEARS, null)
        return binding.getRoot()
    }
}
