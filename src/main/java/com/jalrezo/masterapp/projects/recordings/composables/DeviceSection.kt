/*
 * Renders a labeled row that shows the current device filter and a control for changing it.
 * Tapping the name and chevron sets the caller-owned selectedDeviceState flag to true.
 * SegmentedControl reads that flag as deviceSelected and can write it back through
 * scanDevicesAndUpdate. The chosen DeviceFilter is passed up through onDeviceClick rather than
 * stored here, so the label changes only when the caller recomposes with a new sectionInfo.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import android.content.Context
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
import app.ui.components2.AppText
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import recordingfilters.DeviceFilter
import uicomponents.SegmentedControl

@Composable
fun DeviceSection(
    devices: List<DeviceType>,
    context: Context,
    sectionInfo: DeviceFilter,
    onDeviceClick: (DeviceFilter) -> Unit,
    selectedDeviceState: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.padding_standard),
            vertical = dimensionResource(R.dimen.padding_list)
        ).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(stringResource(R.string.device))
        Box {
            // Clicking only ever sets the flag to true; any later change to it comes through
            // scanDevicesAndUpdate.
            Row (
                modifier = Modifier.clickable { selectedDeviceState.value = true }
            ) {
                // Falls back to the first non-AP device's short name, then to "not defined"
                val deviceName = stringResource(
                    sectionInfo.stringResId
                        ?: devices.firstOrNull {
                            // For example, with no stringResId and devices [AP, X], X's
                            // deviceNameShort is shown; an empty list or one holding only AP
                            // devices shows not_defined.
                            !it.isApDevice
                        }?.deviceNameShort
                        ?: R.string.not_defined
                )

                AppText(text = deviceName)

                Icon(
                    painter = painterResource(id = R.drawable.ios_chevron_updown),
                    contentDescription = "dropdown expand"
                )
            }
            // Same first non-AP device as the label fallback, but resolved through context with
            // getDeviceName; null when the list is empty or holds only AP devices, and that null
            // is passed on as is.
            val devicesWithoutApDevices =
                devices.firstOrNull {
                    !it.isApDevice
                }?.getDeviceName(context)

            // Every DeviceFilter constant is offered, whatever devices the list holds.
            SegmentedControl(
                items = DeviceFilter.entries,
                deviceName = devicesWithoutApDevices,
                deviceSelected = selectedDeviceState.value,
                scanDevicesAndUpdate = { selectedDeviceState.value = it },
                sectionInfo = sectionInfo,
                onSectionSelected = onDeviceClick,
            )
        }
    }

}
