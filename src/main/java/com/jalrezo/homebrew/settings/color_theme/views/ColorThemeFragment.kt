/*
 * Shows the colour theme settings screen by inflating its bound layout and giving it a fresh
 * ColorThemeViewModel, which restores the saved theme as it is built.
 */
package com.jalrezo.homebrew.settings.color_theme.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentColorThemeBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.color_theme.viewmodels.ColorThemeViewModel

class ColorThemeFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentColorThemeBinding>(
            layoutInflater, R.layout.fragment_color_theme, container, false
        )
        val activity = activity()
        val rootView = binding.root
        binding.viewModel = ColorThemeViewModel(activity, rootView)
        // show() is called here directly, so the screen-appearance event is logged and the action
        // bar title is set every time the view is created.
        show()
        return binding.root
    }

    override fun show() {
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.THEME_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.color_theme_title))
    }
}
