package app.measure

import analytics.SettingsRepository
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.project.MeasureViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The stored settings the measure screen reads and writes. */
val MeasureViewModel.personalising: SettingsRepository
    get() = dataStoreRepository

private val connectAttemptCountKey = intPreferencesKey("connectAttemptCount")
private val appVersionKey = stringPreferencesKey("appVersion")
private val freeMeasurementsKey = stringSetPreferencesKey("freeMeasurements")

/** How often a user without pro features has measured with a connected device. */
val SettingsRepository.connectAttemptCount: Flow<Int>
    get() = dataStore.data.map { it[connectAttemptCountKey] ?: 0 }

suspend fun SettingsRepository.setConnectAttemptCount(count: Int) {
    dataStore.edit { it[connectAttemptCountKey] = count }
}

/** The app version for which the rating prompt was shown last. */
val SettingsRepository.appVersion: Flow<String>
    get() = dataStore.data.map { it[appVersionKey] ?: "" }

suspend fun SettingsRepository.saveAppVersion(version: String) {
    dataStore.edit { it[appVersionKey] = version }
}

/** Start times (epoch milliseconds as text) of the measurements of users without pro features. */
val SettingsRepository.freeMeasurements: Flow<List<String>>
    get() = dataStore.data.map { it[freeMeasurementsKey].orEmpty().toList() }

suspend fun SettingsRepository.addFreeMeasurement(time: String) {
    dataStore.edit { it[freeMeasurementsKey] = it[freeMeasurementsKey].orEmpty() + time }
}

suspend fun SettingsRepository.setFreeMeasurements(times: List<String>) {
    dataStore.edit { it[freeMeasurementsKey] = times.toSet() }
}
