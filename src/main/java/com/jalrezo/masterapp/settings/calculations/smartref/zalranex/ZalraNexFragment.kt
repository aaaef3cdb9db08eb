/*
 * Hosts the ZalraNex Compose screen in a fragment, which pops itself off the navigation stack once
 * the screen reports a successful save.
 */
package com.jalrezo.masterapp.settings.calculations.smartref.zalranex

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.converter.ZalraNexScreen
import app.ui.base.BaseComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class ZalraNexFragment : BaseComposeFragment<NoViewModel>() {

    /**
     * The viewModels delegate creates this lazily, scoped to this fragment.
     */
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        // The view model comes from its default; a successful save navigates up.
        ZalraNexScreen(
            onSaveSuccess = { findNavController().navigateUp() }
        )
    }

}
