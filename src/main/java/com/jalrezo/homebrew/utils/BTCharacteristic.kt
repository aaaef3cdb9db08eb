package com.jalrezo.homebrew.utils

import java.util.UUID

class BTCharacteristic {

    companion object {
        /**
         * No control flags set.
         */
        val ED1_CONTROL_BYTE_DEFAULT: Byte = 0x00

        /**
         * Standard Bluetooth Gatt UUIDs
         */
        val STR_NAME_CHAR_UUID = "2a00"
        /**
         * Same value as ED1_UUID_CHARACTERISTIC_BATTERY_LEVEL, kept as a string; keep both in
         * step.
         */
        val STR_BATTERY_CHAR_UUID = "00002a19-0000-1000-8000-00805f9b34fb"

        /**
         * Standard Device Information Service UUIDs
         */
        val STR_SERIAL_NR_CHAR_UUID = "00002a25-0000-1000-8000-00805f9b34fb"
        val STR_HARDWARE_REV_CHAR_UUID = "00002a27-0000-1000-8000-00805f9b34fb"
        val STR_FIRMWARE_REV_CHAR_UUID = "00002a26-0000-1000-8000-00805f9b34fb"
        val STR_SOFTWARE_REV_CHAR_UUID = "00002a28-0000-1000-8000-00805f9b34fb"
        val STR_MANUFACTURER_NAME_CHAR_UUID = "00002a29-0000-1000-8000-00805f9b34fb"
        val STR_MODEL_NR_CHAR_UUID = "00002a24-0000-1000-8000-00805f9b34fb"

        /**
         * RPC request characteristic UUIDs
         */
        val STR_RPC_REQUEST_CHAR_UUID = "41500003-d3d9-11e4-b7a4-0002a5d5c51b"
        /**
         * Same 41500003 prefix as above with a different base suffix; the other *2 constants
         * follow the same pattern.
         */
        val STR_RPC_REQUEST_CHAR_UUID2 = "41500003-d278-11eb-b8bc-0242ac130003"

        /**
         * The result of notifications of RPC command will be sent to this UUID
         */
        val STR_RPC_REPLY_CHAR_UUID = "41500004-d3d9-11e4-b7a4-0002a5d5c51b"
        val STR_RPC_REPLY_CHAR_UUID2 = "41500004-d278-11eb-b8bc-0242ac130003"

        /**
         * Temperature sensor measurement will be notification sent through this UUID
         */
        val STR_TEMPERATURE_CHAR_UUID = "41500002-d3d9-11e4-b7a4-0002a5d5c51b"
        val STR_TEMPERATURE_CHAR_UUID2 = "41500002-d278-11eb-b8bc-0242ac130003"

        /**
         * Density sensor measurement will be notification sent through this UUID
         */
        val STR_DENSITY_CHAR_UUID = "41500001-d3d9-11e4-b7a4-0002a5d5c51b"
        val STR_DENSITY_CHAR_UUID2 = "41500001-d278-11eb-b8bc-0242ac130003"


        /**
         * All commands that can be sent with the control point and the
         * corresponding RPC values
         */
        val BYTE_LED_INTENSITY = 5.toByte()
        /**
         * Opcodes are single signed bytes, so values above 127 would wrap negative when passed
         * through toByte().
         */
        val BYTE_GET_LED_INTENSITY = 15.toByte()
        val BYTE_TEST_ERROR = 103.toByte()
        val BYTE_SET_ADJUSTMENT = 100.toByte()
        val BYTE_GET_STATE = 3.toByte()
        val BYTE_SET_STAND_BY_TIME = 9.toByte()
        val BYTE_GET_STAND_BY_TIME = 16.toByte()
        val BYTE_SET_SERIAL_NUMBER = 101.toByte()
        val BYTE_SET_ZERO_ADJUSTMENT = 8.toByte()
        val BYTE_GET_ZERO_ADJUSTMENT = 17.toByte()
        val BYTE_GET_ERROR_DETAILS = 12.toByte()
        val BYTE_RESET_TO_FACTORY = 10.toByte()

        /**
         * The RPC value to receive the adjustment points
         */
        val BYTE_GET_ADJUSTMENT = 4.toByte()

        /**
         * To start a normal measurement
         */
        val BYTES_START_MEAS_NORMAL = byteArrayOf(1.toByte(), 0.toByte())

        /**
         * To start an adjustment measurement
         */
        val BYTES_START_MEAS_ADJUSTMENT = byteArrayOf(1.toByte(), 1.toByte())

        /**
         * To stop a normal measurement
         */
        val BYTES_STOP_MEAS_NORMAL = byteArrayOf(2.toByte())

        /**
         * Clear last error
         */
        val BYTES_CLEAR_ERROR = byteArrayOf(11.toByte())

        /**
         * Power off the device
         */
        val BYTES_POWER_OFF = byteArrayOf(7.toByte())

        /**
         * Get the current state
         */
        val BYTES_GET_STATE = byteArrayOf(BYTE_GET_STATE)

        /**
         * Reset watchdog
         */
        val BYTES_WATCH_DOG = byteArrayOf(102.toByte())

        /**
         * Severe error command
         */
        val BYTES_SERVERE_ERROR = byteArrayOf(104.toByte())

        /**
         * One-byte payloads for the opcodes above, sent with no argument bytes.
         */
        val BYTES_GET_ADJUSTMENT = byteArrayOf(BYTE_GET_ADJUSTMENT)

        val BYTES_SET_SERIAL_NUMBER = byteArrayOf(BYTE_SET_SERIAL_NUMBER)

        val BYTES_SET_ZERO_ADJUSTMENT = byteArrayOf(BYTE_SET_ZERO_ADJUSTMENT)

        val BYTES_GET_ZERO_ADJUSTMENT = byteArrayOf(BYTE_GET_ZERO_ADJUSTMENT)

        val BYTES_GET_ERROR_DETAILS = byteArrayOf(BYTE_GET_ERROR_DETAILS)

        val BYTES_RESET_TO_FACTORY = byteArrayOf(BYTE_RESET_TO_FACTORY)

        val BYTES_GET_LED_INTENSITY = byteArrayOf(BYTE_GET_LED_INTENSITY)

        val BYTES_GET_STAND_BY_TIME = byteArrayOf(BYTE_GET_STAND_BY_TIME)


        /**
         * EasyDens One constants
         */
        /**
         * EasyDens manufacturer naming
         */
        val ED1_MANUFACTURER_ANTON_PAAR = "Anton PAAR"


        /**
         * EasyDens device name
         */
        val ED1_DEVICE_NAME_EASYDENS: CharSequence = "EasyDens BLE"


        /**
         * Control bytes of the EasyDens One communication protocol
         */
        val ED1_CONTROL_BYTE_EXPEDITED: Byte = 0x80.toByte()      //1000 0000
        /**
         * Flags occupy separate bits and can be ORed together; a message that is both first and
         * last block carries 0x60.
         */
        val ED1_CONTROL_BYTE_FIRST_BLOCK: Byte = 0x40               //0100 0000
        val ED1_CONTROL_BYTE_LAST_BLOCK: Byte = 0x20                //0010 0000

        /**
         * Return codes of a command
         */
        val ED1_NO_ERROR_NO_REPLY: Byte = 0x00      // everything should be ok, but no reply data
        /**
         * Bit 0 marks reply data and bit 1 marks an error, so 0x03 sets both.
         */
        val ED1_NO_ERROR_REPLY: Byte = 0x01         // everything should be ok, reply data is available
        val ED1_ERROR_NO_REPLY: Byte = 0x02         // a error occurred during processing
        val ED1_ERROR_REPLY: Byte = 0x03            // a error occurred during processing with a reply

        /**
         * Client characteristic configuration descriptor
         */
        val ED1_UUID_CHARACTERISTIC_CONFIGURATION =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /**
         * Suffixes appended to the short UUIDs
         */
        private var UUID_SUFFIX_DEVICE_INFO = "-0000-1000-8000-00805f9b34fb"
        /**
         * Both suffixes must stay declared above the UUIDs built from them, because companion
         * properties initialise in declaration order. Reassigning these vars later does not change
         * UUIDs already built.
         */
        private var UUID_SUFFIX_CUSTOM = "-d3d9-11e4-b7a4-0002a5d5c51b"


        /**
         * Device Information Service -> DIS
         * Available Characteristics:
         *    Serial Number String
         *    Hardware Revision String
         *    Firmware Revision String
         *    Software Revision String
         *    Manufacturer Name String
         *    Model Number String
         */
        val ED1_UUID_SERVICE_DEVICE_INFORMATION =
            UUID.fromString("0000180a" + UUID_SUFFIX_DEVICE_INFO)

        /**
         * Built by concatenation, so "00002a25" plus the suffix gives
         * "00002a25-0000-1000-8000-00805f9b34fb".
         */
        val ED1_UUID_CHARACTERISTIC_SERIAL_NUMBER_STRING =
            UUID.fromString("00002a25" + UUID_SUFFIX_DEVICE_INFO)

        val ED1_UUID_CHARACTERISTIC_HARDWARE_REVISION_STRING =
            UUID.fromString("00002a27" + UUID_SUFFIX_DEVICE_INFO)

        val ED1_UUID_CHARACTERISTIC_FIRMWARE_REVISION_STRING =
            UUID.fromString("00002a26" + UUID_SUFFIX_DEVICE_INFO)

        val ED1_UUID_CHARACTERISTIC_SOFTWARE_REVISION_STRING =
            UUID.fromString("00002a28" + UUID_SUFFIX_DEVICE_INFO)

        val ED1_UUID_CHARACTERISTIC_MANUFACTURER_NAME_STRING =
            UUID.fromString("00002a29" + UUID_SUFFIX_DEVICE_INFO)

        val ED1_UUID_CHARACTERISTIC_MODEL_NUMBER_STRING =
            UUID.fromString("00002a24" + UUID_SUFFIX_DEVICE_INFO)


        /**
         * Defines the battery service of the EasyDens One
         */
        val ED1_UUID_SERVICE_BATTERY =
            UUID.fromString("0000180f" + UUID_SUFFIX_DEVICE_INFO)

        val ED1_UUID_CHARACTERISTIC_BATTERY_LEVEL =
            UUID.fromString("00002a19" + UUID_SUFFIX_DEVICE_INFO)


        /**
         * Defines all measurement services and characteristics of the EasyDens One
         */
        val ED1_UUID_SERVICE_MEASUREMENT =
            UUID.fromString("41500000" + UUID_SUFFIX_CUSTOM)

        /**
         * Same value as STR_DENSITY_CHAR_UUID, built as a UUID; keep both in step.
         */
        val ED1_UUID_CHARACTERISTIC_PARAMETER =
            UUID.fromString("41500001" + UUID_SUFFIX_CUSTOM)

        /**
         * Same value as STR_TEMPERATURE_CHAR_UUID.
         */
        val ED1_UUID_CHARACTERISTIC_TEMPERATURE =
            UUID.fromString("41500002" + UUID_SUFFIX_CUSTOM)

        /**
         * Same value as STR_RPC_REQUEST_CHAR_UUID.
         */
        val ED1_UUID_CHARACTERISTIC_OS_COMMAND =
            UUID.fromString("41500003" + UUID_SUFFIX_CUSTOM)

        /**
         * Same value as STR_RPC_REPLY_CHAR_UUID.
         */
        val ED1_UUID_CHARACTERISTIC_OS_REPLY =
            UUID.fromString("41500004" + UUID_SUFFIX_CUSTOM)

        val ED1_UUID_CHARACTERISTIC_HEARTBEAT =
            UUID.fromString("41500005" + UUID_SUFFIX_CUSTOM)



        /**
         * Limits for sample IDs and log numbers
         */
        val ED1_SAMPLE_ID_MAX_LIMIT = 100

        /**
         * The thresholds must stay ascending (980 < 990 < 999) so the first warning precedes the
         * second and both precede the limit.
         */
        val ED1_LOG_LIMIT_FIRST_WARNING = 980
        val ED1_LOG_LIMIT_SECOND_WARNING = 990
        val ED1_LOG_LIMIT = 999
    }
}
