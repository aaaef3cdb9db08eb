/*
 * Inflates a second update screen and builds its view model from the layout root and fileUrl.
 * show() then calls onViewWillShow, both on creation and on any later call. This screen registers
 * no DFU listener.
 */
package com.jalrezo.homebrew.settings.easy_dens.update.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.databinding.FragmentUpdateEasyDensV2Binding
import com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensV2ViewModel

class UpdateEasyDensV2Fragment: BaseFragment() {

    lateinit var viewModel: UpdateEasyDensV2ViewModel
    /**
     * Assign this before the view is created, because onCreateView reads it only once. If it is
     * never set, the view model receives an empty string.
     */
    var fileUrl: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: FragmentUpdateEasyDensV2Binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_update_easy_dens_v2, container, false)
        viewModel = UpdateEasyDensV2ViewModel(activity(), binding.root, fileUrl)
        binding.viewModel = viewModel
        show()
        return binding.root
    }

    override fun show() {
        super.show()
        viewModel.onViewWillShow()
    }
}
