/*
 * Shows the tool list in Compose and opens a tapped tool by calling its open with this fragment.
 */
package com.jalrezo.masterapp.tools.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.base.BaseComposeFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.tools.result.ToolList

class ToolsListFragment : BaseComposeFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        ToolList({ tool -> tool.open(this) })
    }
}
