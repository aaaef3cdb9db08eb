/*
 * Backs a bottom-sheet form that collects a measurement value, a temperature and a date and time,
 * and saves them as a ProjectData row. On creation, onViewWillShow fills in the unit labels. For
 * the Plato, Brix and 2020 specific-gravity modes it also pre-fills a reference temperature, and
 * it sets the date and time to now. Setting value or temperature re-checks the input and recolours
 * the add button. Picking a date opens the time picker next. On add, the temperature is converted
 * to Celsius when needed, a timestamp is built, and the row is inserted on a background coroutine
 * while the sheet closes at once.
 */
package com.jalrezo.homebrew.batches.add_values.viewmodels

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.batches.add_values.views.AddValueFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.TemperatureUnitUtil
import com.jalrezo.homebrew.utils.ToastUtil
import java.text.DecimalFormatSymbols
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddValueViewModel(activity: MainActivity, view: View, fragment: AddValueFragment) :
    BaseViewModel(activity, view) {

    /**
     * The setter calls refreshUI before notifyChange, so the button colour is current when the
     * bound views refresh.
     */
    var value: String = ""
        set(value) {
            field = value
            refreshUI(); notifyChange()
        }

    var temperature: String = ""
        set(value) {
            field = value
            refreshUI(); notifyChange()
        }

    var valueUnit: ObservableField<String> = ObservableField("")

    var temperatureUnit: ObservableField<String> = ObservableField("")

    var dateText: ObservableField<String> = ObservableField("")

    var colorOfAddButton: ObservableField<Int> =
        ObservableField(ContextCompat.getColor(activity, R.color.fontColor2))

    var fragment: AddValueFragment = fragment
    var year = 0
    /**
     * Month is kept 1-based (1–12) for display. Every call to Calendar or the date picker
     * subtracts 1, and every value read back adds 1.
     */
    var month = 0
    var day = 0
    var hour = 0
    var minute = 0
    lateinit var calendar: Calendar

    init {
        onViewWillShow()
    }

    override fun onViewWillShow() {
        super.onViewWillShow()

        valueUnit.set(MeasurementUnitUtil.getReadableUnit(activity))
        temperatureUnit.set(TemperatureUnitUtil.getUnit(activity))

        val unit = SharedPreferencesUtil.getDefinedUnit(activity)
        if (unit == MeasurementUnitUtil.MODE_PLATO ||
            unit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF ||
            unit == MeasurementUnitUtil.MODE_BRIX
        ) {
            // 68 °F equals 20 °C, so both branches pre-fill the same reference temperature. It
            // uses the locale's separator, e.g. "20,0" where the comma is the decimal mark.
            if (SharedPreferencesUtil.getTemperatureUnit(activity) == TemperatureUnitUtil.MODE_FAHRENHEIT) {
                temperature = "68${DecimalFormatSymbols.getInstance().decimalSeparator}0"
            } else {
                temperature = "20${DecimalFormatSymbols.getInstance().decimalSeparator}0"
            }
        }

        calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)

        updateDateText()
    }

    fun refreshUI() {
        if (isInputValid()) colorOfAddButton.set(
            ContextCompat.getColor(
                activity,
                R.color.jalreZoRed
            )
        )
        else colorOfAddButton.set(ContextCompat.getColor(activity, R.color.fontColor2))
    }

    fun isInputValid(): Boolean {
        val tempValue = value.replace(',', '.')
        val tempTemperature = temperature.replace(',', '.')

        return tempValue.isNotEmpty() && tempTemperature.isNotEmpty() &&
                tempValue.toDoubleOrNull() != null && tempTemperature.toDoubleOrNull() != null
    }

    fun onDateTimeClicked() {
        showDatePicker()
    }

    fun showDatePicker() {
        DatePickerDialog(
            activity,
            { _, selectedYear, selectedMonth, selectedDay ->
                year = selectedYear
                // The picker gives a 0-based month. Once the date is stored, the time picker
                // opens, so a date pick always runs into a time pick.
                month = selectedMonth + 1
                day = selectedDay
                updateDateText()
                showTimePicker()
            },
            year, month - 1, day
        ).show()
    }

    fun showTimePicker() {
        TimePickerDialog(
            activity,
            { _, selectedHour, selectedMinute ->
                hour = selectedHour
                minute = selectedMinute
                updateDateText()
            },
            hour, minute, true
        ).show()
    }

    fun updateDateText() {
        // Pads each part to two digits. For example, day 5, month 3, hour 9 and minute 7 show as
        // "05.03.<year>, 09:07".
        var dayText = day.toString()
        if (day < 10) dayText = "0$dayText"

        var monthText = month.toString()
        if (month < 10) monthText = "0$monthText"

        var hourText = hour.toString()
        if (hour < 10) hourText = "0$hourText"

        var minuteText = minute.toString()
        if (minute < 10) minuteText = "0$minuteText"

        dateText.set("$dayText.$monthText.$year, $hourText:$minuteText")
    }

    fun onCloseClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.ADD_VALUE_CANCEL, null)
        fragment.dismiss()
    }

    fun onAddMeasurementClicked() {
        if (isInputValid()) {
            Analytics.logEvent(Constants.Firebase.Tracking.ADD_VALUE_ADD, null)

            val definedUnit = SharedPreferencesUtil.getDefinedUnit(activity)

            val tempValue = value.replace(',', '.').toDouble()

            // Stored temperatures are in Celsius whatever unit the user enters.
            var tempTemperature = temperature.replace(',', '.').toDouble()
            if (SharedPreferencesUtil.getTemperatureUnit(activity) == TemperatureUnitUtil.MODE_FAHRENHEIT) {
                tempTemperature = TemperatureUnitUtil.toCelsius(tempTemperature)
            }

            val calendar = Calendar.getInstance()
            // The indexed set form of Calendar.set(year, month, day, hour, minute). Seconds and
            // milliseconds keep their current values.
            calendar[year, month - 1, day, hour] = minute
            val time = calendar.timeInMillis

            // The coroutine runs on GlobalScope, so the insert isn't tied to this view model or
            // fragment. The toast and closeBottomSheet run right away, without waiting for the
            // insert.
            GlobalScope.launch {
                val db = AppDatabase(
                    activity,
                    "projectData"
                )
                // By default the value and its unit go in the last two arguments and the third
                // argument is 0.0.
                var projectData =
                    ProjectData(
                        fragment.projectId,
                        tempTemperature,
                        0.0,
                        time,
                        true,
                        tempValue,
                        definedUnit
                    )
                val currentMode = SharedPreferencesUtil.getDefinedUnit(activity)
                // In density mode the row is rebuilt with the value in the third argument and
                // without the unit arguments.
                if (currentMode == MeasurementUnitUtil.MODE_DENSITY) projectData =
                    ProjectData(
                        fragment.projectId,
                        tempTemperature,
                        tempValue,
                        time,
                        true
                    )
                db.projectDataDao().insert(projectData)
                // The database instance is opened for this single insert and closed right after
                // it.
                db.close()
            }

            ToastUtil.show(
                activity,
                activity.getString(R.string.data_added)
            )
            activity.closeBottomSheet(fragment)
        }
    }
}
