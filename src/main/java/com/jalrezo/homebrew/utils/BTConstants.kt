/*
 * Holds fixed values for the Bluetooth side of the app: a scan period, a target device identifier,
 * service and characteristic identifiers written as short lowercase hex strings, a measurement
 * command value, and the numeric result codes of remote commands with readable messages.
 * ErrorCode.getErrorString is the only logic here, turning a result code into text.
 */
package com.jalrezo.homebrew.utils

class BTConstants {
    companion object {
        // Bluetooth
        val BLUETOOTH_SCAN_TIME_PERIOD: Long = 3000
        val TARGET_BLUETOOTH_DEVICE_ADDRESS = "EF:C5:25:30:35:F6"
        val BT_SERV_DEVICE_INFORMATION_STRING = "180a"
        val BT_SERV_BATTERY_STRING = "180f"

        val BT_CHARA_SERIAL_NR_HEX_STRING = "2a25"
        val BT_CHARA_HARDWARE_REV_HEX_STRING = "2a27"
        val BT_CHARA_FIRMWARE_REV_HEX_STRING = "2a26"
        val BT_CHARA_SOFTWARE_REV_HEX_STRING = "2a28"
        val BT_CHARA_MANUFACTURER_NAME_HEX_STRING = "2a29"
        val BT_CHARA_MODEL_NR_HEY_STRING = "2a24"
        val BT_CHARA_BATTERY_HEX_STRING = "2a19"

        val BT_START_MEAS = 0x1000
    }

    class ErrorCode {
        companion object {
            /**
             * The codes run consecutively from 0 to 5, and each one matches exactly one branch of
             * getErrorString.
             */
            val CMD_OK = 0
            val CMD_INVALID = 1
            val CMD_NOT_ALLOWED = 2
            val CMD_NOT_VALID_DATA = 3
            val CMD_PENDING = 4
            val CMD_NO_ADJUSTMENT = 5

            val CMD_OK_STR = "Command was OK."
            val CMD_INVALID_STR = "Command was not recognised by Firmware."
            val CMD_NOT_ALLOWED_STR = "Command was recognised, but state machine refuses state change."
            val CMD_NOT_VALID_DATA_STR = "The data supplied with the command (parameters) are not recognised by Firmware."
            val CMD_PENDING_STR = "A new rpc request was sent to EasyDens, while the latter is still processing the last request. " +
                    "The rpc request was ignored."
            val CMD_NO_ADJUSTMENT_STR = "An RPC request was sent to EasyDens that cannot be serviced because the device has no adjustment data stored."

            /**
             * Compares the code with each constant in turn and returns the matching message. Any
             * other value, such as -1 or 6, gives "Not defined." instead of throwing, so a caller
             * may pass any Int.
             */
            fun getErrorString(code: Int): String {
                return if (code == CMD_OK) {
                    CMD_OK_STR
                } else if (code == CMD_INVALID) {
                    CMD_INVALID_STR
                } else if (code == CMD_NOT_ALLOWED) {
                    CMD_NOT_ALLOWED_STR
                } else if (code == CMD_NOT_VALID_DATA) {
                    CMD_NOT_VALID_DATA_STR
                } else if (code == CMD_PENDING) {
                    CMD_PENDING_STR
                } else if (code == CMD_NO_ADJUSTMENT) {
                    CMD_NO_ADJUSTMENT_STR
                } else {
                    "Not defined."
                }
            }
        }
    }
}
