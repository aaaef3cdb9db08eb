/*
 * Builds the display strings for one recorded reading and exposes them as observable fields for
 * data binding. The constructor stores the reading and the optional original and final gravity
 * records, then calls setValues once to fill the measurement, temperature, unit and date text.
 * setValues passes the stored original gravity record and the reading itself to
 * getFermentationABV. That method turns both readings into Plato extracts and returns a formatted
 * ABV or null, and the result is shown only for some measurement units.
 */
package com.jalrezo.homebrew.general.viewmodels

import android.util.Log
import android.view.View

import androidx.databinding.ObservableField

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.models.MeasureResults
import com.jalrezo.homebrew.utils.AlcoholCalculationUtil
import com.jalrezo.homebrew.utils.Conversion
import com.jalrezo.homebrew.utils.DateUtil
import com.jalrezo.homebrew.utils.Let
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.TemperatureUnitUtil

import java.util.Locale

class RecordItemViewModel(
    activity: MainActivity,
    view: View,
    projectData: ProjectData,
    og: ProjectData?,
    fg: ProjectData?,
    var detailedDate: Boolean) : BaseViewModel(activity, view) {

    var measurementValue = ObservableField<String>("")
    var measurementUnit = ObservableField<String>("")
    var temperatureValue = ObservableField<String>("")
    var temperatureUnit = ObservableField<String>("")
    var abvValue = ObservableField<String>("")
    var date = ObservableField<String>("")
    lateinit var projectData: ProjectData
    /**
     * Optional reference readings: the original gravity feeds the ABV calculation, and the final
     * gravity date sets the cutoff for it.
     */
    var originalGravityProjectData: ProjectData? = null
    var finalGravityProjectData: ProjectData? = null

    init {
        this.projectData = projectData
        originalGravityProjectData = og
        finalGravityProjectData = fg
        Log.d("RecordItem", "Finalgravity project data is " + fg?.manualValue + " for pd " + projectData.manualValue)
        setValues()
    }

    fun setValues() {
        // A manually entered value is formatted with its own unit. Otherwise the measurement is
        // derived from the recorded density and temperature.
        if (projectData.manualValue != null && projectData.manualUnit != null) {
            val mValue = projectData.manualValue
            val mUnit = projectData.manualUnit
            measurementValue.set(MeasurementUnitUtil.getReadableMeasurementValue(mValue!!, mUnit!!) )
            temperatureValue.set(TemperatureUnitUtil.getTemperatureString(projectData.temperature))
        } else {
            val density = projectData.density
            val temperature = projectData.temperature
            temperatureValue.set(TemperatureUnitUtil.getTemperatureString(temperature))
            measurementValue.set(MeasurementUnitUtil.getReadableMeasurementValue(activity, density, temperature))
        }
        measurementUnit.set(MeasurementUnitUtil.getReadableUnit(activity))
        temperatureUnit.set(TemperatureUnitUtil.getUnit(activity))
        // A detailed date includes the time, while the short form is used otherwise.
        if (detailedDate) {
            date.set(DateUtil.getLongDateAndTime(projectData.date))
        } else {
            date.set(DateUtil.getShortDate(projectData.date))
        }
        // ABV is only shown for Plato and specific gravity units
        Let.check(getFermentationABV(originalGravityProjectData, projectData),
            SharedPreferencesUtil.getDefinedUnit(activity)) { abv: String, unit: String ->
            if (unit == MeasurementUnitUtil.MODE_PLATO
                || unit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP
                || unit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF) {
                // For example, an ABV string of 5.2 becomes "5.2 %". For other units, abvValue
                // keeps its previous value, which starts as "".
                abvValue.set("$abv %")
            }
        }
    }

    fun getFermentationABV(og: ProjectData?, fg: ProjectData?, locale: Locale = Locale.getDefault()): String? {
        // A null id also passes these checks, because null is never equal to 0.
        if (og != null && fg != null && og.id != 0 && fg.id != 0) {
            // No ABV for records taken after the final gravity reading
            if (fg.date > (finalGravityProjectData?.date ?: 0L)) {
                return null
            }
            var ogExtract = MeasureResults.extract(og.density, og.temperature)
            // A manual value replaces the extract computed from density and temperature. Any unit
            // other than Plato is treated as specific gravity and converted to Plato.
            og.manualValue?.let { value ->
                og.manualUnit?.let { unit ->
                    ogExtract = if (unit != MeasurementUnitUtil.MODE_PLATO)
                        Conversion.specificGravityToPlato(value) else value
                }
            }
            var fgExtract = MeasureResults.extract(fg.density, fg.temperature)
            fg.manualValue?.let { value ->
                fg.manualUnit?.let { unit ->
                    fgExtract = if (unit != MeasurementUnitUtil.MODE_PLATO)
                        Conversion.specificGravityToPlato(value) else value
                }
            }
            val abv = AlcoholCalculationUtil.getFermentationABVStringified(ogExtract, fgExtract)
            // The placeholder is mapped to null, so setValues leaves abvValue unset.
            if (abv == MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER) {
                return null
            }
            return abv
        }
        return null
    }
}
