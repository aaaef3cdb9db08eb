/*
 * Keeps service identifiers as UUID strings: three in full 128-bit form and one in short form.
 */
package com.jalrezo.homebrew.utils

class BTService {
    companion object {
        val STR_MEASUREMENT_SERV_UUID = "41500000-d3d9-11e4-b7a4-0002a5d5c51b"
        val STR_BATTERY_SERV_UUID = "0000180f-0000-1000-8000-00805f9b34fb"
        val STR_DEVICE_INFO_SERV_UUID = "0000180a-0000-1000-8000-00805f9b34fb"
        val STR_GENERIC_ACCESS = "1800"
    }
}
