/*
 * Names the device commands, from adjustment and stand-by time settings to factory reset and
 * starting a measurement.
 */
package com.jalrezo.homebrew.bluetooth.services

enum class CommandState {

    SET_ADJ,
    GET_ADJ,
    GET_STATE,
    SET_STAND_BY_TIME,
    SET_SERIAL_NR,
    SET_ZERO_ADJ,
    GET_ERROR_DETAILS,
    RESET_TO_FACTORY_SETTINGS,
    GET_LED_INTENSITY,
    GET_STAND_BY_TIME,
    GET_ZERO_ADJUSTMENT,
    CLEAR_ERROR,
    START_MEAS
}
