/*
 * Lets the user edit a device's name. bindDevice puts the device's current name into the view
 * model's text and passes the text from the device type's getDeviceName to the binding. setupUI
 * adds a menu provider bound to the view lifecycle and wires a clear icon to the input field. The
 * icon shows only while the field holds text, and tapping it empties the field.
 */
package com.jalrezo.masterapp.settings.devicesettings.change_name.views

import android.view.Menu
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.sync.viewmodel.InputViewModel
import app.settings2.BaseInjectFragment
import changenameview.ChangeNameArgs
import changenameview.SettingsMenuProvider
import com.jalrezo.masterapp.R
import app.ui.binding.EditableFieldBinding
import app.ble.device.BleDevice

internal class ChangeNameFragment :
    BaseInjectFragment<EditableFieldBinding, InputViewModel>() {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override val layoutId: Int = R.layout.fragment_change_name

    override val settingsKey: String
        get() = args.deviceAddress

    override val viewModel: InputViewModel by viewModels()

    private val args: ChangeNameArgs by navArgs()

    private val menuProvider = SettingsMenuProvider(this)
    var menu: Menu? = null

    override fun bindDevice(device: BleDevice?) {
        // A null device, or a device with no information or name, leaves the text as an empty
        // string rather than null.
        viewModel.text = device?.deviceInformation?.name.orEmpty()
        binding.setText(device?.type?.getDeviceName(requireContext()))
    }

    override fun onDestroyView() {
        // The menu reference is cleared before the base class tears down the view, so it does not
        // outlive the view.
        menu = null
        super.onDestroyView()
    }

    override fun setupUI(view: View) {
        // With RESUMED as the state, the menu items are present only while the view lifecycle is
        // resumed, and they are removed for good when that lifecycle is destroyed.
        activity?.addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )

        binding.iconView.setOnClickListener {
            // The check skips setText on an already empty field, which would otherwise fire the
            // text watcher for no change.
            if (binding.inputField.text.isNotEmpty()) {
                binding.inputField.setText("")
            }
        }

        binding.inputField.addTextChangedListener(
            afterTextChanged = { text ->
                binding.iconView.isVisible = !text.isNullOrEmpty()
            },
        )
    }
}
