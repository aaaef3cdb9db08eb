/*
 * Saves the measurement mode and then the temperature unit, as two suspending repository calls in
 * that order.
 */
package app.prefs

import analytics.DataStoreRepository
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit

suspend inline fun saveMeasurementSettings(
    repository: DataStoreRepository,
    mode: MeasurementMode,
    unit: TemperatureUnit
) {
    repository.saveMeasurementMode(mode)
    repository.saveTemperatureUnit(unit)
}
