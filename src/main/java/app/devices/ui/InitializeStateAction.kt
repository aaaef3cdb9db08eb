/*
 * Refreshes the view model's data, then emits DataRefreshed, so listeners see the event only after
 * the refresh.
 */
package app.devices.ui

import app.devices.model.DataRefreshed

internal class InitializeStateAction constructor(
    private val owner: InstrumentsSettingsViewModel
) {
    suspend fun run() {
        this.owner.refreshData()
        this.owner.events.emit(DataRefreshed)
    }
}
