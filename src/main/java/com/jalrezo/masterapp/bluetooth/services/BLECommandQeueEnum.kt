/*
 * Bluetooth LE operation kinds, each carrying its name as a string.
 */
package com.jalrezo.masterapp.bluetooth.services

import androidx.annotation.Keep

@Keep
enum class BLECommandQeueEnum(val string: String) {
    READ(string = "READ"),
    WRITE(string = "WRITE"),
    NOTIFY(string = "NOTIFY")
}
