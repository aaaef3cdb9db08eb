/*
 * Renders the registered-devices screen from flags and state, handing user actions back through
 * the callbacks. While loading is true only a loading indicator is shown. Otherwise a column shows
 * either an empty-list label or the device list, followed by the continue and logout buttons.
 */
package com.jalrezo.masterapp.account

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components2.AppText
import app.ui.theme.Dimens
import com.jalrezo.masterapp.AppResources

@Composable
fun AnimatedContentScope.RegisteredDevicesContent(
    loading: Boolean,
    state: RegisteredDevicesState,
    busy: Boolean,
    onRemoveDevice: (Device) -> Unit,
    onContinue: () -> Unit,
    onLogout: () -> Unit,
) = if (loading) {
    LoadingIndicator()
} else {
    Column(modifier = Modifier) {
        // Only a non-null empty list shows the label. A null list goes to the list branch, where
        // orEmpty() turns it into no rows.
        if (state.registeredDevices?.isEmpty() == true) {
            AppText.Label(
                text = stringResource(AppResources.string.no_registered_devices),
                modifier = Modifier.padding(Dimens.padding).fillMaxSize(),
            )
        } else {
            RegisteredDevicesList(
                modifier = Modifier.fillMaxSize(),
                devices = state.registeredDevices.orEmpty(),
                onRemove = onRemoveDevice,
            )
        }
        // Action buttons are centred below the device list
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Continue needs both the state's permission and no operation in progress, while
            // logout only checks busy.
            ContinueButton(
                enabled = state.allowContinue && !busy,
                busy = busy,
                onClick = onContinue
            )
            LogoutButton(enabled = !busy, onClick = onLogout)
        }
    }
}
