/*
 * Defines the listener contract through which the Bluetooth service reports scan, connection,
 * measurement and GATT events. Every method has an empty default body, so an implementer overrides
 * only the events it needs.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import java.util.HashMap

interface EasyDense2BTServiceCallback {
    fun onScanStarted() {}
    fun onScanResult(result: ScanResult) {}
    fun onScanFailed(errorCode: Int) {}
    fun onPermissionDenied() {}
    fun onConnecting(gatt: BluetoothGatt?) {}
    fun onConnected(device: BluetoothDevice?) {}
    fun onDisconnected(gatt: BluetoothGatt?) {}
    fun bluetoothTurnedOff() {}
    fun finishedScanWithoutConnect(listOfDevices: HashMap<String, BluetoothDevice>) {}
    fun temperatureReceived() {}
    fun densityReceived() {}
    fun onBatteryState(value: Int) {}
    fun onSignalStrength(value: Int) {}
    /**
     * Both the list and its entries are nullable, so implementers must check for null before
     * walking the services.
     */
    fun onServicesDiscovered(services: List<BluetoothGattService?>?) {}
    fun measurementStarted() {}
    fun onAllCharacteristicsHandled() {}

    /**
     * These GATT hooks take a nullable gatt and a nullable characteristic or descriptor, so read
     * values only after null checks.
     */
    fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {}
    fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {}
    fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {}
    fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?) {}
    fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?) {}

}
