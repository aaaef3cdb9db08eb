package analytics

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** Stores the name the account gave the device with this serial number (read by getDeviceName). */
class StoreMeasureDeviceEffect(
    private val serialNumber: String,
    private val name: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey("deviceNameBySerial$serialNumber")] = name
    }
}
