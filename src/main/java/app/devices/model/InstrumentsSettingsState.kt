package app.devices.model

import app.data.model.InstrumentEntity
import app.units.SetupUnit

/** The instrument settings screen: the instrument shown, its measurement unit and a running refresh. */
data class InstrumentsSettingsState(
    val instrument: InstrumentEntity? = null,
    val unit: SetupUnit? = null,
    val isLoading: Boolean = false,
)

/** What the instrument settings screen sends to its view model, or hears back from it. */
interface InstrumentsSettingsEvent

data object DeleteInstrumentEvent : InstrumentsSettingsEvent

data object RefreshEvent : InstrumentsSettingsEvent

data class UnitSelectedEvent(val unit: SetupUnit) : InstrumentsSettingsEvent

/** Sent once the first refresh of the screen has finished. */
data object DataRefreshed : InstrumentsSettingsEvent
