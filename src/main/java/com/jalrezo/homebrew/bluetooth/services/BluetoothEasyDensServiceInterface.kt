/*
 * Declares the callbacks that a Bluetooth device service reports through. They cover scanning,
 * connection changes, GATT service, characteristic and descriptor events, and device results such
 * as battery, signal strength, density and zero adjustment. Every method has an empty default
 * body, so an implementer overrides only the events it needs and the rest are ignored.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import java.util.HashMap

interface BluetoothEasyDensServiceInterface {

    fun deviceReady() {}


    fun onScanStarted() {}


    fun onScanResult(result: ScanResult) {}


    fun onScanFailed(errorCode: Int) {}



    fun onConnecting(gatt: BluetoothGatt?) {}



    fun onConnected(device: BluetoothDevice?) {}



    fun onDisconnected(gatt: BluetoothGatt?) {}



    fun verifiedDevice() {}



    fun bluetoothTurnedOff() {}



    /**
     * Its entries have the same MutableEntry<String, BluetoothDevice> shape that
     * BluetoothDevicesRecyclerViewAdapter.replaceItems accepts.
     */
    fun finishedScanWithoutConnect(listOfDevices: HashMap<String, BluetoothDevice>) {}

    fun onPermissionDenied() {}


    // ****************************************************************************
    // region Commands

    fun onServicesDiscovered(services: MutableList<out BluetoothGattService>?) {}


    /**
     * Every GATT argument here is nullable, so overrides must cope with a null gatt or
     * characteristic.
     */
    fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {}


    fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {}


    fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {}


    fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?) {}


    fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?) {}


    fun verifiedDeviceError() {}


    // endregion Commands
    // ****************************************************************************


    fun onBatteryState(value: Int) {}


    fun onSignalStrength(value: Int) {}


    fun onAllCharacteristicsHandled() {}


    fun measurementStarted() {}


    fun densityReceived() {}


    fun temperatureReceived() {}


    fun resetToFactorySettingsFinished(status: Int) {}


    fun zeroAdjustmentFinished(status: Int) {}


}
