package app.tilt

import app.brewing.TiltColorParser
import app.data.model.InstrumentEntity
import com.jalrezo.masterapp.enums.TiltColor

/** The colour a Tilt hydrometer reports in its metadata, or null for other instruments. */
object TiltColorMapper {
    fun toTiltColor(instrument: InstrumentEntity): TiltColor? =
        TiltColorParser.parseTiltColor(instrument.metadata["TiltColor"] as? String)
}
