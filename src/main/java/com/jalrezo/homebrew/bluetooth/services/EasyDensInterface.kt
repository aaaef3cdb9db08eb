/*
 * Listener for device events: every method has an empty default body, so implementers override
 * only the events they need.
 */
package com.jalrezo.homebrew.bluetooth.services

interface EasyDensInterface {
    fun receivedDensity(value: Double) {}
    fun receivedTemperature(value: Double) {}
    fun verifiedDevice() {}
    fun deviceReady() {}
    fun zeroAdjustmentFinished(status: Int) {}
    fun resetToFactorySettingsFinished(status: Int) {}
}
