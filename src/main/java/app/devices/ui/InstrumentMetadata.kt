package app.devices.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.brewing.instrumentNameLabel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.InstrumentType

/** The rows shown for an instrument that sent no metadata: its type's name and its connection status. */
fun InstrumentType.defaultMetadata(context: Context, state: InstrumentConnectionState): List<@Composable () -> Unit> =
    listOf<@Composable () -> Unit>(
        instrumentNameLabel(context, this),
        { keyValue(key = stringResource(R.string.instrument_status_title), value = context.getString(state.title)) },
    )
