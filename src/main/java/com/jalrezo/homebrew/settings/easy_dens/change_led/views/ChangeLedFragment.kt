/*
 * Shows the LED intensity screen by inflating its layout through data binding and creating a
 * ChangeLedViewModel for the device address passed to the constructor. show() then logs the screen
 * event, shows the action bar with the LED title, and notifies the view model that the view is
 * about to appear.
 */
package com.jalrezo.homebrew.settings.easy_dens.change_led.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentChangeLedBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.easy_dens.change_led.viewmodels.ChangeLedViewModel

class ChangeLedFragment(
    val address: String = ""): BaseFragment() {

    lateinit var viewModel: ChangeLedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: FragmentChangeLedBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_change_led,
            container, false)

        // Created before show() is called below, since show() reads this lateinit field.
        viewModel = ChangeLedViewModel(activity(), binding.root, address)
        binding.viewModel = viewModel

        show()

        return binding.root
    }

    override fun show() {
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.LED_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.change_led_title))
        viewModel.onViewWillShow()
    }
}
