/*
 * Inflates the Easy Dens 1 settings layout with data binding, attaches a new EasyDens1ViewModel to
 * it and shows the screen with the action bar and a fixed title. When the view is destroyed, the
 * view model's callback is removed from the activity's EasyDens bluetooth service.
 */
package com.jalrezo.homebrew.settings.easy_dens_1.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.databinding.FragmentEasyDens1Binding
import com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel

class EasyDens1Fragment: BaseFragment() {

    lateinit var viewModel: EasyDens1ViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentEasyDens1Binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_easy_dens1, container, false)

        val activity = activity()
        // viewModel must be assigned before show() below, because show() calls
        // viewModel.onViewWillShow() and reading an unset lateinit field throws.
        viewModel = EasyDens1ViewModel(activity, binding.root)
        binding.viewModel = viewModel
        show()
        return binding.root
    }

    override fun show() {
        super.show()
        activity().showActionBar()
        activity().title("Easy Dens 1")
        viewModel.onViewWillShow()
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView() so the service no longer holds this view model's
        // callback once its view is gone.
        activity().bluetoothEasyDensService.removeCallback(viewModel.easyDensCallback)
        super.onDestroyView()
    }
}
