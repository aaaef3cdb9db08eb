/*
 * Reloads an instrument by address and replaces the instrument in the UI state with it. Other
 * fields of the state are kept.
 */
package app.devices.ui

internal class UpdateStateAction constructor(
    private val owner: InstrumentsSettingsViewModel,
    private val address: String
) {
    public suspend fun run() {
        val stateFlow = this.owner.uiStateFlow
        while (true) {
            val value = stateFlow.value
            val value2 = value
            // The database lookup repeats on every failed compareAndSet, so each retry also picks
            // up the newest record.
            val refreshed = this.owner.settingsRepository
                .instrumentDao
                .findById(this.address)

            if (stateFlow.compareAndSet(
                    value2, value2.copy(instrument = refreshed)
                )) {
                break
            }
        }
    }
}
