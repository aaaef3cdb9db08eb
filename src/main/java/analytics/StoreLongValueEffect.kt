package analytics

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Writes the EasyDens heartbeat interval under PreferenceKeys.easyDens1HeartbeatTimeInterval; null
 * removes it, so the app config's default applies again.
 */
class StoreLongValueEffect(val value: Long?, repository: SettingsRepository) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        if (value != null) {
            preferences[PreferenceKeys.easyDens1HeartbeatTimeInterval] = value
        } else {
            preferences.remove(PreferenceKeys.easyDens1HeartbeatTimeInterval)
        }
    }
}
