package app.data.repository

import analytics.SecondaryDensityUnitWriter
import analytics.SettingsRepository
import analytics.StoreFermentationEffect
import analytics.StoreMeasureDeviceEffect
import analytics.StoreStoredFloatEffect
import analytics.WriteFirstBooleanOption
import android.content.Context
import app.data.model2.GlobalSettings
import app.data.model2.MeasureTypeSettings
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.Logger2
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.RecordingLabelRepositoryImpl
import app.feed.LocalDao
import app.feed.LogRepository
import com.jalrezo.masterapp.enums.LogLevel
import concurrency.AwaitUtil

class SyncService(
        private val context: Context,
        private val logger: LogRepository,
        private val preferences: UserProvider,
        private val apiService: ApiService,
        private val localStore: LocalDao,
        private val database: ProjectDataRepositoryImpl,
        private val cache: AbvRecordingRepository,
        private val calculator: RecipeRepositoryImpl,
        private val converter: RecordingLabelRepositoryImpl,
        private val dataRepository2: SettingsRepository
) {

    var syncInProgress = false
    var enabled = false
        private set

    suspend fun syncFromRemote() {
        try {
            // This local preferences shadows the constructor's preferences property for the rest
            // of the try block.
            val preferences = apiService.getUserPreferences().getOrThrow()
            loadGlobalSettings(preferences)
            // A remote result with no app section is handled by syncUserPreferences, like a failed
            // fetch.
            if (preferences.app == null) {
                syncUserPreferences()
            }
        } catch (e: Exception) {
            (logger as Logger2).log("syncFromRemotePreferences failed: $e", LogLevel.error, "SyncService", null)
            syncUserPreferences()
        }
        // Reached after a successful fetch or the fallback, but not if syncUserPreferences throws;
        // only then does enabled become true.
        enabled = true
    }

    suspend fun pushSettings(settings: MeasureTypeSettings) {
        // alphaValue is narrowed to Float, so extra precision is lost; each write is awaited in
        // turn.
        AwaitUtil.withDispatcher(dataRepository2.dispatcher, StoreStoredFloatEffect(settings.alphaValue.toFloat(), null))
        AwaitUtil.withDispatcher(dataRepository2.dispatcher, StoreFermentationEffect(settings.alcoholMethod, null))
        dataRepository2.saveUnit(settings.primaryUnit)
        AwaitUtil.withDispatcher(dataRepository2.dispatcher, SecondaryDensityUnitWriter(settings.secondaryUnit, null))
        applyUnitParams(settings.unitParameters)
    }

    suspend fun pushDeviceSettings(settings: GlobalSettings) {
        AwaitUtil.withDispatcher(dataRepository2.dispatcher, WriteFirstBooleanOption(settings.highResolution, null))
        dataRepository2.saveMeasurementMode(settings.measurementMode)
        dataRepository2.saveTemperatureUnit(settings.temperatureUnit)

        // Devices without a value are skipped
        settings.devices.forEach { (key, value) ->
            value?.let { AwaitUtil.withDispatcher(dataRepository2.dispatcher, StoreMeasureDeviceEffect(key, it, null)) }
        }
    }
}
