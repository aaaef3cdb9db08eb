/*
 * Lists the kinds of command the app can issue to the device: status reads, measurement-mode
 * switches and device actions. The entries only name the commands and carry no codes of their own.
 */
package com.jalrezo.homebrew.bluetooth.services

enum class CommandType{
    HEARTBEAT,
    BATTERY,
    SIGNAL_STRENGTH,
    TEMPERATURE,
    TEMPERATURE_UNIT,
    GET_FIRMWARE_VERSION,
    OS_REPLY,
    PARAMETER,
    SET_MODE_ALCOHOL_1,
    SET_MODE_ALCOHOL_2,
    SET_MODE_DENSITY_GRAMS,
    SET_MODE_PLATO,
    SET_MODE_DENSITY_KG,
    SET_MODE_BRIX,
    SET_MODE_SG,
    SET_MODE_H2SO4,
    SET_MODE_DENSITY_HR,
    SET_MODE_ADJUSTMENT,
    POWER_OFF,
    SET_ZERO_ADJUSTMENT,
    RESET_FACTORY_DEFAULTS,
    ED2_START_MEASUREMENT,
}
