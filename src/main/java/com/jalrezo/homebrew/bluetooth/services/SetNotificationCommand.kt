/*
 * Command that switches change reports for a characteristic by enabling them locally and writing
 * the standard Client Characteristic Configuration descriptor. run picks the notification,
 * indication or all-zero value from enabled and the device version, writes the descriptor, then
 * reports itself to the callback. hui prepares the same descriptor but writes nothing.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.util.Log
import java.util.UUID

class SetNotificationCommand(var characteristic: BluetoothGattCharacteristic?, var enabled: Boolean, var bg: BluetoothGatt?, var easyDensVersion : Int, private var callback: CommandCallback) : Command {


    override fun run(): Boolean {
        val descriptorUIDStr = "00002902-0000-1000-8000-00805f9b34fb"
        val descriptorUID: UUID?

        descriptorUID = UUID.fromString(descriptorUIDStr)

        characteristic?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        // Local notification is always turned on with true; only the descriptor value follows
        // enabled.
        bg?.setCharacteristicNotification(characteristic, true)
        val descriptor = characteristic?.getDescriptor(descriptorUID)
        if (descriptor != null) {
            // Two zero bytes in this descriptor turn off both notifications and indications.
            val b = byteArrayOf(0, 0)
            descriptor.value = if (enabled) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE else b
        }

        // version 1 devices use indications instead of notifications
        if (easyDensVersion == 1 && enabled && descriptor != null)
            // This overwrites the notification value set above.
            descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE

        Log.d("NOTIFICATION", "send notific: descr id: ${descriptor?.uuid?.toString() ?: "Not defined"}")
        // False when no connection is held; otherwise whatever writeDescriptor returns.
        val result = bg?.writeDescriptor(descriptor) ?: false
        // Unlike the read and write commands, the callback is told only after the write is issued.
        callback!!.runnedCommand(this)
        Log.d("SENDNOTICIFATION", "for ${characteristic?.uuid
                ?: "Uid not defined"}, result: $result")
        return result
    }

    fun hui(): Unit {
        val descriptorUIDStr = "00002902-0000-1000-8000-00805f9b34fb"
        val descriptorUID: UUID?

        descriptorUID = UUID.fromString(descriptorUIDStr)

        characteristic?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        bg?.setCharacteristicNotification(characteristic, true)
        val descriptor = characteristic?.getDescriptor(descriptorUID)
        if (descriptor != null) {
            val b = byteArrayOf(0, 0)
            descriptor.value = if (enabled) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE else b
        }

        if (descriptor != null) {
            // The indication value replaces the earlier one whenever a descriptor exists, whatever
            // enabled or the version.
            descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        }

        callback.runnedCommand(this)

    }

}
