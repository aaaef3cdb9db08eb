package app.popup

import com.jalrezo.homebrew.utils.BTCharacteristic

/**
 * The EasyDens gen 2 RPC commands (plain bytes before encryption), as the legacy app's
 * BTCharacteristic defines them.
 */
object Ed2CommandBytes {
    val START_MEASUREMENT = BTCharacteristic.BYTES_START_MEAS_NORMAL
    val STOP_MEASUREMENT = BTCharacteristic.BYTES_STOP_MEAS_NORMAL
    val GET_LED_INTENSITY = BTCharacteristic.BYTES_GET_LED_INTENSITY
    val GET_STAND_BY_TIME = BTCharacteristic.BYTES_GET_STAND_BY_TIME
    val SET_ZERO_ADJUSTMENT = BTCharacteristic.BYTES_SET_ZERO_ADJUSTMENT
    val GET_ZERO_ADJUSTMENT = BTCharacteristic.BYTES_GET_ZERO_ADJUSTMENT
    val GET_ERROR_DETAILS = BTCharacteristic.BYTES_GET_ERROR_DETAILS
    val RESET_TO_FACTORY = BTCharacteristic.BYTES_RESET_TO_FACTORY
}
