/*
 * Converts and formats temperatures by the unit mode stored through SharedPreferencesUtil, taking
 * input as Celsius and converting only for display. getUnit and getTempeartureUnitForGraph pick a
 * label string for the stored mode. getTemperatureValue converts to Fahrenheit only when that mode
 * is set. getTemperatureString chains that conversion with stringify and reads its settings
 * through MainActivity.instance, so that instance must exist before it is called.
 */
package com.jalrezo.homebrew.utils

import android.app.Activity
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import java.util.Locale

class TemperatureUnitUtil {
    companion object {

        val MODE_CELSIUS = "MODE_CELSIUS"
        val MODE_FAHRENHEIT = "MODE_FAHRENHEIT"

        fun getUnit(activity: Activity): String {
            val temperatureUnit = SharedPreferencesUtil.getTemperatureUnit(activity)
            return when {
                temperatureUnit == MODE_CELSIUS -> activity.getString(R.string.general_grad_celsius)
                temperatureUnit == MODE_FAHRENHEIT -> activity.getString(R.string.general_grad_fahrenheit)
                else -> "Not defined"
            }
        }

        /**
         * Returns temp unchanged for Celsius or any unrecognised mode; under MODE_FAHRENHEIT, 20.0
         * becomes 68.0.
         */
        fun getTemperatureValue(activity: Activity, temp: Double): Double {
            val temperatureUnit = SharedPreferencesUtil.getTemperatureUnit(activity)
            return when {
                temperatureUnit == MODE_FAHRENHEIT -> toFahrenheit(temp)
                else -> temp
            }
        }

        fun toCelsius(fahrenheit: Double): Double {
            // Example: 212 gives ((212 - 32) * 5) / 9 = 100.
            return ((fahrenheit - 32) * 5) / 9
        }

        fun toFahrenheit(celsius: Double): Double {
            return ((celsius * 9) / 5) + 32
        }

        fun getTempeartureUnitForGraph(activity: Activity): String {

            val temperatureUnit = SharedPreferencesUtil.getTemperatureUnit(activity)

            // The Celsius label is the default, so an unknown stored mode still yields Celsius
            // here, while getUnit returns a fixed text instead.
            var selectedUnit = activity.getString(R.string.chart_temperature_celsius)

            if (temperatureUnit == MODE_CELSIUS) {
                selectedUnit = activity.getString(R.string.chart_temperature_celsius)
            } else if (temperatureUnit == MODE_FAHRENHEIT) {
                selectedUnit = activity.getString(R.string.chart_temperature_fahrenheit)
            }
            return selectedUnit
        }

        /**
         * Expects Celsius input.
         */
        fun getTemperatureString(temp: Double, locale: Locale = Locale.getDefault()): String {
            var temp = temp
            var stringTemperatureUnit = ""
            temp = getTemperatureValue(MainActivity.instance, temp)
            val temperatureUnit = SharedPreferencesUtil.getTemperatureUnit(MainActivity.instance)

            stringTemperatureUnit = temp.stringify(UnitDecimalConstants.CELSIUS, locale = locale)

            if (temperatureUnit == MODE_FAHRENHEIT) {
                stringTemperatureUnit = temp.stringify(UnitDecimalConstants.FAHRENHEIT, locale = locale)
            }
            // Checked last, so detailed measurement overrides the precision of either unit, even
            // in Fahrenheit mode.
            if (SharedPreferencesUtil.getIsDetailedMeasurement(MainActivity.instance)) {
                stringTemperatureUnit = temp.stringify(2, UnitDecimalConstants.DETAILED_TEMP, locale)
            }

            return stringTemperatureUnit
        }
    }
}
