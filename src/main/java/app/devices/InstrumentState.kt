package app.devices

import app.units.SetupUnit
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * The add-device flow's state: the ingestion endpoint created for [instrumentType] and the unit
 * ([apiInstrument]) the instrument is set up with.
 */
data class InstrumentState(
    val ingestionUri: String,
    val ingestionId: String,
    val instrumentType: InstrumentType,
    val apiInstrument: SetupUnit?,
)
