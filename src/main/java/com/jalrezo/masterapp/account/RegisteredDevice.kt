/*
 * Pairs a Device with an isLoading flag, compared and copied as a data class.
 */
package com.jalrezo.masterapp.account

import com.jalrezo.masterapp.data.model.remote.Device

data class RegisteredDevice(val device: Device, val isLoading: Boolean)
