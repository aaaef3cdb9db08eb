package com.jalrezo.masterapp.ui.device

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.DeviceItemRow
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.TiltColor

/** The Bluetooth instruments' option of the add-device screen: one row that opens their connect screen. */
@Composable
fun AddDeviceOptions(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(modifier = modifier) {
        DeviceItemRow(
            imageId = DeviceType.ED2.getDeviceIcon(),
            isSelected = false,
            subtitleId = R.string.anton_paar,
            color = TiltColor.red,
            showDivider = false,
            onClick = onClick
        )
    }
}
