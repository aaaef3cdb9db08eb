package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/**
 * Composable close button for the recordings bottom sheet.
 *
 * 1. A [Box] of fixed height spans the full width of the sheet.
 * 2. The [Box] has padding applied for consistent spacing within the sheet's layout.
 * 3. The icon is aligned to the center-start of the [Box].
 * 4. An [Icon] is displayed using the "ic_baseline_close" drawable.
 * 5. The [onCloseClick] callback is invoked when the icon is clicked.
 *
 * @param onCloseClick Callback invoked when the close button is clicked.
 */
@Composable
fun RecordingsCloseButton(onCloseClick: () -> Unit) {
    // 1. Container holding the close button
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            // 2. Padding for consistent spacing within the sheet
            .padding(horizontal = dimensionResource(id = R.dimen.padding_standard))
            .padding(top = 8.dp)
    ) {
        // Only the icon is clickable, not the full-width row. Height 48dp minus the 8dp top
        // padding leaves 40dp, so the icon is centered within that 40dp and not the whole row.
        Icon(
            // 4. Close icon from drawable resources
            painter = painterResource(id = R.drawable.ic_baseline_close),
            contentDescription = "Close Button Icon",
            tint = colorResource(id = R.color.fontGhostSmallButton),
            // 3. Align the icon to the center-start of the Box
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable {
                    // Every tap calls the callback, including repeated taps before the sheet
                    // closes.
                    onCloseClick()
                }
        )
    }
}
