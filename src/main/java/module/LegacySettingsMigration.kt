package module

import analytics.SettingsRepository
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import kotlinx.coroutines.CoroutineScope

/**
 * Carries the measurement mode and temperature unit of the old preferences over into the settings
 * store. The last argument stands for the continuation of the generated form and is unused.
 */
class LegacySettingsMigration(
    private val repository: SettingsRepository,
    private val measurementMode: MeasurementMode,
    private val temperatureUnit: TemperatureUnit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.saveMeasurementMode(measurementMode)
        repository.saveTemperatureUnit(temperatureUnit)
    }
}
