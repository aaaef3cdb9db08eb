/*
 * Gathers the fixed values used to talk to the device over Bluetooth LE: the control bytes that
 * head each written frame, reply and error flag values, the advertised device name, GATT service
 * and characteristic UUIDs, and sample and log limits. Standard UUIDs are built by appending the
 * Bluetooth base UUID tail to a 16-bit number. The measurement service and its characteristics
 * share a separate custom tail. ED1Command picks its control byte from here, and ED2Command writes
 * the same value as CONTROL_BYTE_EXPEDITED as a literal.
 */
package com.jalrezo.homebrew.bluetooth.services

import java.util.UUID

class ED1GattConstants {
    companion object {
        /**
         * The non-default control bytes each set a different single high bit: 0x80, 0x40 and 0x20.
         */
        val CONTROL_BYTE_DEFAULT: Byte = 0x00
        val CONTROL_BYTE_FIRST_BLOCK: Byte = 0x40
        val CONTROL_BYTE_LAST_BLOCK: Byte = 0x20
        /**
         * 0x80 is above Byte.MAX_VALUE, so it needs toByte() and is stored as -128.
         */
        val CONTROL_BYTE_EXPEDITED: Byte = 0x80.toByte()

        /**
         * The four values are the combinations of two bit flags: bit 0 means a reply follows and
         * bit 1 means an error. For example, 3 is both an error and a reply.
         */
        val NO_ERROR_NO_REPLY: Byte = 0x00
        val NO_ERROR_REPLY: Byte = 0x01
        val ERROR_NO_REPLY: Byte = 0x02;
        val ERROR_REPLY: Byte = 0x03;
        val MANUFACTURER_ANTON_PAAR = "Example Instruments"

        val DEVICE_NAME_EASYDENS: CharSequence = "EasyDens BLE"

        /**
         * Bluetooth base UUID tail; with it, a 16-bit assigned number such as 180a becomes a full
         * 128-bit UUID.
         */
        private val UUID_SUFFIX_DEVICE_INFO = "-0000-1000-8000-00805f9b34fb"
        /**
         * Tail shared by the custom measurement service and its characteristics.
         */
        private val UUID_SUFFIX_CUSTOM = "-d3d9-11e4-b7a4-0002a5d5c51b"
        /**
         * Characteristic Configuration UUID
         */
        val UUID_CHARACTERISTIC_CONFIGURATION = UUID.fromString("00002902$UUID_SUFFIX_DEVICE_INFO")

        /**
         * Device Information Service UUIDs
         */
        val UUID_SERVICE_DEVICE_INFORMATION = UUID.fromString("0000180a$UUID_SUFFIX_DEVICE_INFO")
        val UUID_CHARACTERISTIC_SERIAL_NUMBER_STRING = UUID.fromString("00002a25$UUID_SUFFIX_DEVICE_INFO")

        val UUID_CHARACTERISTIC_HARDWARE_REVISION_STRING = UUID.fromString("00002a27$UUID_SUFFIX_DEVICE_INFO")

        val UUID_CHARACTERISTIC_FIRMWARE_REVISION_STRING = UUID.fromString("00002a26$UUID_SUFFIX_DEVICE_INFO")
        val UUID_CHARACTERISTIC_SOFTWARE_REVISION_STRING = UUID.fromString("00002a28$UUID_SUFFIX_DEVICE_INFO")
        val UUID_CHARACTERISTIC_MANUFACTURER_NAME_STRING = UUID.fromString("00002a29$UUID_SUFFIX_DEVICE_INFO")
        val UUID_CHARACTERISTIC_MODEL_NUMBER_STRING = UUID.fromString("00002a24$UUID_SUFFIX_DEVICE_INFO")

        /**
         * Battery Service UUIDs
         */
        val UUID_SERVICE_BATTERY = UUID.fromString("0000180f$UUID_SUFFIX_DEVICE_INFO")
        val UUID_CHARACTERISTIC_BATTERY_LEVEL = UUID.fromString("00002a19$UUID_SUFFIX_DEVICE_INFO")

        /**
         * Measurement Service UUIDs
         */
        val UUID_SERVICE_MEASUREMENT = UUID.fromString("41500000$UUID_SUFFIX_CUSTOM")
        /**
         * The custom characteristics differ only in the last digit of their first group, which
         * runs from 1 to 5.
         */
        val UUID_CHARACTERISTIC_PARAMETER = UUID.fromString("41500001$UUID_SUFFIX_CUSTOM")
        val UUID_CHARACTERISTIC_TEMPERATURE = UUID.fromString("41500002$UUID_SUFFIX_CUSTOM")
        val UUID_CHARACTERISTIC_OS_COMMAND = UUID.fromString("41500003$UUID_SUFFIX_CUSTOM")
        val UUID_CHARACTERISTIC_OS_REPLY = UUID.fromString("41500004$UUID_SUFFIX_CUSTOM")
        val UUID_CHARACTERISTIC_HEARTBEAT = UUID.fromString("41500005$UUID_SUFFIX_CUSTOM")

        /**
         * Specific Fields
         */
        val SAMPLE_ID_MAX_LIMIT = 100
        /**
         * The log thresholds rise in order: a first warning at 980, a second at 990, and the cap
         * at 999.
         */
        val LOG_LIMIT_FIRST_WARNING = 980
        val LOG_LIMIT_SECOND_WARNING = 990
        val LOG_LIMIT = 999
    }
}
