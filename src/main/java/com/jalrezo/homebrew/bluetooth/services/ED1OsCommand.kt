/*
 * Pairs each device OS command with its one-byte code and looks a command up from a received code.
 */
package com.jalrezo.homebrew.bluetooth.services

enum class ED1OsCommand(val code: Byte) {
    SET_MODE(1),
    GET_MODE(2),
    SET_TEMPERATURE_UNIT(3),
    GET_TEMPERATURE_UNIT(4),
    GET_SERIAL_NUMBER(5),
    GET_ADJUSTMENT(6),
    SET_BACKLIGHT(7),
    POWER_OFF(8),
    ZERO_ADJUSTMENT(9),
    GET_FIRMWARE_STATUS(10),
    GET_FIRMWARE_VERSION(11),
    STOP_FIRMWARE_UPDATE(12),
    STOP_HEARTBEAT_CONTOL(13),
    /**
     * Codes jump from 13 to 100, and 107 has no entry, so getCommand(107) returns null.
     */
    SET_ADJUSTMENT(100 ),
    SET_SERIAL_NUMBER(101),
    START_FIRMWARE_UPDATE(102),
    BLE_SET_CONFIG(103),
    ENABLE_MODE(104),
    GET_ENABLE_CODE(105),
    START_MLDP(106),
    RESET_TO_FACTORY_DEFAULT(108);
    companion object{
        /**
         * Scans every entry in order; unlike Condition's lookup it returns null when no code
         * matches, so callers must handle a missing command.
         */
        fun getCommand(code: Byte): ED1OsCommand?{
            ED1OsCommand.values().forEach {
                if(it.code == code){
                    return it
                }
            }
            return null
        }
    }
}
