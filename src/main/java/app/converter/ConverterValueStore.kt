package app.converter

import analytics.PreferenceKeys
import analytics.SettingsRepository
import androidx.datastore.preferences.core.edit

/** Stores the wort-correction factor that the converter shows, read back through zalraNexFactor. */
suspend fun SettingsRepository.saveConverterValue(value: Double) {
    dataStore.edit { it[PreferenceKeys.zalraNexFactor] = value.toRawBits() }
}
