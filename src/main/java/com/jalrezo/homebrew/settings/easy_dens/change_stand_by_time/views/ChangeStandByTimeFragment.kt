/*
 * Hosts the stand-by time screen for one device address. onCreateView inflates the data-bound
 * layout, creates a ChangeStandByTimeViewModel with the activity, root view and address, and binds
 * it so layout expressions can reach it. It then calls show(), which logs an appearance event,
 * shows the action bar with its title and notifies the view model.
 */
package com.jalrezo.homebrew.settings.easy_dens.change_stand_by_time.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentChangeStandByTimeBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.easy_dens.change_stand_by_time.viewmodels.ChangeStandByTimeViewModel

class ChangeStandByTimeFragment(val address: String = "") : BaseFragment() {

    /**
     * Set in onCreateView before that method calls show(), and show() depends on that order.
     */
    lateinit var viewModel: ChangeStandByTimeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentChangeStandByTimeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_change_stand_by_time, container, false)
        viewModel = ChangeStandByTimeViewModel(activity(), binding.root, address)
        binding.viewModel = viewModel
        show()
        return binding.root
    }

    override fun show() {
        super.show()
        // Fires on every show() call, including the one made from onCreateView.
        Analytics.logEvent(Constants.Firebase.Tracking.SBT_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.change_stand_by_time_title))
        viewModel.onViewWillShow()
    }
}
