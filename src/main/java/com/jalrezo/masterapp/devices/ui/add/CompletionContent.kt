package com.jalrezo.masterapp.devices.ui.add

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.navigation.findNavController
import app.ui.components2.PrimaryRoundButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

/** The footer of the add-device completion: Close goes back to the add-device screen, which then closes. */
@Composable
fun CompletionContent(@Suppress("UNUSED_PARAMETER") viewModel: NoViewModel) {
    val view = LocalView.current
    PrimaryRoundButton(stringResource(R.string.general_close)) {
        view.findNavController().popBackStack(R.id.addDeviceFragment, false)
    }
}
