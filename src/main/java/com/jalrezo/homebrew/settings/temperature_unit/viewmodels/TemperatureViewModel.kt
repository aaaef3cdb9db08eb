/*
 * Keeps two observable flags for Celsius and Fahrenheit in step with the temperature unit saved
 * through SharedPreferencesUtil. On construction it reads the saved unit and replays the matching
 * click handler. Each click handler clears both flags, sets its own and writes its unit back, so
 * after any click exactly one flag is true for the bound layout.
 */
package com.jalrezo.homebrew.settings.temperature_unit.viewmodels

import android.view.View
import androidx.databinding.ObservableBoolean
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.TemperatureUnitUtil

class TemperatureViewModel(activity: MainActivity, view: View) :
    BaseViewModel(activity, view) {


    var celsiusChecked = ObservableBoolean(false)
    var fahrenheitChecked = ObservableBoolean(false)


    /********************************************
     * INIT BLOCK
     ********************************************/

    init {
        // Selecting a known unit here also writes it back to preferences, rewriting the same
        // value.
        setAccordingToDefinedTemperatureUnit()
    }


    fun setAccordingToDefinedTemperatureUnit() {
        val temperatureUnit = SharedPreferencesUtil.getTemperatureUnit(activity)
        // A null saved unit skips selection entirely, leaving both flags false.
        temperatureUnit?.let {
            when (it) {
                TemperatureUnitUtil.MODE_CELSIUS -> {
                    onCelsiusClicked()
                }
                TemperatureUnitUtil.MODE_FAHRENHEIT -> {
                    onFahrenheitClicked()
                }
                else -> {
                    // Any unrecognised saved value selects Celsius and overwrites the stored value
                    // with MODE_CELSIUS.
                    onCelsiusClicked()
                }
            }
        }
    }


    /********************************************
     * PUBLIC METHODS
     ********************************************/

    fun onCelsiusClicked() {
        // Clearing first keeps only one flag true.
        resetItems()
        celsiusChecked.set(true)
        SharedPreferencesUtil.setTemperatureUnit(activity, TemperatureUnitUtil.MODE_CELSIUS)
    }

    fun onFahrenheitClicked() {
        resetItems()
        fahrenheitChecked.set(true)
        SharedPreferencesUtil.setTemperatureUnit(activity, TemperatureUnitUtil.MODE_FAHRENHEIT)
    }


    /********************************************
     * RESET METHODS
     ********************************************/

    fun resetItems() {
        celsiusChecked.set(false)
        fahrenheitChecked.set(false)
    }


}
