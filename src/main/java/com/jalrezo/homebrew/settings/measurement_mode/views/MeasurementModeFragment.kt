/*
 * Inflates the measurement mode layout with data binding and binds a new MeasurementModeViewModel
 * to it, which selects the stored mode as it is built. show() logs the screen-appears analytics
 * event, shows the action bar and sets a localized title.
 */
package com.jalrezo.homebrew.settings.measurement_mode.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentMeasurementModeBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.measurement_mode.viewmodels.MeasurementModeViewModel

class MeasurementModeFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentMeasurementModeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_measurement_mode, container, false)

        val activity = activity()
        // A new view model is built each time the view is created, so the stored mode is read
        // again each time. No reference to it is kept on the fragment.
        binding.viewModel = MeasurementModeViewModel(activity, binding.root)
        // Calling show() here logs the screen-appears event every time the view is created.
        show()
        return binding.root
    }

    override fun show() {
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.MEASUREMENT_MODE_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.measurement_mode))
    }
}
