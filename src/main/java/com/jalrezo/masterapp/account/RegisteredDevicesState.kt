package com.jalrezo.masterapp.account

/**
 * Immutable snapshot of the device list, the continue permission and a loading flag.
 */
data class RegisteredDevicesState(
    val registeredDevices: List<RegisteredDevice>?,
    val allowContinue: Boolean,
    val loading: Boolean = false,
)
