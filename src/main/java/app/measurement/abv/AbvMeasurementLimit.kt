package app.measurement.abv

import analytics.SettingsRepository
import app.capture.getAppConfig
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The free ABV measurements: without premium, at most appConfig.allowedFreeABVMeasurements
 * finished measurements within the last appConfig.allowedFreeABVMeasurementsIntervalMs.
 */
val SettingsRepository.hasMeasurementsLeft: Flow<Boolean>
    get() = combine(hasPremium, abvFlow) { premium, timestamps ->
        val appConfig = JalreZoApp.getAppConfig()
        val since = System.currentTimeMillis() - appConfig.allowedFreeABVMeasurementsIntervalMs
        premium || timestamps.count { (it.toLongOrNull() ?: 0L) > since } < appConfig.allowedFreeABVMeasurements
    }

/** Counts one finished ABV measurement against the free ones. */
suspend fun SettingsRepository.countAbvMeasurement() = appendTimestamp(System.currentTimeMillis())
