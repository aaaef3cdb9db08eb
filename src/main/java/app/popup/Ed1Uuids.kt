package app.popup

import com.jalrezo.homebrew.bluetooth.services.ED1GattConstants

/**
 * The EasyDens gen 1 measurement service, its characteristics and the OS reply flag, as the
 * legacy app's ED1GattConstants define them.
 */
object Ed1Uuids {
    val service = ED1GattConstants.UUID_SERVICE_MEASUREMENT
    val parameter = ED1GattConstants.UUID_CHARACTERISTIC_PARAMETER
    val temperature = ED1GattConstants.UUID_CHARACTERISTIC_TEMPERATURE
    val osCommand = ED1GattConstants.UUID_CHARACTERISTIC_OS_COMMAND
    val osReply = ED1GattConstants.UUID_CHARACTERISTIC_OS_REPLY
    val heartbeat = ED1GattConstants.UUID_CHARACTERISTIC_HEARTBEAT
    val replyFlag = ED1GattConstants.NO_ERROR_REPLY
}
