/*
 * Hosts the device information screen. It inflates a data-bound layout, creates a
 * DeviceInformationEDGen1ViewModel from the activity and the root view, and binds it so the layout
 * shows the model's fields. Each show logs an analytics event and shows the action bar titled with
 * the device information string. It then calls onViewWillShow to reload the device details.
 */
package com.jalrezo.homebrew.settings.easy_dens_1.device_information.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.databinding.FragmentDeviceInformationEdgen1Binding
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.easy_dens_1.device_information.viewmodels.DeviceInformationEDGen1ViewModel

class DeviceInformationEDGen1Fragment : BaseFragment() {

    lateinit var viewModel: DeviceInformationEDGen1ViewModel

    /**
     * Should create view for the fragment
     *
     * @param inflater inflater from onCreateView
     * @param container container from onCreateView
     * @param savedInstanceState savedInstanceState from onCreateView
     * @return created view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: FragmentDeviceInformationEdgen1Binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_device_information_edgen1,
            container,
            false
        )
        viewModel = DeviceInformationEDGen1ViewModel(activity(), view.root)
        view.viewModel = viewModel
        // show must follow the viewModel assignment, because it reads the lateinit field.
        show()
        return view.root
    }

    /**
     * Called on fragment show
     */
    override fun show() {
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_INFO_SCREEN_APPEARS, null)
        activity().showActionBar()
        activity().title(activity().getString(R.string.device_information))

        // Runs last, after the title is set, and only starts the model's background lookup. The
        // bound fields update once that lookup sets them.
        viewModel.onViewWillShow()
    }
}
