/*
 * Waits one second on a Handler created on the calling thread, then calls getState on the
 * callback's service.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.os.Handler

internal class ServiceDiscoveredRunnable(private val gattService: BluetoothGattService?, private val callback: EasyDensGen2ServiceCallback, private val gatt: BluetoothGatt?) : Runnable {
    override fun run() {
        Handler().postDelayed({
            callback.service.getState()
        }, 1000)
    }
}
