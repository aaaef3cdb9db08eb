/*
 * Sends a command like ED1Command does, but encrypts the payload first and writes it without
 * asking for a write response. Only payloads of at most 18 bytes are sent; longer ones return
 * false without writing. The callback is notified after each single-block attempt, whether or not
 * the write happened.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import com.jalrezo.homebrew.utils.CryptoUtil
import com.jalrezo.homebrew.utils.Let
import com.jalrezo.homebrew.utils.extentArray

class ED2Command(characteristic: BluetoothGattCharacteristic?, bg: BluetoothGatt?,
                 private val data: ByteArray, private val callback: CommandCallback): Command {

    private var bg: BluetoothGatt? = bg
    private var characteristic: BluetoothGattCharacteristic? = characteristic
    private var firstPart: Boolean = true

    override fun run(): Boolean {
        // The limit is checked against the plain data, before encryption.
        if(data.size <= 18){
            return sendSingleBlock()
        }


        return false
    }

    private fun sendSingleBlock(): Boolean {
        // Stays false unless the Let.check block runs and the write succeeds.
        var runned = false
        Let.check(CryptoUtil.encrypt(data), characteristic){
            encrypted, characteristic ->
                val value = encrypted.extentArray(byteArrayOf(0x80.toByte(), encrypted.size.toByte()))
                runned = send(value)
        }
        callback.runnedCommand(this)
        return runned
    }

    private fun send(value: ByteArray): Boolean {
        characteristic?.value = value
        // The write type is set again on every send, so the write is queued without waiting for
        // the device to confirm it.
        characteristic?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        return bg?.writeCharacteristic(characteristic) ?: false
    }
}
