/*
 * Shows a link's content in a Compose fragment: the URL and toolbar title come from navigation
 * arguments, and NoViewModel only fills the required view model slot.
 */
package com.jalrezo.masterapp.base.views

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseComposeFragment
import base.WebViewArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import webview.showLinkContent

class BaseWebViewFragment : BaseComposeFragment<NoViewModel>() {
    private val uiState by navArgs<WebViewArgs>()

    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        showLinkContent(uiState.url)
    }

    override fun setupUI(view: View) {
        // When mainActivity() returns null, the title is left unchanged.
        mainActivity()?.setToolbarTitle(uiState.title)
    }
}
