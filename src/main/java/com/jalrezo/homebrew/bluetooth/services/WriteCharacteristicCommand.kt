/*
 * Command that stores an integer as an unsigned 16-bit value in a characteristic, reports itself
 * to the callback and starts a write, returning false on any exception.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

class WriteCharacteristicCommand(private var characteristic: BluetoothGattCharacteristic?, private var value: Int, private var bg: BluetoothGatt?, private var callback: CommandCallback) : Command {
    override fun run(): Boolean {

        var result = false

        try {
            // Stored little-endian from offset 0, so 300 becomes the bytes 0x2C, 0x01.
            characteristic?.setValue(value, BluetoothGattCharacteristic.FORMAT_UINT16, 0)
            callback!!.runnedCommand(this)
            result = bg?.writeCharacteristic(characteristic) ?: false
        }catch (error: Exception){

        }

        return result
    }
}
