/*
 * Shows the page that follows a successful connection. It reads the instrument from the navigation
 * arguments, resolves its display name, reports that name to the activity-scoped DeviceViewModel,
 * and lays out CompletionBody and CompletionContent inside a ContentCard.
 */
package com.jalrezo.masterapp.devices.ui.add

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.devices2.DeviceViewModel
import app.devices.ConnectInstrumentsFragmentArgs
import app.ui.base.BaseComposeFragment
import app.ui.components.ContentCard

@SuppressLint("ComposableNaming")
class ConnectInstrumentsCompletionFragment : BaseComposeFragment<NoViewModel>() {

    /**
     * Activity scope shares this instance with the other fragments of the same activity, so the
     * connection report is visible beyond this page.
     */
    private val deviceViewModel by activityViewModels<DeviceViewModel>()
    override val viewModel by viewModels<NoViewModel>()

    private val args by navArgs<ConnectInstrumentsFragmentArgs>()

    @SuppressLint("CompositionLocalNaming")
    @Composable
    override fun ComposeView() {
        // The name comes from string resources, so the value reported below is the localized text
        // rather than the resource id. Because the effect is keyed on it, a different name would
        // start the report again.
        val instrumentName = stringResource(args.instrument.nameStringId)
        // Reported once, when the page first shows, not on each redraw.
        LaunchedEffect(instrumentName) { deviceViewModel.onInstrumentConnected(instrumentName) }
        ContentCard({ item { CompletionBody(args.instrument, instrumentName) } }) {
            CompletionContent(viewModel)
        }
    }
}
