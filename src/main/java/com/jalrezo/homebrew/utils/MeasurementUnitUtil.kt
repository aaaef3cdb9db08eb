/*
 * Turns the unit mode saved in preferences into display text and formatted measurement values.
 * Mode strings from the companion constants are both the keys returned by
 * SharedPreferencesUtil.getDefinedUnit and the cases each when or if chain matches. Label lookups
 * resolve string resources through MainActivity.instance, so they need that instance to exist.
 * Value formatting reads the stored mode, converts density and temperature through MeasureResults
 * or Conversion, checks the range with checkValidity, and otherwise returns the "--" placeholder.
 */
package com.jalrezo.homebrew.utils

import android.app.Activity

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.models.MeasureResults

import java.util.Locale

class MeasurementUnitUtil
{
    companion object
    {
        // Returned in place of a number whenever the mode is unknown, no branch matches, or a
        // value fails its range check.
        val NO_VALID_VALUE_PLACEHOLDER = "--"

        val MODE_PLATO =                                  "MODE_PLATO"
        val MODE_BRIX =                                   "MODE_BRIX"
        val MODE_ALCOHOL_WEIGHT =                         "MODE_ALCOHOL_WEIGHT"
        val MODE_ALCOHOL_VOLUME =                         "MODE_ALCOHOL_VOLUME"
        // The stored string is "MODE_SPECIFIC_GRAVITY", not the constant's name, so preferences
        // saved under that string match this mode.
        val MODE_OLD_SPECIFIC_GRAVITY =                   "MODE_SPECIFIC_GRAVITY"
        val MODE_SPECIFIC_GRAVITY_2020_SPIRITS =          "MODE_SPECIFIC_GRAVITY_2020_SPIRITS"
        val MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF =       "MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF"
        val MODE_SPECIFIC_GRAVITY_CURRENT_TEMP =          "MODE_SPECIFIC_GRAVITY_CURRENT_TEMP"
        val MODE_DENSITY =                                "MODE_DENSITY"
        val MODE_ALCOHOL_VOLUME_DMA =                     "MODE_ALCOHOL_VOLUME_DMA"
        // Gives the longer label used on the measurement screen for a mode string; any unmatched
        // string returns the literal "Not defined", which is not a string resource.
        fun getReadableForMeasurement(unit: String) : String {
            return when(unit){
                MODE_PLATO -> MainActivity.instance.getString(R.string.home_plato)
                MODE_BRIX -> MainActivity.instance.getString(R.string.home_brix)
                MODE_ALCOHOL_WEIGHT -> MainActivity.instance.getString(R.string.home_alc_weight)
                MODE_ALCOHOL_VOLUME -> MainActivity.instance.getString(R.string.home_alc_volume)
                MODE_ALCOHOL_VOLUME_DMA -> MainActivity.instance.getString(R.string.home_alc_volume_dma)
                MODE_OLD_SPECIFIC_GRAVITY -> MainActivity.instance.getString(R.string.home_specific_gravity)
                MODE_SPECIFIC_GRAVITY_2020_SPIRITS -> MainActivity.instance.getString(R.string.home_specific_gravity_spirits_2020_coeff)
                MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF -> MainActivity.instance.getString(R.string.home_specific_gravity_beer_2020_coeff)
                MODE_SPECIFIC_GRAVITY_CURRENT_TEMP -> MainActivity.instance.getString(R.string.home_specific_gravity_current_temp)
                MODE_DENSITY -> MainActivity.instance.getString(R.string.home_density)
                else -> "Not defined"
            }
        }
        // TODO: somehow reduce redundancy of getReadable functions
        // use resource string item
        fun getReadable(unit: String) : String {
            // The 2020 spirits and 2020 beer-coefficient modes share one label here, and the
            // current-temperature mode shares the plain specific gravity label.
            return when(unit){
                MODE_PLATO -> MainActivity.instance.getString(R.string.general_plato)
                MODE_BRIX -> MainActivity.instance.getString(R.string.general_brix)
                MODE_ALCOHOL_WEIGHT -> MainActivity.instance.getString(R.string.general_alcohol_weight)
                MODE_ALCOHOL_VOLUME -> MainActivity.instance.getString(R.string.general_alcohol_volume)
                MODE_ALCOHOL_VOLUME_DMA -> MainActivity.instance.getString(R.string.general_alcohol_volume_dma)
                MODE_OLD_SPECIFIC_GRAVITY -> MainActivity.instance.getString(R.string.general_specific_gravity)
                MODE_SPECIFIC_GRAVITY_2020_SPIRITS -> MainActivity.instance.getString(R.string.general_specific_gravity_2020)
                MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF -> MainActivity.instance.getString(R.string.general_specific_gravity_2020)
                MODE_SPECIFIC_GRAVITY_CURRENT_TEMP -> MainActivity.instance.getString(R.string.general_specific_gravity)
                MODE_DENSITY -> MainActivity.instance.getString(R.string.general_density)
                else -> "Not defined"
            }
        }
        // for shortcuts
        fun getReadableUnit(unit: String) : String {
            // Shortcut unit labels; all three 2020 and current-temperature specific gravity modes
            // map onto just two resources, and density uses the gram-based shortcut label.
            return when(unit)
            {
                MODE_PLATO -> MainActivity.instance.getString(R.string.shortcut_unit_plato)
                MODE_BRIX -> MainActivity.instance.getString(R.string.shortcut_unit_brix)
                MODE_ALCOHOL_WEIGHT -> MainActivity.instance.getString(R.string.shortcut_unit_alc_weight)
                MODE_ALCOHOL_VOLUME -> MainActivity.instance.getString(R.string.shortcut_unit_alc_volume)
                MODE_ALCOHOL_VOLUME_DMA -> MainActivity.instance.getString(R.string.shortcut_unit_alc_volume_dma)
                MODE_OLD_SPECIFIC_GRAVITY -> MainActivity.instance.getString(R.string.shortcut_unit_specific_gravity)
                MODE_SPECIFIC_GRAVITY_2020_SPIRITS -> MainActivity.instance.getString(R.string.shortcut_unit_specific_gravity_2020)
                MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF -> MainActivity.instance.getString(R.string.shortcut_unit_specific_gravity_2020)
                MODE_SPECIFIC_GRAVITY_CURRENT_TEMP -> MainActivity.instance.getString(R.string.shortcut_unit_specific_gravity)
                MODE_DENSITY -> MainActivity.instance.getString(R.string.shortcut_unit_density_g)
                else -> "Not defined"
            }
        }

        // for the settings view
        val readableUnitForSettingsView: String
            get() {
                // Stays "--" when the stored mode matches none of the branches below, because this
                // when has no else.
                var unitText: String = NO_VALID_VALUE_PLACEHOLDER
                // Read again on every access of the property, so a changed preference shows up
                // without any cache to clear.
                val definedUnit = SharedPreferencesUtil.getDefinedUnit(MainActivity.instance)
                when {
                    definedUnit == MODE_PLATO -> {
                        unitText = MainActivity.instance.getString(R.string.general_plato)
                    }
                    definedUnit == MODE_BRIX -> {
                        unitText = MainActivity.instance.getString(R.string.general_brix)
                    }
                    definedUnit == MODE_ALCOHOL_WEIGHT -> {
                        unitText = MainActivity.instance.getString(R.string.abw)
                    }
                    definedUnit == MODE_ALCOHOL_VOLUME -> {
                        unitText = MainActivity.instance.getString(R.string.abv)
                    }
                    definedUnit == MODE_ALCOHOL_VOLUME_DMA -> {
                        unitText = MainActivity.instance.getString(R.string.abv_20)
                    }
                    definedUnit == MODE_OLD_SPECIFIC_GRAVITY -> {
                        // The old, 2020 spirits and 2020 beer-coefficient modes all show the 2020
                        // shortcut label; only the current-temperature mode uses the plain one.
                        unitText = MainActivity.instance.getString(R.string.shortcut_unit_specific_gravity_2020)
                    }
                    definedUnit == MODE_SPECIFIC_GRAVITY_2020_SPIRITS -> {
                        unitText = MainActivity.instance.getString(R.string.shortcut_unit_specific_gravity_2020)
                    }
                    definedUnit == MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF -> {
                        unitText = MainActivity.instance.getString(R.string.shortcut_unit_specific_gravity_2020)
                    }
                    definedUnit == MODE_SPECIFIC_GRAVITY_CURRENT_TEMP -> {
                        unitText = MainActivity.instance.getString(R.string.shortcut_unit_specific_gravity)
                    }
                    definedUnit == MODE_DENSITY -> {
                        unitText = MainActivity.instance.getString(R.string.general_density)
                    }
                }
                return unitText
            }

        // converts rho/temp into the unit set in the preferences and formats it
        fun getReadableMeasurementValue(activity: Activity, rho: Double, temp: Double, locale: Locale = Locale.getDefault()): String {
            // Every branch below overwrites this only when its value passes validation, so an
            // out-of-range or NaN result falls through to the placeholder.
            var rawResult = NO_VALID_VALUE_PLACEHOLDER

            val definedUnit = SharedPreferencesUtil.getDefinedUnit(activity)

            if(definedUnit == MODE_PLATO){
                // The Plato mode is fed by MeasureResults.extract, and the result is checked
                // against the Plato range of -10 to 40.
                val convertedValue = MeasureResults.extract(rho, temp)
                if(checkValidity(convertedValue, UnitEnum.plato)) {
                    rawResult = convertedValue.stringify(UnitDecimalConstants.PLATO, locale = locale)
                }
            }
            else if (definedUnit == MODE_BRIX){
                // Brix is checked against its wider range of -10 to 80, so a result of 85 returns
                // "--".
                val convertedValue = MeasureResults.brix(rho, temp)
                if(checkValidity(convertedValue, UnitEnum.brix)) {
                    rawResult = convertedValue.stringify(UnitDecimalConstants.BRIX, locale = locale)
                }
            }
            else if (definedUnit == MODE_ALCOHOL_VOLUME) {
                // Alcohol modes need two checks, and because && short-circuits, the water-density
                // test only runs after the value is within 0 to 100.
                val convertedValue = MeasureResults.vvEthanol(rho, temp)
                if(checkValidity(convertedValue, UnitEnum.alcoholVolume) && checkIfAlcoholIsValid(rho, temp)) {
                    rawResult = convertedValue.stringify(UnitDecimalConstants.ALCOHOL_VOLUME, locale = locale)
                }
            }
            else if (definedUnit == MODE_ALCOHOL_VOLUME_DMA) {
                val convertedValue = MeasureResults.vvEthanolDma(rho, temp)
                if(checkValidity(convertedValue, UnitEnum.alcoholVolumeDma) && checkIfAlcoholIsValid(rho, temp)) {
                    rawResult = convertedValue.stringify(UnitDecimalConstants.ALCOHOL_VOLUME, locale = locale)
                }
            }
            else if (definedUnit == MODE_ALCOHOL_WEIGHT){
                val convertedValue = MeasureResults.wwEthanol(rho, temp)
                if(checkValidity(convertedValue, UnitEnum.alcoholWeight) && checkIfAlcoholIsValid(rho, temp)) {
                    rawResult = convertedValue.stringify(UnitDecimalConstants.ALCOHOL_WEIGHT, locale = locale)
                }
            }
            else if (definedUnit == MODE_DENSITY) {
                // Density uses only rho; temp plays no part in this branch.
                val convertedValue = MeasureResults.densityG(rho)
                if(checkValidity(convertedValue, UnitEnum.density)) {
                    rawResult = convertedValue.stringify(UnitDecimalConstants.DENSITY, locale = locale)
                }
            }
            else if (definedUnit == MODE_OLD_SPECIFIC_GRAVITY) {
                // The old specific gravity mode uses the same beer-coefficient conversion and
                // range as the 2020 beer-coefficient branch further down.
                val convertedValue = MeasureResults.specificGravityBeerCoefficient(rho, temp)
                if(checkValidity(convertedValue, UnitEnum.specificGravityBeerCoefficient)) {
                    rawResult = convertedValue.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY, locale = locale)
                }
            }
            else if (definedUnit == MODE_SPECIFIC_GRAVITY_2020_SPIRITS) {
                val convertedValue = MeasureResults.specificGravity2020Spirits(rho, temp)
                if(checkValidity(convertedValue, UnitEnum.specificGravity2020Spirits)) {
                    rawResult = convertedValue.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY, locale = locale)
                }
            }
            else if (definedUnit == MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF) {
                val convertedValue = MeasureResults.specificGravityBeerCoefficient(rho, temp)
                if(checkValidity(convertedValue, UnitEnum.specificGravityBeerCoefficient)) {
                    rawResult = convertedValue.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY, locale = locale)
                }
            }
            else if (definedUnit == MODE_SPECIFIC_GRAVITY_CURRENT_TEMP) {
                val convertedValue = MeasureResults.specificGravityCurrentTemperature(rho, temp)
                if(checkValidity(convertedValue, UnitEnum.specificGravityCurrentTemperature)) {
                    rawResult = convertedValue.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY, locale = locale)
                }
            }

            return rawResult
        }
        // formats a value given in chosenUnit for the unit set in the preferences
        fun getReadableMeasurementValue(value: Double, chosenUnit: String, locale: Locale = Locale.getDefault()): String {
            // Left as the placeholder for any pair of stored and chosen units that none of the
            // branches below covers, for example stored alcohol by volume with a Plato value.
            var convertedValue = NO_VALID_VALUE_PLACEHOLDER

            // Unlike the overload above, this reads the preference through MainActivity.instance
            // rather than a passed activity.
            val definedUnit = SharedPreferencesUtil.getDefinedUnit(MainActivity.instance)

            // With matching units no conversion happens; the stored mode string itself is handed
            // to stringify.
            if (definedUnit == chosenUnit) {
                convertedValue = value.stringify(definedUnit, locale = locale)
            } else if (definedUnit == MODE_PLATO && chosenUnit == MODE_BRIX) {
                convertedValue = value.stringify(UnitDecimalConstants.PLATO, locale = locale)
            } else if (definedUnit == MODE_BRIX && chosenUnit == MODE_PLATO) {
                convertedValue = value.stringify(UnitDecimalConstants.BRIX, locale = locale)
            } else if (definedUnit == MODE_SPECIFIC_GRAVITY_CURRENT_TEMP && chosenUnit == MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF) {
                convertedValue = value.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY, locale = locale)
            } else if (definedUnit == MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF && chosenUnit == MODE_SPECIFIC_GRAVITY_CURRENT_TEMP) {
                convertedValue = value.stringify(UnitDecimalConstants.SPECIFIC_GRAVITY, locale = locale)
            } else if (definedUnit == MODE_PLATO && (chosenUnit == MODE_SPECIFIC_GRAVITY_CURRENT_TEMP || chosenUnit == MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF)) {
                // A specific gravity value is converted to Plato before formatting; for example, a
                // gravity read as 1.048 is shown as its Plato equivalent.
                convertedValue = Conversion.specificGravityToPlato(value).stringify(UnitDecimalConstants.PLATO, locale = locale)
            } else if (definedUnit == MODE_BRIX && (chosenUnit == MODE_SPECIFIC_GRAVITY_CURRENT_TEMP || chosenUnit == MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF)) {
                // A Brix preference reuses the specific-gravity-to-Plato result and formats it
                // with the Brix decimal setting.
                convertedValue = Conversion.specificGravityToPlato(value).stringify(UnitDecimalConstants.BRIX, locale = locale)
            } else if ((definedUnit == MODE_SPECIFIC_GRAVITY_CURRENT_TEMP || definedUnit == MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF) && chosenUnit == MODE_PLATO) {
                // Plato is converted back to specific gravity when the stored unit is one of the
                // two gravity modes.
                convertedValue = Conversion.platoToSpecificGravity(value).stringify(UnitDecimalConstants.SPECIFIC_GRAVITY, locale = locale)
            } else if ((definedUnit == MODE_SPECIFIC_GRAVITY_CURRENT_TEMP || definedUnit == MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF) && chosenUnit == MODE_BRIX) {
                // A Brix value here goes through the same Plato-to-specific-gravity conversion as
                // the Plato branch above.
                convertedValue = Conversion.platoToSpecificGravity(value).stringify(UnitDecimalConstants.SPECIFIC_GRAVITY, locale = locale)
            }

            return convertedValue
        }

        // The Activity overloads look up the stored mode and delegate to the String overloads; a
        // null stored mode gives null instead of "Not defined".
        fun getReadable(activity: Activity): String? {
            val unit: String? = SharedPreferencesUtil.getDefinedUnit(activity)
            return unit?.let { getReadable(it) }
        }
        fun getReadableUnit(activity: Activity): String? {
            val unit: String? = SharedPreferencesUtil.getDefinedUnit(activity)
            return unit?.let { getReadableUnit(it) }
        }
        fun getReadableForMeasurement(activity: Activity): String? {
            val unit: String? = SharedPreferencesUtil.getDefinedUnit(activity)
            return unit?.let { getReadableForMeasurement(it) }
        }

        // to find out if value is ok -> e.g. if alcohol value > 100 (which should not be possible)
        fun checkValidity(value: Double, type: UnitEnum): Boolean {
            return when (type) {
                UnitEnum.brix -> value in -10.0..80.0
                UnitEnum.alcoholVolume -> value in 0.0..100.0
                UnitEnum.alcoholVolumeDma -> value in 0.0..100.0
                UnitEnum.alcoholWeight -> value in 0.0..100.0
                UnitEnum.plato -> value in -10.0..40.0
                // All three specific gravity variants share the 0.7 to 1.2 window, so 1.25 is
                // rejected for each of them.
                UnitEnum.specificGravity2020Spirits -> value in 0.7..1.2
                UnitEnum.specificGravityBeerCoefficient -> value in 0.7..1.2
                UnitEnum.specificGravityCurrentTemperature -> value in 0.7..1.2
                UnitEnum.density -> true
                UnitEnum.extract -> true
                else -> false
            }
        }

        // Rejects an alcohol reading when the sample is denser than pure water at the same
        // temperature, since ethanol lowers density. A sample exactly as dense as water still
        // counts as valid.
        fun checkIfAlcoholIsValid(rho: Double, temp: Double): Boolean {
            var isValid = true

            // For example, if this gives 0.998 and rho is 1.010, the check fails and the caller
            // shows "--".
            val densityWater = Conversion.densityOfWater(temp)

            if (densityWater < rho) {
                isValid = false
            }
            return isValid
        }
    }
}
