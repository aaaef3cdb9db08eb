package com.jalrezo.masterapp.devices.ui.connect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.devices.AddDeviceViewModel
import app.ui.components2.PrimaryRoundButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * The connect step of the add-device flow: the instrument type's numbered set-up steps with the
 * ingestion endpoint created for it, and Next, which stores the instrument once the endpoint exists.
 */
@Composable
fun ConnectInstrumentsContent(viewModel: AddDeviceViewModel) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard))
    ) {
        // The RAPT Pill is set up with the endpoint's id, the Tilt and the iSpindel with its URL.
        val address = if (state.instrumentType == InstrumentType.raptPill) state.ingestionId else state.ingestionUri
        state.instrumentType.setupSteps(address).forEachIndexed { i, step -> step(i + 1) }
        PrimaryRoundButton(stringResource(R.string.next), enabled = state.ingestionUri.isNotEmpty()) {
            viewModel.saveInstrument(context)
        }
    }
}
