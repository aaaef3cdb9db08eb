/*
 * Int command values for SmartRef device control, each read through value.
 */
package com.jalrezo.masterapp.bluetooth.constants

import androidx.annotation.Keep

object SmartRefConstants {
    @Keep
    enum class ControlCommand(val value: Int) {
        powerOff(0x00010000),
        startSingleMeasurement(0x00030000),
        startAdjustment(0x00030100),
        startTemperatureMeasurement(0x00040100);
    }
}
