/*
 * Backs one row of the all-recordings list by formatting a recording into observable fields for
 * data binding. It fills in gravity, temperature and date, and, for gravity-based units, the ABV
 * measured against the original-gravity recording. setValues runs once at construction, so the
 * fields reflect the data as it was then. In edit mode a click toggles itemChecked, whose setter
 * highlights the row and reports the recording id through the callback. Leaving edit mode clears
 * the check.
 */
package com.jalrezo.homebrew.batches.all_recordings.viewmodels

import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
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

class BatchAllRecordingsItemViewModel(
    activity: MainActivity,
    view: View,
    var projectData: ProjectData,
    originalGravityPD: ProjectData?,
    finalGravityPD: ProjectData?,
    var callback: BatchAllRecordingsItemInterface?
) : BaseViewModel(activity, view) {

  var measurementValue = ObservableField("")
  var measurementUnit = ObservableField("")
  var temperatureValue = ObservableField("")
  var temperatureUnit = ObservableField("")
  var abvValue = ObservableField("")
  var date = ObservableField("")
  var background = ObservableInt(0)
  var editMode = ObservableBoolean(false)
  var originalGravityProjectData: ProjectData? = originalGravityPD
  var finalGravityProjectData: ProjectData? = finalGravityPD
  /**
   * Backing value for itemChecked. Writing it directly skips the highlight, the callback and
   * notifyChange.
   */
  var _itemChecked = false
  var itemChecked: Boolean
    get() = _itemChecked
    set(checked) {
      _itemChecked = checked

      if (checked) {
        background.set(ContextCompat.getColor(activity, R.color.batchAllRecordingsItemCheckedBackground))
        // A recording with a null id is reported as 0.
        callback?.itemEnabled(projectData.id ?: 0)
      } else {
        background.set(0)
        callback?.itemDisabled(projectData.id ?: 0)
      }

      notifyChange()
    }

  init {
    setValues()
  }

  fun enableEditMode() {
    editMode.set(true)
  }

  fun disableEditMode() {
    background.set(0)
    // Goes through the setter, so itemDisabled is reported even for a row that was never checked.
    itemChecked = false
    editMode.set(false)
  }


  /**
   * Outside edit mode a click only refreshes the bindings.
   */
  fun onItemClicked() {
    if (editMode.get()) {
      itemChecked = !_itemChecked
    }

    notifyChange()
  }

  fun setValues() {
    // Starts from the value derived from density and temperature. A manual value replaces it only
    // when its unit is also set.
    var measurementValue = MeasurementUnitUtil.getReadableMeasurementValue(activity, projectData.density, projectData.temperature)
    val manualValue = projectData.manualValue
    if (manualValue != null) {
      val manualUnit = projectData.manualUnit
      if (manualUnit != null) {
        measurementValue = MeasurementUnitUtil.getReadableMeasurementValue(manualValue.toDouble(), manualUnit)
      }
    }

    // The unit label comes from the app-wide setting through the activity, even when a manual
    // value with its own unit was shown.
    measurementUnit.set(MeasurementUnitUtil.getReadableUnit(activity))
    temperatureValue.set(TemperatureUnitUtil.getTemperatureString(projectData.temperature))
    temperatureUnit.set(TemperatureUnitUtil.getUnit(activity))
    this.measurementValue.set(measurementValue)
    date.set(DateUtil.getLongDateAndTime(projectData.date))

    // The ABV compares the original-gravity recording with this row's own recording. It is set
    // only for Plato and the two specific-gravity modes; otherwise abvValue stays empty.
    Let.check(getFermentationABV(originalGravityProjectData, projectData), SharedPreferencesUtil.getDefinedUnit(activity)) { abv, definedUnit ->
      if (definedUnit == MeasurementUnitUtil.MODE_PLATO ||
          definedUnit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP ||
          definedUnit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF) {
        abvValue.set("$abv %")
      }
    }
  }

  /**
   * Returns null if either recording is missing or has id 0, or if the later recording is dated
   * after the final-gravity recording. With no final-gravity recording the cutoff is 0, so any
   * later recording with a positive date gets no ABV.
   */
  fun getFermentationABV(
      ogProjectData: ProjectData?,
      fgProjectData: ProjectData?,
      currentLocale: Locale = Locale.getDefault()
  ): String? {
    if (ogProjectData == null || fgProjectData == null || ogProjectData.id == 0 || fgProjectData.id == 0 || fgProjectData.date > (finalGravityProjectData?.date
            ?: 0L)) {
      return null
    }

    // Both readings are brought to Plato before the ABV calculation.
    var ogInPlato = MeasureResults.extract(ogProjectData.density, ogProjectData.temperature)
    val ogManualValue = ogProjectData.manualValue
    if (ogManualValue != null) {
      val ogManualUnit = ogProjectData.manualUnit
      if (ogManualUnit != null) {
        // A manual value replaces the measured extract; convert it to Plato unless it already is
        ogInPlato = ogManualValue.toDouble()
        if (ogManualUnit != MeasurementUnitUtil.MODE_PLATO) {
          ogInPlato = Conversion.specificGravityToPlato(ogInPlato)
        }
      }
    }

    var fgInPlato = MeasureResults.extract(fgProjectData.density, fgProjectData.temperature)
    val fgManualValue = fgProjectData.manualValue
    if (fgManualValue != null) {
      val fgManualUnit = fgProjectData.manualUnit
      if (fgManualUnit != null) {
        // Same story as in ogManualValue
        fgInPlato = fgManualValue.toDouble()
        if (fgManualUnit != MeasurementUnitUtil.MODE_PLATO) {
          fgInPlato = Conversion.specificGravityToPlato(fgInPlato)
        }
      }
    }

    // The util's placeholder for an invalid result is turned into null, so the row shows no ABV.
    val fa = AlcoholCalculationUtil.getFermentationABVStringified(ogInPlato, fgInPlato)
    return when {
      fa == MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER -> null
      else -> fa
    }
  }
}
