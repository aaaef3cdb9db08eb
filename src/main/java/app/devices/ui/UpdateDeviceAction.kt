/*
 * Sets the instrument's measurement unit to the label and saves it. Then it creates an ingestion
 * endpoint for the instrument's type and that label.
 */
package app.devices.ui

import app.data.model.InstrumentEntity

internal class UpdateDeviceAction constructor(
    private val info: InstrumentEntity,
    private val label: String,
    private val owner: InstrumentsSettingsViewModel
) {
    public suspend fun run() {
        info.measurementUnit = this.label
        owner.settingsRepository.update(this.info)
        owner.userPreferences.createIngestionEndpoint(this.info.instrumentType, this.label)
    }
}
