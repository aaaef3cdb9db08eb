/*
 * Rows of the recording-source list, each either an instrument type or a cloud instrument, drawn
 * by SourceRow as an icon beside a title across the full width.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.model.InstrumentEntity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType

/** One instrument type whose recordings can be chosen. */
@Composable
fun DeviceTypeItem(type: DeviceType, onClick: () -> Unit) {
    SourceRow(type.getDeviceIcon(), stringResource(type.getDeviceName()), onClick)
}

/** One cloud instrument whose readings can be chosen. */
@Composable
fun InstrumentItem(instrument: InstrumentEntity, onClick: (InstrumentEntity) -> Unit) {
    // The icon comes from the instrument's device type; the click passes the instrument back.
    SourceRow(instrument.instrumentType.deviceType.getDeviceIcon(), instrument.displayName) { onClick(instrument) }
}

@Composable
private fun SourceRow(icon: Int?, title: String, onClick: () -> Unit) {
    // Clickable comes before the padding, so the padded area also takes the click; the same
    // dimension sets the gap between icon and title.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = dimensionResource(R.dimen.padding_standard)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
    ) {
        // A null icon leaves only the title; the image has no content description, since the title
        // names the row.
        icon?.let { Image(painterResource(it), null, Modifier.size(40.dp)) }
        Text(title)
    }
}
