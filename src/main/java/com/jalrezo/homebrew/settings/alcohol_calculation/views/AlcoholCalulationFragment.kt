/*
 * Hosts the alcohol calculation settings screen. It inflates the data-bound layout and attaches a
 * new AlcoholCalculationViewModel built from the host activity and the root view. It then runs
 * show(), which logs the screen-appearance event and sets the action bar and its title.
 */
package com.jalrezo.homebrew.settings.alcohol_calculation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentAlcoholCalulationBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel

class AlcoholCalulationFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentAlcoholCalulationBinding>(
            layoutInflater, R.layout.fragment_alcohol_calulation, container, false
        )
        val activity = activity()
        val rootView = binding.root
        // A new view model is created on every onCreateView, so the stored formula is reread
        // whenever the view is rebuilt.
        binding.viewModel = AlcoholCalculationViewModel(activity, rootView)
        show()
        return binding.root
    }

    override fun show() {
        // The base behaviour runs before this screen logs its own event and sets its title.
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.ALC_CALC_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.alcohol_calculation))
    }
}
