/*
 * Displays the about screen. onCreateView inflates the data-bound layout, attaches a new
 * AboutViewModel and then calls show, which logs the screen-appears analytics event and shows the
 * activity's action bar with the about title.
 */
package com.jalrezo.homebrew.settings.about.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentAboutBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.about.viewmodels.AboutViewModel

class AboutFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentAboutBinding = DataBindingUtil.inflate<FragmentAboutBinding>(layoutInflater,
                R.layout.fragment_about, container, false
        )

        binding.viewModel = AboutViewModel(activity(), binding.root)
        // Because show runs on every view creation, the analytics event is logged again each time
        // this view is recreated.
        show()

        return binding.root
    }

    override fun show() {
        super.show()

        Analytics.logEvent(Constants.Firebase.Tracking.ABOUT_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.settings_share_about))
    }
}
