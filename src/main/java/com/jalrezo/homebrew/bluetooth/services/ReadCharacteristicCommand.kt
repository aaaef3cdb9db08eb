/*
 * Command that reports itself to the callback and then requests a read of the characteristic,
 * returning false when no GATT connection is held.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

class ReadCharacteristicCommand(private var characteristic: BluetoothGattCharacteristic?, private var bg: BluetoothGatt?, private var callback: CommandCallback) : Command {
    override fun run(): Boolean {
        callback!!.runnedCommand(this)
        return bg?.readCharacteristic(characteristic) ?: false
    }
}
