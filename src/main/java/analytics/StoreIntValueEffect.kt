package analytics

import androidx.datastore.preferences.core.MutablePreferences

/** Writes the debug battery value under PreferenceKeys.debugBatteryValue; -1 stands for unset. */
class StoreIntValueEffect(val value: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.debugBatteryValue] = value
    }
}
