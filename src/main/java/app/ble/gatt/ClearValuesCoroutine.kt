/*
 * Writes UserConnectedWriter(2, null) into the settings data store in a single edit transaction.
 */
package app.ble.gatt

import analytics.UserConnectedWriter
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

suspend fun BluetoothRepository.onBatteryEmpty2(

) {
    dataStoreRepository.dataStore.edit(UserConnectedWriter(2, null) as suspend (MutablePreferences) -> Unit)
}
