/*
 * Mirrors the BluetoothGattCallback events method for method, so each event can be forwarded
 * unchanged to one implementation. Every GATT object parameter is nullable, so implementations
 * must handle null.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

/**
 * The GATT events BluetoothEasyDensService hands on to the service of the connected generation.
 */
interface EasyDensGenGattCallback {
    fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int)
    fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int)
    fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int)
    fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int)
    /**
     * Unlike the other events, this one carries no status, because a notification or indication
     * has no result code.
     */
    fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?)
    fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int)
    fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int)
    fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int)
}
