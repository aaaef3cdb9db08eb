/*
 * Builds and stores one measurement for a project. It loads the project, parses the temperature
 * and value inputs, converts the temperature to Celsius, and picks the device type and which value
 * field to fill. It then either updates the selected measurement or creates a new one. Before
 * writing, it compares the selected label with the project's original and final gravity records
 * and may stop there. A missing project or an unparsable input ends the run without changing or
 * posting anything.
 */
package app.measure.viewmodel

import app.data.model.ProjectData
import app.data.repository2.ProjectRepositoryImpl
import app.project.markModified
import app.util.LiveDataUtils
import app.util.parseDecimal
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Temperature
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.flow.first
import java.util.UUID

/**
 * recordingId serves both as the key for the project lookup and as projectId on newly created
 * records.
 */
class SaveRecordingAction(
    private val viewModel: MeasureViewModel,
    private val recordingId: UUID,
    private val measureType: MeasureType,
    private val skipLabelCheck: Boolean
) {
    suspend fun run() {
        val project = (viewModel.projectRepository as ProjectRepositoryImpl).projectDao.get(recordingId) ?: return
        val dataStore = viewModel.dataStoreRepository

        val temperature = viewModel.temperatureInput.value?.parseDecimal() ?: return
        val density = resolveDensity() ?: return
        val densityValue = density.first
        val unit = density.second

        // Stored temperatures are always Celsius; with the Fahrenheit setting an entry of 68
        // becomes 20.
        val tempInCelsius = if (dataStore.temperatureUnit.first() == TemperatureUnit.fahrenheit) {
            Temperature.fahrenheitToCelsius(temperature)
        } else temperature

        // The unit's own measure type decides the device; other types fall back to this action's
        // measure type default.
        val deviceType = when (unit.measureType) {
            MeasureType.densitymeter -> DeviceType.ED2
            MeasureType.refractometer -> DeviceType.SMARTREF1
            else -> measureType.defaultDeviceType
        }
        // Only density and refractive index go into measuredValue; any other unit is kept as
        // manualValue plus the unit's name, so exactly one of the two is non-null.
        val useMeasuredField = when (unit) {
            UnitEnum.density, UnitEnum.refractiveIndex -> true
            else -> false
        }
        val measuredValue = if (useMeasuredField) densityValue else null
        val manualValue = if (useMeasuredField) null else densityValue
        val manualUnit = if (useMeasuredField) null else unit.name

        // Null when no label option is selected, which leads to the final branch of the label
        // check.
        val currentLabel = viewModel.labelOptions.value?.firstOrNull { it.isSelected }?.recordingLabel

        val existing = viewModel.selectedMeasurement.value?.projectData
        val record = existing ?: ProjectData(
            id = UUID.randomUUID(),
            projectId = recordingId,
            deviceType = deviceType.type
        )

        // A new record takes the measured value and temperature. Any record without a
        // measuredValue then gets the manual pair and temperature, so an existing instrument
        // reading keeps its value and temperature.
        if (existing == null) {
            record.measuredValue = measuredValue
            record.temperature = tempInCelsius
        }
        if (existing?.measuredValue == null) {
            record.manualValue = manualValue
            record.manualUnit = manualUnit
            record.temperature = tempInCelsius
        }
        record.wortAlcoholCorrected = viewModel.isSaving.value
        // measuredAt must already be set, or this throws.
        record.createdAt = viewModel.measuredAt.value!!.time
        val notes = viewModel.notesInput.value
        record.notes = if (notes.isNullOrEmpty()) null else notes
        record.markModified()

        // For an originalGravity or finalGravity label, saving stops when the project already
        // links that slot to a different record. For any other label, including none, it stops
        // when this record fills either slot. Stopping sets isEditing and returns before anything
        // is persisted.
        if (!skipLabelCheck) {
            when (currentLabel?.defaultType) {
                RecordingLabel.DefaultType.originalGravity ->
                    if (project.originalGravityDataId != null && record.dataId != project.originalGravityDataId) {
                        viewModel.isEditing.value = true
                        return
                    }
                RecordingLabel.DefaultType.finalGravity ->
                    if (project.finalGravityDataId != null && record.dataId != project.finalGravityDataId) {
                        viewModel.isEditing.value = true
                        return
                    }
                else ->
                    if (record.dataId == project.originalGravityDataId ||
                        record.dataId == project.finalGravityDataId) {
                        viewModel.isEditing.value = true
                        return
                    }
            }
        }

        viewModel.saveMeasurement(currentLabel, project, record)
        viewModel.convertPressureValues(record)
        viewModel.sampleRepository.upsert(record)
        // The record is posted only after the upsert, so observers of projectIdState receive a
        // record that is already stored.
        viewModel.projectIdState.postValue(record)
    }

    /**
     * Returns the value to save with the display unit, or null when the displayed value, the
     * project's measure type or the display unit is missing.
     */
    private fun resolveDensity(): Pair<Double, UnitEnum>? {
        val displayed = viewModel.displayedValue.value?.parseDecimal() ?: return null
        val measureType = viewModel.selectedProject.value?.project?.measureType ?: return null
        val unitsFactory = viewModel.measureUnitsFactory.forMeasureType(measureType)
        val displayUnit = viewModel.getDisplayUnit() ?: return null

        if (unitsFactory.supportsAlcoholCorrection) {
            // The first input mode reads the density field, the other two the wort field;
            // a missing or unparsable entry falls back to the displayed value.
            when (viewModel.unitType.value!!.ordinal) {
                0 -> {
                    val density = viewModel.densityInput.value?.parseDecimal()
                    if (density != null) {
                        return Pair(density.toDouble(), displayUnit)
                    }
                }
                else -> {
                    val measured = viewModel.wortInput.value?.parseDecimal()
                    if (measured != null) {
                        val measuredValue = measured.toDouble()
                        // The project's own factor wins; the data store default is used only when
                        // the project has none.
                        val zalraNex = viewModel.selectedProject.value?.project?.zalraNexFactor
                            ?: LiveDataUtils.currentValue(viewModel.dataStoreRepository.defaultZalraNexFactor)
                        val wortUncorrected = unitsFactory.wortUncorrectedValue(measuredValue, zalraNex)
                        // While isSaving is true the raw wort reading is kept; otherwise the
                        // factory's uncorrected value is stored.
                        return Pair(
                            if (viewModel.isSaving.value!!) measuredValue else wortUncorrected,
                            displayUnit
                        )
                    }
                }
            }
        }
        // Reached when alcohol correction is unsupported or the chosen input field is empty or
        // unparsable.
        return Pair(displayed, displayUnit)
    }
}
