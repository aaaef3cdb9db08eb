/*
 * Loads an instrument by key and puts it into the UI state together with the setup unit that
 * matches its measurement unit.
 */
package app.devices.ui

import app.devices.model.InstrumentsSettingsState

internal class SetupUnitLookupAction constructor(
    private val owner: InstrumentsSettingsViewModel,
    private val key: String
) {
    suspend fun run() {
        val refreshedInstrument = this.owner
            .settingsRepository
            .instrumentDao
            .findById(this.key)
        val uiStateFlow = this.owner.uiStateFlow
        // The unit is recomputed on every retry, though it depends only on the loaded instrument;
        // compareAndSet fails and loops when another update changed the state in between.
        do {
            val currentInfo: InstrumentsSettingsState = uiStateFlow.value
            val setupUnit = refreshedInstrument?.let {
                val setupUnits = it.instrumentType?.setupUnits
                if (setupUnits != null) {
                    // The first unit whose apiName equals measurementUnit wins; the unit is null
                    // when the instrument, its type, setup units, units list or a match is
                    // missing.
                    setupUnits.units?.find { unit ->
                        unit.apiName() == refreshedInstrument.measurementUnit
                    }
                } else {
                    null
                }
            }
        } while (!uiStateFlow.compareAndSet(
                currentInfo,
                currentInfo.copy(instrument = refreshedInstrument, unit = setupUnit)
            ))
    }
}
