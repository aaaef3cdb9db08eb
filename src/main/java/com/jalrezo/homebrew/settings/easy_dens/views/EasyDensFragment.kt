/*
 * Shows the device settings screen. onCreateView builds the view model from the inflated layout.
 * show() logs an analytics event, shows the action bar with its title and notifies the view model.
 * When the view is destroyed, the view model's callback is removed from the activity's Bluetooth
 * service.
 */
package com.jalrezo.homebrew.settings.easy_dens.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentEasyDensBinding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel

class EasyDensFragment: BaseFragment() {

    lateinit var viewModel: EasyDensViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: FragmentEasyDensBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_easy_dens, container, false)
        viewModel = EasyDensViewModel(activity(), binding.root)
        binding.viewModel = viewModel
        show()
        return binding.root
    }

    override fun show() {
        super.show()
        // Logged on every show(), including the first call from onCreateView, with no extra
        // parameters.
        Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_SETTINGS_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.settings_my_easydens))
        viewModel.onViewWillShow()
    }

    override fun onDestroyView() {
        // The callback is removed before super, so the service stops calling this view model once
        // its view is gone.
        activity().bluetoothEasyDensService.removeCallback(viewModel.easyDensCallback)
        super.onDestroyView()
    }
}
