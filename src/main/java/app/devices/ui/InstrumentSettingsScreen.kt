package app.devices.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * The instrument settings screen as the settings fragment shows it while the full screen
 * (InstrumentScreens.kt) is not in the build: a spinner text until the view model supplies an
 * instrument, then its name and measurement unit.
 */
@Composable
fun instrumentScreen(viewModel: InstrumentsSettingsViewModel, onBack: () -> Unit) {
    val state by viewModel.uiStateFlow.collectAsState()
    val instrument = state.instrument
    Column {
        if (instrument == null) {
            Text("…")
        } else {
            Text(instrument.displayName)
            Text(instrument.measurementUnit ?: "")
        }
    }
}
