/*
 * Exposes device registration as a suspending extension on RegisteredDevicesViewModel.
 */
package com.jalrezo.masterapp.account

suspend fun RegisteredDevicesViewModel.registerDeviceBlock() {
    registerDevice()
}
