package com.jalrezo.masterapp.devices.ui.connect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.devices.AddDeviceViewModel
import app.ui.components2.AppText
import app.ui.components2.PrimaryRoundButton
import com.jalrezo.masterapp.R

/**
 * The connect step of the add-device flow: the ingestion URL and id created for the instrument,
 * each with a copy button, and Next, which stores the instrument once the endpoint exists.
 */
@Composable
fun ConnectInstrumentsContent(viewModel: AddDeviceViewModel) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard))
    ) {
        AppText(state.ingestionUri)
        PrimaryRoundButton(stringResource(R.string.copy_url)) { clipboard.setText(AnnotatedString(state.ingestionUri)) }
        AppText(state.ingestionId)
        PrimaryRoundButton(stringResource(R.string.copy_id)) { clipboard.setText(AnnotatedString(state.ingestionId)) }
        PrimaryRoundButton(stringResource(R.string.next), enabled = state.ingestionUri.isNotEmpty()) {
            viewModel.saveInstrument(context)
        }
    }
}
