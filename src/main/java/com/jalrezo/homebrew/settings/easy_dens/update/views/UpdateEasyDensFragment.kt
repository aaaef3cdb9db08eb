/*
 * Inflates the update screen, builds its view model from the layout root and the device address,
 * and links that view model's DFU progress listener to the activity. The listener is registered in
 * onResume and in show(), and unregistered in onPause.
 */
package com.jalrezo.homebrew.settings.easy_dens.update.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.databinding.FragmentUpdateEasyDensBinding
import com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensViewModel

import no.nordicsemi.android.dfu.DfuServiceListenerHelper

class UpdateEasyDensFragment(val address: String = ""): BaseFragment() {

    lateinit var viewModel: UpdateEasyDensViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentUpdateEasyDensBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_update_easy_dens, container, false)
        // viewModel must be set here, before show() reads its listener. When the fragment is built
        // without an address, an empty string reaches the view model.
        viewModel = UpdateEasyDensViewModel(activity(), binding.root, address)
        binding.viewModel = viewModel
        show()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        DfuServiceListenerHelper.registerProgressListener(activity(), viewModel.mDfuProgressListener)
    }

    override fun onPause() {
        // Unregistering before calling super keeps progress events from reaching the view model
        // once the fragment is paused.
        DfuServiceListenerHelper.unregisterProgressListener(activity(), viewModel.mDfuProgressListener)
        super.onPause()
    }

    override fun show() {
        super.show()
        DfuServiceListenerHelper.registerProgressListener(activity(), viewModel.mDfuProgressListener)
        activity().showActionBar()
        activity().title(activity().getString(R.string.update_title))
        viewModel.onViewWillShow()
    }
}
