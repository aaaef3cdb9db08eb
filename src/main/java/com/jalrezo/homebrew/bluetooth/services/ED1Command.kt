/*
 * Sends one command payload to the device by writing it to a GATT characteristic, headed by a
 * control byte and a length byte. run() handles only payloads of at most 18 bytes and returns
 * false for longer ones without writing anything. The callback hears about each attempted write,
 * whatever its result.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log

class ED1Command(characteristic: BluetoothGattCharacteristic?, bg: BluetoothGatt?,
                 private val data: ByteArray, private val callback: CommandCallback): Command {

    private var bg: BluetoothGatt? = bg
    private var characteristic: BluetoothGattCharacteristic? = characteristic
    private var firstPart: Boolean = true

    override fun run(): Boolean {
        // 18 data bytes plus the two header bytes make a 20-byte frame.
        if(data.size <= 18){
            return sendSingleBlock()
        }


        return false
    }

    private fun sendSingleBlock(): Boolean {
        // firstPart starts true, so the block is sent with the expedited control byte.
        return send(if(firstPart) ED1GattConstants.CONTROL_BYTE_EXPEDITED else ED1GattConstants.CONTROL_BYTE_LAST_BLOCK, data)
    }

    private fun send(control: Byte, value: ByteArray): Boolean {
        val bytes = ArrayList<Byte>()
        bytes.add(control)
        // The length byte holds the payload size, so a 5-byte payload gives the frame [control, 5,
        // payload...].
        bytes.add(value.size.toByte())
        value.forEach{
            bytes.add(it)
        }
        characteristic?.value = bytes.toByteArray()
        // When the GATT connection is null the result is false instead of an exception.
        val result = bg?.writeCharacteristic(characteristic) ?: false
        Log.d("COMMAND", "run command with bytes $bytes, result = $result")

        callback.runnedCommand(this)
        return result
    }
}
