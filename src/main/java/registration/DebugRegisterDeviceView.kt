/*
 * Shows the view model's device state and turns each input into an event on that view model. Name
 * edits, UUID regeneration and check-in all go through onEvent, and the screen redraws from
 * whatever state the view model publishes next.
 */
package registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.device.CheckinEvent
import app.device.DeviceName
import app.device.DeviceViewModel
import app.device.RegenerateUuidEvent
import com.jalrezo.masterapp.R

/**
 * Debug screen: registers this phone with the backend under an editable name and UUID and shows
 * the backend's answer.
 */
@Composable
fun DebugRegisterDeviceView(
    navigateUp: (() -> Unit)?,
    viewModel: DeviceViewModel = hiltViewModel(),
) {
    // Recomposes whenever the view model publishes a new device state.
    val device by viewModel.readOnlyDevice.collectAsState()

    Column(modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard))) {
        // The field shows device.deviceName rather than keeping its own text, so a typed character
        // appears only once the view model has stored it in the device state.
        OutlinedTextField(
            value = device.deviceName,
            onValueChange = { name -> viewModel.onEvent(DeviceName().apply { currentName = name }) },
            modifier = Modifier.fillMaxWidth(),
        )
        Text(text = device.uuid.toString(), modifier = Modifier.padding(vertical = 8.dp))
        Button(onClick = { viewModel.onEvent(RegenerateUuidEvent) }) {
            Text(text = stringResource(R.string.debug_regenerate_uuid))
        }
        Button(onClick = { viewModel.onEvent(CheckinEvent) }) {
            Text(text = stringResource(R.string.register_device_debug))
        }
        // Nothing is shown until the device state holds a backend response.
        device.backendResponse?.let { Text(text = it) }
    }
}
