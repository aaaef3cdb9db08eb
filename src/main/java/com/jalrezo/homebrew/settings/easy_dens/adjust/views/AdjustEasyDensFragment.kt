/*
 * Inflates the adjustment screen through data binding, gives the hosting activity and the root
 * view to a new AdjustEasyDensViewModel, and binds that model into the layout. show() logs the
 * screen-appearance event, shows the action bar with the adjustment title, and tells the view
 * model the view is about to appear. When the view is torn down, the model's Bluetooth callback is
 * removed from the activity's service before the base class runs its own teardown.
 */
package com.jalrezo.homebrew.settings.easy_dens.adjust.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentAdjustEasyDensBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.easy_dens.adjust.viewmodels.AdjustEasyDensViewModel

class AdjustEasyDensFragment : BaseFragment() {

    lateinit var viewModel: AdjustEasyDensViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: FragmentAdjustEasyDensBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_adjust_easy_dens,
            container, false)

        // Must be assigned before show() is called below, because show() reads this lateinit field
        // and would throw if it were still uninitialised.
        viewModel = AdjustEasyDensViewModel(activity(), binding.root)
        binding.viewModel = viewModel

        show()

        return binding.root
    }

    override fun show() {
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.ADJUSTMENT_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.adjustment_screen_title))
        viewModel.onViewWillShow()
    }

    override fun onDestroyView() {
        // Reads viewModel, so this relies on onCreateView having run first; the callback is
        // removed before super.onDestroyView().
        activity().bluetoothEasyDensService.removeCallback(viewModel.bluetoothEasyDensServiceInterface)
        super.onDestroyView()
    }
}
