package app.measure.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.distinctUntilChanged
import com.jalrezo.masterapp.enums.DeviceType
import utils.isInvalidInput
import utils.parseNumber
import app.measure.viewmodel.MeasureViewModel

/**
 * Recording screen; the additional value inputs and notes are only shown for AP devices.
 */
@Composable
fun RecordingScreen(viewModel: MeasureViewModel) {
    // The result is not read here, but collecting still makes this composable recompose when the
    // selected project emits.
    viewModel.selectedProject.observeAsState()
    val selectedMeasurement by viewModel.selectedMeasurement.observeAsState()
    // Unknown device types and a missing measurement count as AP devices
    val isApDevice by remember(selectedMeasurement) {
        val measurement = selectedMeasurement
        if (measurement != null) {
            mutableStateOf(DeviceType.fromType(measurement.projectData.deviceType)?.isApDevice() ?: true)
        } else {
            mutableStateOf(true)
        }
    }
    // Equal consecutive states are dropped so AnimatedContent does not restart its transition, and
    // the current value seeds the first frame.
    val screenState = viewModel.screenState.distinctUntilChanged()
    // Each edit of a value input checks the entered value against the unit's range again.
    LaunchedEffect(viewModel.valueInput.value, viewModel.densityInput.value, viewModel.wortInput.value) { handleOutOfRange(viewModel) }
    AnimatedContent(
        targetState = screenState.observeAsState(screenState.value).value,
        label = "Recording Screen AnimatedContent"
    ) {
        RecordingScreenContainer(viewModel) {
            showMeasureResult()
            MeasurementContent(selectedMeasurement?.projectData)
            typesContent(isApDevice)
            if (isApDevice) {
                AdditionalValuesContent()
                NotesContent()
            }
        }
    }
}

@Composable
private fun RecordingScreenContainer(viewModel: MeasureViewModel, content: @Composable HasViewModel.() -> Unit) {
    // Wrapping the view model lets the content call the HasViewModel extension composables; the
    // sections stand one below the other and scroll together.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) { content(RecordingViewModelHolder(viewModel)) }
}

/**
 * Posts whether the entered value lies outside the valid range of the current unit; if it is not a
 * number, the density or wort input is checked instead when alcohol correction is supported.
 */
private fun handleOutOfRange(viewModel: MeasureViewModel) {
    // Without a current unit nothing is posted, and the previous out-of-range flag stays.
    val unit = viewModel.getDisplayUnit() ?: return
    val value = viewModel.valueInput.value
    val isOutOfRange = viewModel.isOutOfRange
    val configs = viewModel.measurementConfigs
    if (value != null) {
        val number = parseNumber(value)
        if (number != null) {
            isOutOfRange.postValue(!configs.forUnit(unit).unit.validRange.contains(number.toDouble()))
            return
        }
    }
    val measureType = viewModel.selectedProject.value?.project?.measureType
    var input: String? = null
    // The selected project's measure type, when present, picks the config instead of the unit.
    if ((if (measureType != null) configs.forMeasureType(measureType) else configs.forUnit(unit)).supportsAlcoholCorrection) {
        // Ordinal 0 checks the density input, and ordinals 1 and 2 check the wort input.
        input = when (viewModel.inputMode.value.ordinal) {
            0 -> viewModel.densityInput.value
            1, 2 -> viewModel.wortInput.value
            else -> throw NoWhenBranchMatchedException()
        }
    }
    // Without alcohol correction the input stays null and is passed to isInvalidInput as null.
    isOutOfRange.postValue(isInvalidInput(input))
}
