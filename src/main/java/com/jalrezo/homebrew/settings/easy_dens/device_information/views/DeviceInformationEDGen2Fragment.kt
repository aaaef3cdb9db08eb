/*
 * Shows the device information screen. onCreateView inflates the data-bound layout, builds the
 * view model with the activity and the root view, binds it and calls show. show logs an analytics
 * event, shows the action bar with the screen title, then asks the view model to load the device
 * data.
 */
package com.jalrezo.homebrew.settings.easy_dens.device_information.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentDeviceInformationEdgen2Binding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.easy_dens.device_information.viewmodels.DeviceInformationEDGen2ViewModel

class DeviceInformationEDGen2Fragment: BaseFragment() {

    lateinit var viewModel: DeviceInformationEDGen2ViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentDeviceInformationEdgen2Binding>(
            layoutInflater,
                R.layout.fragment_device_information_edgen2, container, false)

        // Must happen before show(), which reads the lateinit viewModel and would throw if it were
        // still unassigned.
        viewModel = DeviceInformationEDGen2ViewModel(activity(), binding.root)
        binding.viewModel = viewModel

        show()

        return binding.root
    }

    override fun show() {
        super.show()

        Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_INFO_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.device_information))

        // Every call to show starts a new database lookup.
        viewModel.onViewWillShow()
    }

}
