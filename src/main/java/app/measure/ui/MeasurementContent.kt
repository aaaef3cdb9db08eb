/*
 * Builds the measurement card of a form from view-model state. It reads the loaded project, then
 * picks the input rows from the project's measure type, the JalreZoApp.isWineMeister flag, whether
 * a measured value exists and the current unit tab. It always appends a temperature row and a
 * date/time row. Each numeric row binds a view-model text state to a FormInputField and passes
 * ViewModelTextHandler a different integer: 0 for brix, 1 for density, 2 for temperature and 3 for
 * the generic value. Whether each row can be edited comes from the view model's isEditable check.
 */
package app.measure.ui

import analytics.DateFormats
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.measure.viewmodel.UnitType as UnitTab
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import app.capture.getAppConfig
import app.data.model.ProjectData
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Entry composable for the card. The projectData parameter decides which branch applies and
 * whether the date row is editable. The inner rows read currentProjectData from the view model
 * instead.
 */
@Composable
fun HasViewModel.MeasurementContent(projectData: ProjectData?) {
    // Nothing is drawn until the project has loaded.
    val displayedValue = getViewModel().selectedProject.observeAsState().value ?: return
    // The card is drawn only once a project is available. Its shadow and background share the same
    // rounded corner radius.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .cardShadow(RoundedCornerShape(cardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val measureUnitsFactory = getViewModel().measureUnitsFactory
        val project = displayedValue.project
        val measureType = project.measureType
        // The && stops early, so createForMeasureType is only called for refractometer projects.
        // Every other measure type goes to the generic value row.
        val isAlcoholCorrectable = measureType == MeasureType.refractometer &&
            measureUnitsFactory.createForMeasureType(measureType).supportsAlcoholCorrection

        if (isAlcoholCorrectable) {
            // Taken only for refractometer projects while JalreZoApp.isWineMeister is true. Any
            // other alcohol-correctable case goes to the else branch below.
            if (project.measureType == MeasureType.refractometer &&
                JalreZoApp.isWineMeister
            ) {
                // A recording that already has a measured value shows only its brix. It gets no
                // unit switcher and no correction switch.
                if (projectData?.measuredValue != null) {
                    BrixInputRow()
                    FormDivider()
                } else {
                    // The tab is stored in the view model's unitType. The refractometer unit
                    // setting decides whether the second tab is plato or specific gravity.
                    UnitDropdownSegment(getViewModel().unitType, getViewModel().settings.getRefractometerUnit())
                    FormDivider()
                    // Reading unitType.value here makes a tab click recompose this block and swap
                    // the rows below.
                    when (getViewModel().unitType.value) {
                        UnitTab.brix -> {
                            BrixInputRow()
                            FormDivider()
                        }

                        // Plato and specific gravity share one density row bound to wortInput. The
                        // label comes from the refractometer unit setting, not from the selected
                        // tab.
                        UnitTab.plato, UnitTab.specificGravity -> {
                            DensityInputRow()
                            FormDivider()
                            WortAlcoholCorrectedSection()
                            FormDivider()
                        }
                    }
                }
            } else {
                // Without the isWineMeister flag, brix is the only input. The correction switch is
                // shown only while no measured value exists.
                BrixInputRow()
                FormDivider()

                if (projectData?.measuredValue == null) {
                    WortAlcoholCorrectedSection()
                    FormDivider()
                }
            }
        } else {
            // Every measure type that is not alcohol-correctable uses one generic row. Its label
            // comes from the measure type's units.
            ValueInputRow()
            FormDivider()
        }

        // The temperature and date rows follow every branch above, so they appear for all measure
        // types.
        TemperatureSection()
        FormDivider()

        DateTimeRow(getViewModel().measuredAt, getViewModel().isEditable(projectData))
    }
}

/**
 * Shows a label and a switch for the wort-and-alcohol-corrected flag. The row's fixed height keeps
 * it level with the other form elements.
 */
@Composable
private fun HasViewModel.WortAlcoholCorrectedSection() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.form_element_height))
            .padding(horizontal = formHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the label take the leftover width. maxLines keeps it to one line, so the
        // switch is never pushed out of the row.
        FormText(
            text = stringResource(R.string.wort_and_alcohol_corrected),
            modifier = Modifier.weight(1f),
            maxLines = 1,
        )
        // The switch shows wortAndAlcoholCorrected. A toggle goes to
        // onWortAndAlcoholCorrectedChanged and does not write the state here, so the view model
        // decides the new value.
        Switch(
            checked = getViewModel().wortAndAlcoholCorrected.value,
            onCheckedChange = { getViewModel().onWortAndAlcoholCorrectedChanged(it) },
            modifier = Modifier.padding(start = 8.dp),
            enabled = getViewModel().isEditable(getViewModel().currentProjectData.value?.projectData),
            colors = SwitchDefaults.colors(
                checkedTrackColor = colorResource(R.color.attention100),
                uncheckedTrackColor = colorResource(R.color.backgroundProgressBar),
                uncheckedThumbColor = MaterialTheme.colorScheme.primary,
                uncheckedBorderColor = Color.White,
            ),
        )
    }
}

/**
 * Brix entry row. The label says "measured" when the recording already has a value, and otherwise
 * shows the unit's full name.
 */
@Composable
private fun HasViewModel.BrixInputRow() {
    val projectData = getViewModel().currentProjectData.value?.projectData
    val label = stringResource(
        if (projectData?.measuredValue != null) {
            R.string.recording_detail_measured_brix
        } else {
            R.string.measurement_units_brix_full_name
        }
    )
    val brixInput = getViewModel().brixInput
    val isEditable = getViewModel().isEditable(projectData)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = formVerticalPadding)
            .padding(horizontal = formHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        FormText(text = label, config = TextConfig(color = AppTextColor.primary))
        HorizontalSpacer()
        // Edits go through ViewModelTextHandler with 0, the value used only by this row. The field
        // stays visible but disabled when isEditable is false.
        FormInputField(
            state = brixInput,
            placeholder = "0",
            enabled = isEditable,
            config = TextConfig(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Decimal,
            onValueChange = ViewModelTextHandler(this@BrixInputRow, projectData, 0),
        )
    }
}

/**
 * Density entry row, used for the plato and specific gravity tabs. It is bound to wortInput and
 * labelled from the refractometer unit setting.
 */
@Composable
private fun HasViewModel.DensityInputRow() {
    val projectData = getViewModel().currentProjectData.value?.projectData
    val measureUnits = getViewModel().measureUnitsFactory.createForUnit(getViewModel().settings.getRefractometerUnit())
    val label = measureUnits.readableForSettingsView(localizedContext())
    val densityInput = getViewModel().wortInput
    val isEditable = getViewModel().isEditable(projectData)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = formVerticalPadding)
            .padding(horizontal = formHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        FormText(text = label, config = TextConfig(color = AppTextColor.primary))
        HorizontalSpacer()
        // Passes 1 to ViewModelTextHandler, so density edits are told apart from brix edits, which
        // use 0 on a different input state.
        FormInputField(
            state = densityInput,
            placeholder = "0",
            enabled = isEditable,
            config = TextConfig(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Decimal,
            onValueChange = ViewModelTextHandler(this@DensityInputRow, projectData, 1),
        )
    }
}

/**
 * Generic value row for measure types without alcohol correction. It reads selectedProject's
 * current value directly and draws nothing while that value is null.
 */
@Composable
private fun HasViewModel.ValueInputRow() {
    val displayedValue = getViewModel().selectedProject.value ?: return
    val projectData = getViewModel().currentProjectData.value?.projectData
    val label = getViewModel().measureUnitsFactory.createForMeasureType(displayedValue.project.measureType)
        .readableForSettingsView(LocalContext.current)
    val valueInput = getViewModel().valueInput
    val isEditable = getViewModel().isEditable(projectData)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = formVerticalPadding)
            .padding(horizontal = formHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        FormText(text = label, config = TextConfig(color = AppTextColor.primary))
        HorizontalSpacer()
        // Passes 3 to ViewModelTextHandler and binds valueInput, so these edits stay apart from
        // the brix and density states.
        FormInputField(
            state = valueInput,
            placeholder = "0",
            enabled = isEditable,
            config = TextConfig(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Decimal,
            onValueChange = ViewModelTextHandler(this@ValueInputRow, projectData, 3),
        )
    }
}

/**
 * Temperature row, labelled with the temperature unit from settings.
 */
@Composable
private fun HasViewModel.TemperatureSection() {
    val projectData = getViewModel().currentProjectData.value?.projectData
    // collectAsState starts at null, so the row is skipped on the first composition. It appears
    // once the settings flow emits a unit.
    val temperatureUnit = getViewModel().settings.temperatureUnit.collectAsState(initial = null).value ?: return
    val label = temperatureUnit.temperatureIncludingUnit(LocalContext.current)
    val temperatureInput = getViewModel().temperatureInput
    val isEditable = getViewModel().isEditable(projectData)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = formVerticalPadding)
            .padding(horizontal = formHorizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        FormText(text = label, config = TextConfig(color = AppTextColor.primary))
        HorizontalSpacer()
        // Passes 2 to ViewModelTextHandler. The placeholder "0" is only hint text and is not
        // written into temperatureInput.
        FormInputField(
            state = temperatureInput,
            placeholder = "0",
            enabled = isEditable,
            config = TextConfig(color = AppTextColor.input, textAlign = TextAlign.End),
            keyboardType = KeyboardType.Decimal,
            onValueChange = ViewModelTextHandler(this@TemperatureSection, projectData, 2),
        )
    }
}

/**
 * Two-item segmented control. Tapping an item writes it into selectedTab, which is the view
 * model's unitType when called from MeasurementContent.
 */
@Composable
private fun UnitDropdownSegment(selectedTab: MutableState<UnitTab>, unit: UnitEnum) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 10.dp)
            .background(colorResource(R.color.backgroundSegmentedControl), CircleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Plato is offered only for the plato unit, otherwise specific gravity.
        val tabs = if (unit == UnitEnum.platoByND) {
            listOf(UnitTab.brix, UnitTab.plato)
        } else {
            listOf(UnitTab.brix, UnitTab.specificGravity)
        }
        // Both items get weight(1f), so they split the width evenly. If selectedTab holds a tab
        // missing from this list, no item is highlighted.
        for (tab in tabs) {
            val titleRes = when (tab) {
                UnitTab.brix -> R.string.brix
                UnitTab.plato -> R.string.plato
                UnitTab.specificGravity -> R.string.specific_gravity
            }
            FormText(
                text = stringResource(titleRes),
                modifier = Modifier
                    .clickable { selectedTab.value = tab }
                    .height(32.dp)
                    .weight(1f)
                    .padding(2.dp)
                    .background(
                        colorResource(
                            if (selectedTab.value == tab) {
                                R.color.backgroundSegmentedControlItem
                            } else {
                                android.R.color.transparent
                            }
                        ),
                        CircleShape,
                    )
                    .wrapContentHeight(),
                config = TextConfig(textAlign = TextAlign.Center),
            )
        }
    }
}

/**
 * Shows the measurement date and time as two tappable texts. Each opens a picker, and a confirmed
 * choice is written back into measuredAt. The texts cannot be tapped when isEditable is false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DateTimeRow(measuredAt: MutableState<Date>, isEditable: Boolean) {
    var showDatePicker by remember { mutableStateOf(false) }
    var showTimePicker by remember { mutableStateOf(false) }
    // The picker state survives recomposition, but its selection is reset from measuredAt on every
    // recomposition, so the picker always opens on the stored day.
    val datePickerState = rememberDatePickerState()
    // The date picker works in UTC, so the local offset is added to show the local day.
    datePickerState.selectedDateMillis = measuredAt.value.time + TimeZone.getDefault().getOffset(measuredAt.value.time)
    val timePickerState = rememberTimePickerState()
    // Stays true for as long as this row is in composition once any time has been confirmed. After
    // that, every date change also re-applies the picked hour and minute.
    var timeChanged by remember { mutableStateOf(false) }
    // The date picker's value only carries a day. Once a time has been picked in this row, its
    // hour and minute are laid back onto the new date. Otherwise the stored time of day is kept.
    val onDateChanged: () -> Unit = {
        if (timeChanged) {
            measuredAt.value = Calendar.getInstance().apply {
                time = measuredAt.value
                set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                set(Calendar.MINUTE, timePickerState.minute)
            }.time
        }
    }
    // Only hour and minute are set, so seconds and milliseconds are kept from the stored value.
    // For example, a stored 09:15:42 with 18:05 picked becomes 18:05:42.
    val onTimeChanged: () -> Unit = {
        timeChanged = true
        measuredAt.value = Calendar.getInstance().apply {
            time = measuredAt.value
            set(Calendar.HOUR_OF_DAY, timePickerState.hour)
            set(Calendar.MINUTE, timePickerState.minute)
        }.time
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = formHorizontalPadding, vertical = formVerticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FormText(text = stringResource(R.string.date_and_time))
        HorizontalSpacer()
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both texts are formatted from measuredAt.value. Any write to it recomposes this row
            // and updates the texts.
            val dateText = DateFormats.dotDateFormat.format(Date(measuredAt.value.time))
            FormText(
                text = dateText,
                modifier = Modifier
                    .clickable(enabled = isEditable) { showDatePicker = true }
                    .formValueStyle(),
            )

            val timeText = DateFormats.timeFormat.format(measuredAt.value)
            FormText(
                text = timeText,
                modifier = Modifier
                    .clickable(enabled = isEditable) { showTimePicker = true }
                    .formValueStyle(),
            )
        }

        // Because of else-if, at most one picker is shown. If both flags are set, the date picker
        // wins until it closes.
        if (showDatePicker) {
            MeasurementDatePicker(
                datePickerState,
                { selectedMillis ->
                    showDatePicker = false
                    // A null selection leaves the stored day unchanged. onDateChanged below still
                    // runs.
                    if (selectedMillis != null) {
                        // The picker returns the chosen day at UTC midnight. For example, at
                        // UTC+1 (offset 3 600 000 ms), a measurement at 23:30 UTC is 00:30
                        // local on the next day. Adding the offset makes the picker show that next
                        // day, and here the chosen day is read in UTC and set onto the stored
                        // local time of day.
                        val utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = selectedMillis }
                        measuredAt.value = Calendar.getInstance().apply {
                            time = measuredAt.value
                            set(utcDay.get(Calendar.YEAR), utcDay.get(Calendar.MONTH), utcDay.get(Calendar.DAY_OF_MONTH))
                        }.time
                    }
                    // Runs after the new day is stored, so a time picked earlier in this row is
                    // laid onto the new day and not lost.
                    onDateChanged()
                },
                { showDatePicker = false },
            )
        } else if (showTimePicker) {
            // The picker is closed before the time is applied. onTimeChanged then reads the hour
            // and minute from timePickerState.
            MeasurementTimePicker(timePickerState) {
                showTimePicker = false
                onTimeChanged()
            }
        }
    }
}
