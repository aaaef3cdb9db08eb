package app.ble.gatt

import analytics.UserConnectedWriter
import androidx.datastore.preferences.core.edit

suspend fun BluetoothRepository.onBatteryEmpty2(

) {
    // Writes UserConnectedWriter(2) into the preferences DataStore through edit.
    firebaseApp.scope.edit(UserConnectedWriter(2))
}
