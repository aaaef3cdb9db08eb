/*
 * Builds the bottom sheet's content by inflating the Bluetooth device list layout through data
 * binding. It then attaches a new BluetoothListDevicesViewModel, built from the host activity, the
 * inflated root view and this fragment, and returns that root as the sheet's view.
 */
package com.jalrezo.homebrew.bluetooth.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseBottomSheetDialogFragment
import com.jalrezo.homebrew.bluetooth.viewmodels.BluetoothListDevicesViewModel
import com.jalrezo.homebrew.databinding.FragmentBluetoothListDevicesBinding

class BluetoothListDevicesFragment : BaseBottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentBluetoothListDevicesBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_bluetooth_list_devices, container, false)
        // The view model takes the host as a MainActivity, so this cast needs the fragment to be
        // attached to one.
        val parentActivity = activity as MainActivity

        binding.viewModel = BluetoothListDevicesViewModel(parentActivity, binding.root, this)
        return binding.root
    }
}
