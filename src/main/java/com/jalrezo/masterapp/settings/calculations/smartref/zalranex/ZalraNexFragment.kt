package com.jalrezo.masterapp.settings.calculations.smartref.zalranex

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class ZalraNexFragment : BaseViewModelFragment2<NoViewModel>() {

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // The first argument is null; up navigation is delegated to the fragment's own navigateUp.
        ZalraNexScreen(
            null,
            navigateUp = { navigateUp() }
        )
    }

}
