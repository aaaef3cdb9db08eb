/*
 * Holds integer constants per measurement unit that are passed to stringify when values are
 * formatted, as the temperature code does for Celsius, Fahrenheit and detailed output.
 */
package com.jalrezo.homebrew.utils

class UnitDecimalConstants {
    companion object {

        val BRIX = 1
        val ALCOHOL_VOLUME = 1
        val ALCOHOL_WEIGHT = 1
        val SPECIFIC_GRAVITY = 3
        val PLATO = 1
        val DENSITY = 3
        val DETAILED = 15
        val CELSIUS = 1
        val FAHRENHEIT = 2
        val DETAILED_TEMP = 15
        val FERMENTATION_ABV_BEER = 1
        val FERMENTATION_ATTENUATION_BEER = 0
    }
}
