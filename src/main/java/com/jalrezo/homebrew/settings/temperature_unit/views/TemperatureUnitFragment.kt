/*
 * Inflates the temperature unit layout, binds a TemperatureViewModel that loads the saved unit on
 * creation, and calls show() to make the action bar visible with the temperature units title.
 */
package com.jalrezo.homebrew.settings.temperature_unit.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.databinding.FragmentTemperatureUnitBinding
import com.jalrezo.homebrew.settings.temperature_unit.viewmodels.TemperatureViewModel

class TemperatureUnitFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: FragmentTemperatureUnitBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_temperature_unit, container, false)
        binding.viewModel = TemperatureViewModel(activity(), binding.root)
        show()
        return binding.root
    }

    override fun show() {
        super.show()
        // Runs after the base show logic, so the action bar and title set here are applied last.
        activity().showActionBar()
        activity().title(activity().getString(R.string.temperature_units_title))
    }
}
