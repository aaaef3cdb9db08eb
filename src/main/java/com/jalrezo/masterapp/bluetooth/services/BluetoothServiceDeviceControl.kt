/*
 * Lists device control items; ordinals follow declaration order, so reordering changes them.
 */
package com.jalrezo.masterapp.bluetooth.services

import androidx.annotation.Keep

@Keep
enum class BluetoothServiceDeviceControl {
    deviceState,
    deviceControlPoint,
    statusLed,
    standByTime,
    deviceError,
    deviceWarning
}
