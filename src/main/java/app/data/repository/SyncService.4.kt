package app.data.repository

import android.content.Context
import android.os.CancellationSignal

import analytics.SettingsRepository
import app.core.AppContext

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.jalrezo.masterapp.data.db.dao.DeviceDao_Impl
import com.jalrezo.masterapp.data.db.dao.DeviceQueryCallable
import com.jalrezo.masterapp.data.model.remote.UserPreferences
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

import app.data.model.Device2
import app.data.model2.AppSettings
import app.data.model2.GlobalSettings
import app.data.model2.MeasureTypeSettings
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.data.repository2.RecordingLabelRepositoryImpl
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LogRepository
import app.feed.LocalDao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first

/**
 * Gathers local measurement settings and stored devices into UserPreferences and uploads them
 * through apiService.
 */
class SyncService(
    private val context: Context,
    private val apiService: ApiService,
    private val dataRepository: StyleDeviceDaoHolder,
    private val localStore: LocalDao,
    private val dataRepository2: SettingsRepository,
    private val cache: AbvRecordingRepository,
    private val database: ProjectDataRepositoryImpl,
    private val globalSource: RecordingLabelRepositoryImpl,
    private val converter: RecordingCustomValueRepositoryImpl,
    private val calculator: RecipeRepositoryImpl,
    private val preferences: UserProvider,
    private val logger: LogRepository,
) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var syncInProgress = false

    /**
     * Starts false, so syncUserPreferences does nothing until a caller turns it on.
     */
    var enabled = false

    /** Collects the local settings and known devices and uploads them as user preferences; a failed upload is logged. */
    suspend fun syncUserPreferences() {
        // When disabled, nothing is read and nothing is uploaded.
        if (!enabled) return
        val storedDevices =
            try {
                // All stored devices, most recently connected first
                val deviceDao = dataRepository.deviceDao as DeviceDao_Impl
                // The query has no bind arguments, hence the argument count of 0.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM device ORDER BY lastConnectedAt DESC", 0)
                val cancellationSignal = CancellationSignal()
                CoroutinesRoom.execute(
                    deviceDao.db,
                    false,
                    cancellationSignal,
                    DeviceQueryCallable(deviceDao, query, 1),
                ) as List<Device2>
            } catch (e: Throwable) {
                // Any failure here, including the cast of the result, gives null. It is treated as
                // an empty device list below, so the upload still goes ahead.
                null
            }
        // Devices whose serial number cannot be resolved are dropped. The rest keep the query's
        // order.
        val devices =
            (storedDevices ?: emptyList()).mapNotNull { it.resolveSerialNumber(dataRepository2) }
        // Collect per-unit param values for units that declare configurable params
        val densityUnitParams = mutableMapOf<String, Double?>()
        // Units without a configurable parameter add no entry, so the map may be empty.
        UnitEnum.getAvailableUnits(MeasureType.densitymeter, context).forEach { unit ->
            val param = unit.configurableParameter(AppContext.get())
            if (param != null) {
                // Keys have the form "<unit name>_param_<preferencesKey>".
                densityUnitParams["${unit.name}_param_${param.preferencesKey}"] =
                    dataRepository2.unitParameter(unit).first().toDouble()
            }
        }
        val refractoUnitParams = mutableMapOf<String, Double?>()
        UnitEnum.getAvailableUnits(MeasureType.refractometer, context).forEach { unit ->
            val param = unit.configurableParameter(AppContext.get())
            if (param != null) {
                refractoUnitParams["${unit.name}_param_${param.preferencesKey}"] =
                    dataRepository2.unitParameter(unit).first().toDouble()
            }
        }
        // Each first() takes a single current value from its flow and suspends until one is
        // emitted.
        val abvMethod = dataRepository2.currentAbvMethod().first()
        // A stored method outside availableMethods() is sent as null, and the rest of the settings
        // are still uploaded.
        val supportedAbvMethod =
            if (ABVCalculationMethod.availableMethods().contains(abvMethod)) abvMethod else null
        val densitySettings =
            MeasureTypeSettings(
                dataRepository2.primaryValue.first().toDouble(),
                dataRepository2.secondaryValue.first().toDouble(),
                dataRepository2.tertiaryValue.first(),
                dataRepository2.densityFermentation().first(),
                dataRepository2.getUnitFor(MeasureType.densitymeter),
                dataRepository2.getSecondaryUnitFor(MeasureType.densitymeter),
                densityUnitParams,
            )
        val refractoSettings =
            MeasureTypeSettings(
                dataRepository2.primaryValue.first().toDouble(),
                dataRepository2.secondaryValue.first().toDouble(),
                dataRepository2.tertiaryValue.first(),
                dataRepository2.refractometerFermentation().first(),
                dataRepository2.getUnitFor(MeasureType.refractometer),
                dataRepository2.getSecondaryUnitFor(MeasureType.refractometer),
                refractoUnitParams,
            )
        val pressureUnit = dataRepository2.pressureUnit().first()
        val colorUnit = dataRepository2.colorUnit().first()
        val appSettings =
            AppSettings(densitySettings, refractoSettings, supportedAbvMethod, colorUnit, pressureUnit)
        val isPhysicalDevice = dataRepository2.isPhysicalDevice().first()
        val measurementMode = dataRepository2.measurementMode().first()
        val temperatureUnit = dataRepository2.temperatureUnit().first()
        val preferences =
            UserPreferences(
                appSettings,
                GlobalSettings(
                    isPhysicalDevice,
                    measurementMode,
                    temperatureUnit,
                    devices,
                ),
            )
        // A thrown exception becomes null here. Only a failure carried inside the returned result
        // reaches the log.
        val result =
            try {
                apiService.syncPreferences(preferences)
            } catch (e: Throwable) {
                null
            }
        result?.exceptionOrNull()?.let { e ->
            logger.log(
                "Failed syncing user preferences with error: ${e.message}",
                LogLevel.error,
                "SyncService",
                null,
            )
        }
    }
}
