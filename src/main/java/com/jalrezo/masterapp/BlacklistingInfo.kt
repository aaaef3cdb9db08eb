/*
 * Pairs a device address with its blacklisting state and the device's blacklist details.
 */
package com.jalrezo.masterapp

data class BlacklistingInfo(
    val deviceAddress: String,
    val blacklistingState: BlacklistingState,
    val blacklistedDeviceInfo: BlacklistedDeviceInfo
)
