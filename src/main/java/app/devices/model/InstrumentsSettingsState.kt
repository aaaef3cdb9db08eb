package app.devices.model

import app.brewing.SetupUnits
import app.data.model.InstrumentEntity
import app.units.SetupUnit

/** The instrument settings screen: the instrument shown, its measurement unit and a running refresh. */
data class InstrumentsSettingsState(
    val instrument: InstrumentEntity? = null,
    val unit: SetupUnit? = null,
    val isLoading: Boolean = false,
    val isPending: Boolean = false,
) {
    val isRefreshing: Boolean get() = isLoading
    val selectedUnit: SetupUnit? get() = unit
    /** The units the instrument's type can measure in; none for a type without them. */
    val units: SetupUnits? get() = instrument?.instrumentType?.setupUnits
}

/** What the instrument settings screen sends to its view model, or hears back from it. */
interface InstrumentsSettingsEvent

data object DeleteInstrumentEvent : InstrumentsSettingsEvent

data object RefreshEvent : InstrumentsSettingsEvent

data class UnitSelectedEvent(val unit: SetupUnit) : InstrumentsSettingsEvent

/** Sent once the first refresh of the screen has finished. */
data object DataRefreshed : InstrumentsSettingsEvent

/** Sent once the instrument is deactivated and its local row deleted: the screen closes. */
data object InstrumentRemoved : InstrumentsSettingsEvent
