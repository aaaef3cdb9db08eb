package com.jalrezo.masterapp.debug.register_device

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.device.HiltBaseFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import registration.DebugRegisterDeviceView

class DebugRegisterDeviceFragment : HiltBaseFragment<NoViewModel>() {

    /**
     * Scoped to this fragment by viewModels() and handed to the base class through viewModel.
     */
    private val fragmentViewModel: NoViewModel by viewModels()

    // MARK: - Composables
    @Composable
    override fun ComposeView() {
        DebugRegisterDeviceView(null)
    }

    override val viewModel: NoViewModel get() = fragmentViewModel
}
