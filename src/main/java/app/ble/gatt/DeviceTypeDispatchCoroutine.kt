/*
 * Records the connected device's type value in the settings data store, then uses a second edit to
 * run one of three analytics writers with true, chosen by the type's enum position. Any other
 * position writes nothing more. Each edit suspends until its transaction completes, so the two
 * writes run one after the other.
 */
package app.ble.gatt

import analytics.EasyDensGenOneWriter
import analytics.EasyDensGenTwoWriter
import analytics.SmartRefWriter
import app.ble.device.BleDevice
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.dispatchDeviceType(
    device: BleDevice,
    repository: BluetoothRepository

) {
    // The type of the instrument connected last, read back as SettingsRepository.deviceType.
    repository.dataStoreRepository.dataStore.edit { it[intPreferencesKey("deviceType")] = device.type.type }
    // Branches on the enum ordinal, not on the stored type value, so changing the enum's order
    // changes which writer runs.
    when (device.type.ordinal) {
        0 -> repository.dataStoreRepository.dataStore.edit(EasyDensGenOneWriter(true, null) as suspend (MutablePreferences) -> Unit)
        1 -> repository.dataStoreRepository.dataStore.edit(EasyDensGenTwoWriter(true, null) as suspend (MutablePreferences) -> Unit)
        2 -> repository.dataStoreRepository.dataStore.edit(SmartRefWriter(true, null) as suspend (MutablePreferences) -> Unit)
        else -> Unit
    }
}
