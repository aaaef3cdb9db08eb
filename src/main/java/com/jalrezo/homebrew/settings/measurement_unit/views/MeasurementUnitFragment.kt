/*
 * Builds the measurement-unit settings screen. onCreateView inflates the data-bound layout,
 * attaches a MeasurementUnitViewModel made from the host activity and the inflated root, and then
 * calls show(), which logs the screen-appears event and sets up the action bar and title.
 */
package com.jalrezo.homebrew.settings.measurement_unit.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentMeasurementUnitBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel

class MeasurementUnitFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentMeasurementUnitBinding>(
            layoutInflater,
            R.layout.fragment_measurement_unit,
            container,
            false
        )

        val activity = activity()
        // The view model takes the root view as well as the activity, so it can only be created
        // after inflation.
        binding.viewModel =
            MeasurementUnitViewModel(
                activity,
                binding.root
            )

        // show() runs before the view is returned, so the event and the title are applied each
        // time the view is created.
        show()
        return binding.root
    }

    /**
     * Calls the base implementation first, then logs the event and makes the action bar visible
     * before setting its title from a string resource.
     */
    override fun show() {
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.MEASUREMENT_UNIT_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.measurement_units_title))
    }
}
