/*
 * Hosts the settings screen: it inflates the settings layout, keeps its SettingsViewModel in a
 * field, and on each show() logs an analytics event, shows the action bar with the settings title
 * and tells the view model the view is about to appear.
 */
package com.jalrezo.homebrew.settings.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentSettingsBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel

class SettingsFragment : BaseFragment() {

    /********************************************
     * OVERRIDDEN METHODS
     ********************************************/

    lateinit var viewModel: SettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentSettingsBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_settings, container, false)
        // Must be assigned before show() below, which reads viewModel; the lateinit field would
        // throw if show() ran first.
        viewModel = SettingsViewModel(activity(), binding.root)
        binding.viewModel = viewModel
        show()
        return binding.root
    }

    override fun show() {
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.SETTINGS_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.settings_title))
        viewModel.onViewWillShow()
    }
}
