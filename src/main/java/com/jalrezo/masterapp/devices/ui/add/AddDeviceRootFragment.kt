/*
 * Hosts the add_device navigation graph inside a dialog host and starts it at addDeviceFragment
 * with no arguments. It needs no logic of its own, so NoViewModel fills the view model slot.
 */
package com.jalrezo.masterapp.devices.ui.add

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.base.NavigableDialogHostFragment

class AddDeviceRootFragment : NavigableDialogHostFragment<NoViewModel>() {
    override val layoutId = R.layout.fragment_navigable_dialog_host_fragment
    override val viewModel by viewModels<NoViewModel>()
    override val graphId = R.navigation.add_device
    override val startDestinationId = R.id.addDeviceFragment
    override val startArgs: Bundle?
        get() = null
}
