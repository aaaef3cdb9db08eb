/*
 * Command codes for the ED1OS device, each stored as a single Byte; the trailing comments give the
 * decimal value of codes from 0x64 up.
 */
package com.jalrezo.masterapp.bluetooth.constants

import androidx.annotation.Keep

@Keep
enum class ED1OSCommand(val code: Byte) {
    SET_MODE(0x01),
    GET_MODE(0x02),
    SET_TEMPERATURE_UNIT(0x03),
    GET_TEMPERATURE_UNIT(0x04),
    GET_HARDWARE_PART_NUMBER(0x05),
    GET_ADJUSTMENT(0x06),
    SET_BACKLIGHT(0x07),
    POWER_OFF(0x08),
    ZERO_ADJUST(0x09),
    GET_FIRMWARE_STATUS(0x0A),
    GET_FIRMWARE_VERSION(0x0B),
    STOP_FIRMWARE_UPDATE(0x0C),
    ENABLE_HEARTBEAT(0x0D),
    /**
     * Codes jump from 0x0D to 0x64 and skip 0x6B, so they do not follow the enum ordinals.
     */
    SET_ADJUSTMENT(0x64), // (100)
    SET_SERIAL_NUMBER(0x65), // (101)
    START_FIRMWARE_UPDATE(0x66), // (102)
    BLE_SET_CONFIG(0x67), // (103)
    ENABLE_MODE(0x68), // (104)
    GET_ENABLE_CODE(0x69), // (105)
    START_MLDP(0x6A), // (106)
    RESET_FACTORY_ZERO_ADJUST(0x6C); // (108)

    companion object
}
