/*
 * Account action that asks to remove one given registered device.
 */
package com.jalrezo.masterapp.account

import com.jalrezo.masterapp.data.model.remote.Device

data class RemoveRegisteredDevice(val registeredDevice: Device) : AccountAction
