/*
 * Holds the state of a measurement screen where a reading is entered or edited for a project, and
 * derives the formatted value shown beside the inputs. Setting selectedProjectId and
 * selectedRecordingId drives the switchMap chains: the project chain loads the project with its
 * data, and the recording chain loads the stored reading and copies it into the input states. The
 * label list, the custom value list and the project are merged step by step into combinedOptions,
 * and each merge recomputes from the latest value of every source. updateFermentedValue and
 * updateWortValue read selectedProject.value and temperatureInput, so they leave displayedValue
 * unchanged until a project has been loaded. Saving goes through saveMeasurement for label and
 * project state, convertPressureValues for custom values, and recalculateFor, which runs
 * SaveRecordingAction and then reposts the project id.
 */
package app.measure.viewmodel

import analytics.SettingsRepository
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.ProjectWithData
import app.data.model.RecordingAdditionalValue
import app.data.model.RecordingValueType
import app.data.repository.UserProvider
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.ProjectSyncManager
import app.data.repository2.RecordingAdditionalValueRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.data.repository2.RecordingLabelRepositoryImpl
import util.firstBlocking as readBlocking
import app.brewing.PressureConverter
import app.mvi.BaseViewModel
import app.project.markModified
import formatting.NumberFormatter
import app.units2.BrixUnit
import app.util.parseDecimal
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.MeasureUnitFactory

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import java.util.Date
import java.util.UUID

/**
 * The repositories and settings passed in are shared by all the flows below; the settings
 * repository also provides the coroutine scope recalculateFor launches in.
 */
class MeasureViewModel(
    val userProvider: UserProvider,
    val projectRepository: ProjectRepositoryImpl,
    val sampleRepository: ProjectDataRepositoryImpl,
    val labelRepository: RecordingLabelRepositoryImpl,
    private val measureRepository: RecordingCustomValueRepositoryImpl,
    private val recordingRepository: RecordingAdditionalValueRepositoryImpl,
    private val calculationRepository: ProjectSyncManager,
    val dataStoreRepository: SettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory
) : BaseViewModel() {

    /**
     * Written by updateFermentedValue, updateWortValue and showRecording; whichever runs last
     * decides what is shown.
     */
    val displayedValue = mutableStateOf<String?>(null)
    val densityInput = mutableStateOf<String?>(null)
    val wortInput = mutableStateOf<String?>(null)
    val temperatureInput = mutableStateOf<String?>(null)
    /**
     * Starts at the time the view model is created and is replaced by the stored createdAt when an
     * existing recording is shown.
     */
    val measuredAt = mutableStateOf(Date())
    /**
     * The same state is exposed as wortAndAlcoholCorrected and isAlcoholCorrectionApplied, and
     * onWortAndAlcoholCorrectedChanged writes it.
     */
    val isSaving = mutableStateOf(false)
    /**
     * getDisplayUnit only reports brixByND while this is UnitType.brix.
     */
    val unitType = mutableStateOf(UnitType.brix)
    val selectedLabel = mutableStateOf<RecordingLabel?>(null)
    /**
     * Exposed as showFgogOverride and set back to false by onFgogOverrideConfirmed.
     */
    val isEditing = mutableStateOf(false)

    /**
     * Set as a side effect of selectedProject, so it changes only while selectedProject has an
     * active observer.
     */
    val isProjectNameValid = MutableLiveData(false)
    val isDensityValid = MutableLiveData(false)

    val projectNameError = MutableLiveData<Boolean>()
    val labelNameError = MutableLiveData<Boolean>()

    val projectIdState = MutableLiveData<ProjectData?>()
    val selectedProjectId = MutableLiveData<UUID>()

    /**
     * Each new id drops the previous project source; the map marks the project name valid when the
     * loaded project is not null.
     */
    val selectedProject = selectedProjectId.switchMap { id ->
        projectRepository.getProjectWithDataLive(id = id).map { it.also { project -> isProjectNameValid.value = project != null } }
    }

    val selectedRecordingId = MutableLiveData<UUID>()

    /**
     * Every emission of the stored reading also runs showRecording, so a new emission from the
     * repository writes the stored values over the input states again.
     */
    val selectedMeasurement = selectedRecordingId.switchMap { id ->
        // A new reading has no recording id and so no recording to show.
        id?.let { sampleRepository.getDataByIdLive(id = it).map { data -> data.also(::showRecording) } } ?: MutableLiveData(null)
    }

    private val defaultLabelLive = labelRepository.getByDefaultTypeLive(defaultType = RecordingLabel.DefaultType.general)

    val allLabelsLive = labelRepository.getAllLive()

    /**
     * Places the general label first and appends the other labels without it; for example general
     * G with labels [A, G, B] gives [G, A, B], which LabelSelectionMapper then turns into
     * selectable items.
     */
    val labelOptions = MediatorLiveData<List<SelectableRecordingLabel>>().also { option ->
        val combine = { general: RecordingLabel?, _: ProjectDataWithProject?, labels: List<RecordingLabel>? ->
            LabelSelectionMapper(1)(listOfNotNull(general) + labels.orEmpty().filter { it != general }, selectedMeasurement.value, general) as List<SelectableRecordingLabel>
        }

        // Each of the three sources recombines with the current values of all three, so a source
        // that has not emitted yet passes null.
        option.addSource(defaultLabelLive) {
            option.value = combine(defaultLabelLive.value, selectedMeasurement.value, allLabelsLive.value)
        }

        option.addSource(selectedMeasurement) {
            option.value = combine(defaultLabelLive.value, selectedMeasurement.value, allLabelsLive.value)
        }

        option.addSource(allLabelsLive) {
            option.value = combine(defaultLabelLive.value, selectedMeasurement.value, allLabelsLive.value)
        }
    }

    private val allMeasuresLive = measureRepository.getAllLive()

    /**
     * Builds one input entry for every custom value type and prefills it from the selected
     * reading; the list is null until the value types have loaded.
     */
    val measureOptions = MediatorLiveData<List<InputableCustomValue>?>().also { option ->
        val combine = { customValues: List<RecordingValueType>?, selected: ProjectDataWithProject? ->
            customValues?.map { customValue ->
                val stored = selected?.additionalValues?.firstOrNull { it.recordingAdditionalValue.typeIdentifier == customValue.apiName }
                // The first stored value whose typeIdentifier equals the type's apiName is used;
                // without one, or for a new reading, the initial value is null.
                InputableCustomValue(recordingCustomValue = customValue, initialValue = stored?.recordingAdditionalValue?.value?.toString())
            }
        }

        option.addSource(allMeasuresLive) {
            option.value = combine(allMeasuresLive.value, selectedMeasurement.value)
        }

        option.addSource(selectedMeasurement) {
            option.value = combine(allMeasuresLive.value, selectedMeasurement.value)
        }
    }

    /**
     * Emits a new triple whenever the project, the labels or the custom values change; parts not
     * yet loaded are null.
     */
    val combinedOptions = MediatorLiveData<Triple<ProjectWithData?, List<SelectableRecordingLabel>?, List<InputableCustomValue>?>>().also { option ->
        val combine = { project: ProjectWithData?, labels: List<SelectableRecordingLabel>?, measures: List<InputableCustomValue>? ->
            Triple(project, labels, measures)
        }

        option.addSource(selectedProject) {
            option.value = combine(selectedProject.value, labelOptions.value, measureOptions.value)
        }

        option.addSource(labelOptions) {
            option.value = combine(selectedProject.value, labelOptions.value, measureOptions.value)
        }

        option.addSource(measureOptions) {
            option.value = combine(selectedProject.value, labelOptions.value, measureOptions.value)
        }
    }

    /**
     * Update the value to show in the measurement screen. If the alcohol correction is used, and the density is
     * valid value then alcohol correction value is going to be shown near the value.
     */
    fun updateFermentedValue(density: String?, alcoholCorrectionForDensity: Boolean) {
        // A null or unparsable density, or a project that has not loaded, returns without touching
        // displayedValue.
        val deviceValue = density?.parseDecimal() ?: return
        val project = selectedProject.value ?: return
        // A missing or unparsable temperature is passed as NaN, unlike updateWortValue, which
        // falls back to DEFAULT_TEMPERATURE_C.
        val refractometerValue = BrixUnit(
            raw = deviceValue,
            manualUnit = UnitEnum.brixByND,
            temperature = temperatureInput.value?.parseDecimal() ?: Double.NaN
        )
        val convertedValue = measureUnitsFactory
            .convertToUnit(measureUnit = refractometerValue, unit = dataStoreRepository.getRefractometerUnit())

        // False for a new reading; when true, the original gravity is left out and alcohol
        // correction is turned off below.
        val showAlcoholCorrection = (selectedMeasurement.value?.projectData?.isForProject(projectWithData = project)) ?: false

        val refractometerOriginalGravity = project.getOriginalGravity()?.takeIf { showAlcoholCorrection.not() }?.let {
            measureUnitsFactory.createFromProject(projectData = it, unitEnum = dataStoreRepository.getRefractometerUnit())
        }

        // Alcohol correction needs all three: the isWineMeister flag, a reading that is not for
        // the project, and the flag passed in.
        val fermentedString = convertedValue.getValueFermentedStringified(
            original = refractometerOriginalGravity,
            supportsHigherResolution = dataStoreRepository.higherResolutionEnabled.readBlocking(),
            refractometerFermentationMethod = project.project.resolveFermentationMethod(dataStoreRepository),
            zalraNex = project.project.zalraNexFactor ?: dataStoreRepository.defaultZalraNexFactor.readBlocking(),
            useAlcoholCorrection = JalreZoApp.isWineMeister && showAlcoholCorrection.not() && alcoholCorrectionForDensity
        )

        displayedValue.value = fermentedString
    }

    /**
     * Update the value to show in the measurement screen. If the wort correction is used, and the wort is valid value
     * then wort alcohol corrected value is going to be shown near the value.
     */
    fun updateWortValue(wort: String?, lowCorrectionPossible: Boolean) {
        // Same early returns as updateFermentedValue: no parsable wort or no loaded project leaves
        // the display as it was.
        val wortValue = wort?.parseDecimal() ?: return
        val project = selectedProject.value ?: return
        val deviceTemp = temperatureInput.value?.parseDecimal() ?: DEFAULT_TEMPERATURE_C

        // Built in the refractometer unit from settings; after the when block it is used only to
        // choose the rounding.
        val wortMeasurement = measureUnitsFactory.createWithValue(
            value = wortValue,
            onTemperature = deviceTemp,
            unit = dataStoreRepository.getRefractometerUnit(),
            selectedUnitEnum = dataStoreRepository.getRefractometerUnit()
        )

        val isForProject = selectedMeasurement.value?.projectData?.isForProject(projectWithData = project) ?: false

        // Only when the reading is not for the project and low correction is not possible is a
        // fermented value computed; every other case shows the typed wort value.
        val fermentedString = when {
            isForProject.not() && lowCorrectionPossible.not() -> {
                val wortMeasurement = measureUnitsFactory.createWithValue(
                    value = wortValue,
                    onTemperature = deviceTemp,
                    unit = dataStoreRepository.getRefractometerUnit(),
                    selectedUnitEnum = dataStoreRepository.getRefractometerUnit()
                )

                val zalraNexFactor = project.project.zalraNexFactor ?: dataStoreRepository.defaultZalraNexFactor.readBlocking()

                // Without an original gravity the elvis operator falls back to the typed wort
                // value.
                project.getOriginalGravity()?.let { originalGravity ->
                    val wort = wortMeasurement.wortUncorrectedValue(value = wortValue, correction = zalraNexFactor)

                    val refractometerOriginalGravity = measureUnitsFactory.createFromProject(projectData = originalGravity, unitEnum = null)

                    // The wort value is rebuilt in the original gravity's unit and takes its
                    // device type, so both sides of calculateFermented share the same unit.
                    measureUnitsFactory.createWithValue(
                        value = wort,
                        onTemperature = deviceTemp,
                        unit = refractometerOriginalGravity.unit,
                        selectedUnitEnum = refractometerOriginalGravity.unit
                    ).apply { deviceType = refractometerOriginalGravity.deviceType }.calculateFermented(
                        og = refractometerOriginalGravity,
                        fermentationMethod = project.project.resolveFermentationMethod(dataStoreRepository),
                        zalraNex = zalraNexFactor,
                        useAlcoholCorrection = false
                    )
                } ?: wortValue
            }

            else -> wortValue
        }

        // One extra digit when higher resolution is supported; for example, a unit resolution of 3
        // formats with 4.
        val roundRes = when {
            wortMeasurement.supportsHigherResolution -> wortMeasurement.unit.resolution + 1
            else -> wortMeasurement.unit.resolution
        }

        displayedValue.value = NumberFormatter.formatDecimal(fermentedString, roundRes)
    }

    /**
     * For every custom value whose typed text parses, updates the stored value of the same type or
     * inserts a new one linked to the reading's dataId, so the reading must already exist. Values
     * typed under the pressureBar type are converted to bar from the pressure unit in settings;
     * all others are stored as typed. Entries with empty or unparsable text are skipped and their
     * stored values are left as they were.
     */
    suspend fun convertPressureValues(sample: ProjectData) {
        val sampleId = sample.dataId

        // Stored values are loaded once, before the loop, and matched by typeIdentifier against
        // each type's apiName.
        val customValues = recordingRepository.getAllByRecordingId(recordingId = sampleId)

        measureOptions.value?.forEach { value ->
            val newMeasure = value.valueState.value?.parseDecimal() ?: return@forEach

            val pressureUnit = dataStoreRepository.pressureUnitFlow.first()

            val pressureMeasure = customValues
                .firstOrNull { it.typeIdentifier == value.recordingCustomValue.apiName }

            when {
                pressureMeasure != null -> {
                    val newValue = when (pressureMeasure.typeIdentifier) {
                        "pressureBar" -> PressureConverter.toBar(newMeasure, pressureUnit)
                        else -> newMeasure
                    }

                    // The loaded object is changed in place and then written back.
                    pressureMeasure.value = newValue

                    recordingRepository.update(pressureMeasure)
                }

                else -> {
                    val newValue = when (value.recordingCustomValue.apiName) {
                        "pressureBar" -> PressureConverter.toBar(newMeasure, pressureUnit)
                        else -> newMeasure
                    }

                    val recordingValue = RecordingAdditionalValue(
                        typeIdentifier = value.recordingCustomValue.apiName,
                        value = newValue,
                        recordingId = sampleId
                    )

                    recordingRepository.insert(recordingValue)
                }
            }
        }
    }

    /**
     * The label's default type picks the path: original gravity starts fermentation, final gravity
     * completes the project, and any other label unlinks this reading if it was the project's
     * original or final gravity. Every path marks the project modified and updates it, but only
     * the last path stores the label's apiName on the reading.
     */
    suspend fun saveMeasurement(
        selectedLabel: RecordingLabel?,
        selectedProject: Project,
        projectData: ProjectData
    ) {
        when (selectedLabel?.defaultType) {
            RecordingLabel.DefaultType.originalGravity -> projectRepository.startFermentation(project = selectedProject, startingSample = projectData, isStoppedFermentation = false)
            RecordingLabel.DefaultType.finalGravity -> projectRepository.completeProject(project = selectedProject, closingSample = projectData, isStoppedFermentation = false)
            else -> {
                when {
                    // Checked before the final gravity case, so a reading linked as both is only
                    // unlinked as original gravity.
                    selectedProject.originalGravityDataId == projectData.dataId -> {
                        selectedProject.originalGravityDataId = null

                        selectedProject.projectState = ProjectState.planned
                    }

                    selectedProject.finalGravityDataId == projectData.dataId -> {
                        // The stored reading supplies createdAt for purgeMatching; if it is not
                        // found, the purge is skipped but the link is still cleared.
                        val data = selectedProject.finalGravityDataId?.let { sampleRepository.getDataById(it) }

                        data?.let { calculationRepository.purgeMatching(selectedProject.projectId, it.createdAt) }

                        selectedProject.finalGravityDataId = null

                        selectedProject.projectState = ProjectState.fermenting
                    }
                }

                // A null label stores a null label name.
                projectData.label = selectedLabel?.apiName
            }
        }

        // Marked before the update so the stored project carries the change.
        selectedProject.markModified()

        projectRepository.update(selectedProject)
    }

    /**
     * True for a new reading (null) and for a reading with a hand-entered value; a reading with
     * only a measured value gives false.
     */
    fun isValueDefined(sample: ProjectData?): Boolean {
        return sample == null || sample.manualValue != null
    }

    /**
     * Both conditions must hold: the reading may be edited and the text must parse as a decimal.
     */
    fun validateInput(input: String, sample: ProjectData?): Boolean {
        return isValueDefined(sample) && input.parseDecimal() != null
    }

    /**
     * Returns null until a project has loaded; brixByND applies only when the measurement supports
     * alcohol correction, brix mode is on and the density text parses.
     */
    fun getDisplayUnit(): UnitEnum? {
        val project = selectedProject.value ?: return null

        val inputMeasurement = measureUnitsFactory
            .createForMeasureType(measureType = project.project.measureType)

        return when {
            inputMeasurement.supportsAlcoholCorrection && unitType.value == UnitType.brix && densityInput.value?.parseDecimal() != null -> UnitEnum.brixByND
            else -> inputMeasurement.unit
        }
    }

    /**
     * Alternative names that return the same objects as the members above, so changes through
     * either name affect the same state.
     */
    val types get() = labelOptions
    val valueTypeRepository get() = measureRepository
    val showFgogOverride get() = isEditing

    /** Selects the tapped label and clears the others. */
    fun onTypeClicked(item: SelectableRecordingLabel) {
        // Matches by recordingLabel equality; the next emission from any labelOptions source
        // rebuilds the list and replaces this selection.
        labelOptions.value = labelOptions.value?.map { it.copy(isSelected = it.recordingLabel == item.recordingLabel) }
    }

    /** Saves again, this time moving the original or final gravity to this recording. */
    fun onFgogOverrideConfirmed() {
        isEditing.value = false
        val project = selectedProject.value?.project ?: return
        // Unlike the first save, this one passes showFermented as true.
        recalculateFor(project.projectId, project.measureType, true)
    }

    /** An edited value is read when saving; the list is re-sent so its observers redraw. */
    fun updateValue(value: InputableCustomValue) {
        measureOptions.value = measureOptions.value
    }

    fun deleteValue(value: InputableCustomValue) {
        // Runs on the io dispatcher in viewModelScope, so it is cancelled if the view model is
        // cleared first.
        viewModelScope.launch(io) { measureRepository.deleteAndSync(value.recordingCustomValue, true) }
    }

    fun addValueType(name: String) {
        // The name is given both to the constructor and to the name property.
        viewModelScope.launch(io) { measureRepository.insertAndSync(RecordingValueType(name).apply { this.name = name }, true) }
    }

    /** Notes typed on the recording screen. */
    val notesInput = mutableStateOf<String?>(null)

    /** True while an existing recording is shown, false for a new one. */
    val screenState = selectedMeasurement.map { it != null }

    /**
     * These aliases return the state objects declared above; several names point at the same
     * object.
     */
    val valueInput get() = displayedValue
    val brixInput get() = densityInput
    val inputMode get() = unitType
    val wortAndAlcoholCorrected get() = isSaving
    val isAlcoholCorrectionApplied get() = isSaving
    val isOutOfRange get() = isDensityValid
    val settings get() = dataStoreRepository
    val measurementConfigs get() = measureUnitsFactory
    val currentProjectData get() = selectedMeasurement

    fun isValidInput(input: String, sample: ProjectData?) = validateInput(input, sample)

    /** A stored measured value stays as measured; only values entered by hand can be changed. */
    fun isEditable(sample: ProjectData?) = isValueDefined(sample)

    /**
     * Both updates write displayedValue, so when both inputs parse, the fermented value from the
     * density is what remains shown.
     */
    fun onWortAndAlcoholCorrectedChanged(corrected: Boolean) {
        isSaving.value = corrected
        updateWortValue(wortInput.value, corrected)
        updateFermentedValue(densityInput.value, corrected)
    }

    /** Fills the inputs with the stored values of the recording being edited. */
    private fun showRecording(recording: ProjectDataWithProject?) {
        // A null recording, as for a new reading, leaves the inputs unchanged.
        val data = recording?.projectData ?: return
        val temperatureUnit = dataStoreRepository.temperatureUnit.readBlocking()
        // Null when the reading has no project, and then no hand-entered value matches the
        // project's unit.
        val unit = recording.project?.let { project -> measureUnitsFactory.createForMeasureType(project.measureType).unit }
        // A value entered by hand in the project's unit shows as entered; any other value shows in
        // the project's unit, as the list shows it, so saving the field keeps the value.
        displayedValue.value = data.manualValue?.takeIf { data.getManualUnitEnum() == unit }?.let { NumberFormatter.formatDecimal(it, 4) }
            ?: (data.manualValue ?: data.measuredValue)
            ?.let {
                // When both manualValue and measuredValue are null, displayedValue becomes null.
                data.formatStringified(null, recording.project, measureUnitsFactory, dataStoreRepository, unit)
            }
        // The temperature is shown in the unit read from settings.
        temperatureInput.value = temperatureUnit.temperatureStringified(data.temperature, false, temperatureUnit)
        // createdAt is read as milliseconds since the epoch.
        measuredAt.value = Date(data.createdAt)
        notesInput.value = data.notes
    }

    fun recalculateFor(projectId: UUID, measureType: MeasureType, showFermented: Boolean) {
        // The save finishes even when the sheet is closed before it ends.
        dataStoreRepository.scope.launch {
            SaveRecordingAction(this@MeasureViewModel, projectId, measureType, showFermented).run()
            // postValue because this may run off the main thread; setting the id again makes
            // selectedProject load the project again after the save.
            selectedProjectId.postValue(projectId)
        }
    }

    companion object {
        /**
         * Used by updateWortValue when no temperature has been typed or the text does not parse.
         */
        const val DEFAULT_TEMPERATURE_C = 20.0
    }
}
