/*
 * Hosts the adjustment screen. It inflates a data-bound layout, builds an AdjustEasyDens1ViewModel
 * from the activity and the root view, and binds that model to the layout. Each show logs an
 * analytics event, shows the action bar with the screen title and lets the model refresh. When the
 * view is torn down, the model's callback is detached from the activity's Bluetooth service.
 */
package com.jalrezo.homebrew.settings.easy_dens_1.adjust.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentAdjustEasyDens1Binding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.easy_dens_1.adjust.viewmodels.AdjustEasyDens1ViewModel

class AdjustEasyDens1Fragment : BaseFragment() {

    lateinit var viewModel: AdjustEasyDens1ViewModel

    /**
     * Should create view for the fragment
     *
     * @param inflater inflater from onCreateView
     * @param container container from onCreateView
     * @param savedInstanceState savedInstanceState from onCreateView
     * @return created view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: FragmentAdjustEasyDens1Binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_adjust_easy_dens1,
            container,
            false
        )
        viewModel = AdjustEasyDens1ViewModel(activity(), view.root)
        view.viewModel = viewModel
        // show runs here only after viewModel is assigned, because show calls
        // viewModel.onViewWillShow and reading the lateinit field any earlier would throw.
        show()
        return view.root
    }

    /**
     * Called on fragment show
     */
    override fun show() {
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.ADJUSTMENT_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.adjustment_screen_title))

        viewModel.onViewWillShow()
    }

    override fun onDestroyView() {
        // Detaches the model's callback from the activity-wide Bluetooth service before the view
        // goes away.
        activity().bluetoothEasyDensService.removeCallback(viewModel.bluetoothEasyDensServiceInterface)
        super.onDestroyView()
    }
}
