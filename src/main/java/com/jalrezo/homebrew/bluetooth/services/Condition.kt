/*
 * Maps signed 16-bit status codes from the device to named conditions. Positive codes mark valid
 * or in-progress states and negative codes mark errors.
 */
package com.jalrezo.homebrew.bluetooth.services

enum class Condition(val code: Short) {
    VALID(1),
    PRE_DETERMINED(2),
    SUCCESS(3),
    ACQUISITION(4),
    NO_ADJUSTMENT(-1),
    LOW_VALUE(-2),
    HIGH_VALUE(-3),
    OSCILLATION_ERROR(-4),
    NO_FACTORY_ADJUSTMENT(-5),
    T_MESS_LOW(-6),
    T_MESS_HIGH(-7),
    ADJUSTMENT_INVALID(-8),
    TIME_OUT(-9),
    OUT_OF_RANGE(-10),
    CMD_INVALID((-52).toShort()),
    CMD_NO_VALID_DATA((-53).toShort()),
    CMD_PARAMETER_ERROR((-56).toShort()),
    CMD_OPERATIONAL((-57).toShort()),
    CMD_NO_ADJUSTMENT((-62).toShort()),
    /**
     * Fallback for any code not listed; -32768 is Short.MIN_VALUE.
     */
    INVALID((-32768).toShort());
    companion object{
        /**
         * Scans every entry in order and returns INVALID rather than null when nothing matches, so
         * code 5 yields INVALID.
         */
        fun getConditionForCode(code: Short): Condition{
            Condition.values().forEach {
                if(it.code == code){
                    return it
                }
            }
            return INVALID
        }
    }
}
