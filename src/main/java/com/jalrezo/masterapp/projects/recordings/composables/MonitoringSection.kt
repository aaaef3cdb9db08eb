/*
 * Renders a labeled row for choosing how monitoring readings are aggregated, using the same layout
 * and open-flag pattern as the device row. The current AggregateType supplies the label, and
 * tapping the label sets the caller-owned expandedState to true. SegmentedControl receives every
 * AggregateType, the flag and a setter for it. The pick goes back through onToggle, so the label
 * only updates once the caller passes a new sectionTitle.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.brewing.AggregateType
import app.ui.components2.AppText
import uicomponents.SegmentedControl
import com.jalrezo.masterapp.R

@Composable
fun MonitoringSection(
    sectionTitle: AggregateType,
    onToggle: (AggregateType) -> Unit,
    expandedState: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.padding_standard),
            vertical = dimensionResource(R.dimen.padding_list)
        ).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(stringResource(R.string.monitoring_readings))
        Box {
            // The click only opens; setting expandedState back to false is left to
            // SegmentedControl through scanDevicesAndUpdate.
            Row (
                modifier = Modifier.clickable { expandedState.value = true }
            ) {
                // Unlike the device row, there is no fallback here: sectionTitle must carry a
                // valid string resource.
                val interval = stringResource(sectionTitle.stringResId)
                AppText(text = interval)

                Icon(
                    painter = painterResource(id = R.drawable.ios_chevron_updown),
                    contentDescription = "dropdown expand"
                )
            }
            // No device is involved in this choice, so deviceName is null.
            SegmentedControl(

                items = AggregateType.entries,
                deviceName = null,
                deviceSelected = expandedState.value,
                sectionInfo = sectionTitle,
                onSectionSelected = onToggle,
                scanDevicesAndUpdate = { expandedState.value = it },
            )
        }
    }
}
