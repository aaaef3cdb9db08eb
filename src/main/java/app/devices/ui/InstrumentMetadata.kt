package app.devices.ui

import android.content.Context
import androidx.compose.runtime.Composable
import app.brewing.connectionStatusLabel
import app.brewing.instrumentNameLabel
import com.jalrezo.masterapp.enums.InstrumentType

/** The rows shown for an instrument that sent no metadata: its type's name and the pending status. */
fun InstrumentType.defaultMetadata(context: Context): List<@Composable () -> Unit> =
    listOf(instrumentNameLabel(context, this), connectionStatusLabel(context))
