/*
 * Starts an LE scan with the service's callback and posts stopScan after timeout milliseconds,
 * even if no scanner exists.
 */
package com.jalrezo.homebrew.bluetooth.services

class ScanRunnable(private val service: EasyDense2BTService, private val timeout: Long) : Runnable {
    override fun run() {
        service.bluetoothAdapter?.bluetoothLeScanner?.startScan(service.scanCallback)
        service.timeOutHandler?.postDelayed({ service.stopScan() }, timeout)
    }
}
