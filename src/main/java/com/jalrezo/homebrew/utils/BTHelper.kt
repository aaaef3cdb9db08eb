/*
 * Wraps the BluetoothGatt calls made on a single characteristic: turning notifications on or off,
 * reading, and writing a byte payload. Every method accepts a nullable gatt and characteristic and
 * returns false when the gatt is null. A true result only means the request was started, because
 * Android reports the outcome later through the gatt callback. Android also runs one GATT
 * operation at a time, so each callback should arrive before the next call.
 */
package com.jalrezo.homebrew.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

import java.util.UUID

class BTHelper {
    companion object {
        @SuppressLint("MissingPermission")
        fun enableCharacteristicNotification(bluetoothGatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?): Boolean {
            return setCharacteristicNotification(bluetoothGatt, characteristic, true)
        }

        @SuppressLint("MissingPermission")
        fun disableCharacteristicNotification(bluetoothGatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?): Boolean {
            return setCharacteristicNotification(bluetoothGatt, characteristic, false)
        }

        /**
         * Notifications need two steps. The local setCharacteristicNotification call only lets the
         * stack deliver incoming values, and the descriptor write tells the remote device to start
         * or stop sending them.
         */
        @SuppressLint("MissingPermission")
        private fun setCharacteristicNotification(bluetoothGatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, enable: Boolean): Boolean {
            // Client Characteristic Configuration descriptor
            val uuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
            characteristic?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            bluetoothGatt?.setCharacteristicNotification(characteristic, enable)
            val descriptor = characteristic?.getDescriptor(uuid)
            // Writing two zero bytes clears the descriptor, which switches off both notification
            // and indication.
            descriptor?.value = if (enable) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE else byteArrayOf(0x00, 0x00)
            return bluetoothGatt?.writeDescriptor(descriptor) ?: false
        }

        @SuppressLint("MissingPermission")
        fun readCharacteristic(bluetoothGatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?): Boolean {
            return bluetoothGatt?.readCharacteristic(characteristic) ?: false
        }

        @SuppressLint("MissingPermission")
        fun startRPCRequest(bluetoothGatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, bytes: ByteArray): Boolean {
            characteristic?.setValue(bytes)
            // With the no-response write type, the device sends no acknowledgement, so a true
            // result does not confirm that the device received the payload.
            characteristic?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            return bluetoothGatt?.writeCharacteristic(characteristic) ?: false
        }

        @SuppressLint("MissingPermission")
        fun write(bluetoothGatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, bytes: ByteArray): Boolean {
            characteristic?.setValue(bytes)
            characteristic?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            return bluetoothGatt?.writeCharacteristic(characteristic) ?: false
        }
    }
}
