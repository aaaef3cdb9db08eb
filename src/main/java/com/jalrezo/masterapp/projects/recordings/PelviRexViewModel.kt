/*
 * Holds the state behind the original gravity source dialog. Two chains feed it: triggerLiveData
 * drives the device type and then the instrument list, while recordingId drives the project, its
 * recordings and the tilt colour. loadRecording and setTrigger run suspending helpers that write
 * tiltColorState and loadingLiveData, which the read-only state and recordingStatus expose.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.repository2.ProjectRepositoryImpl
import app.data.model.InstrumentEntity
import fermentation.FermentationMethodsFactory
import kotlinx.coroutines.flow.MutableStateFlow
import app.data.repository2.InstrumentRepositoryImpl
import app.data.model.ProjectData
import app.data.model.ProjectWithData
import androidx.lifecycle.LiveData
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.enums.TiltColor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID
import app.data.repository2.ProjectDataRepositoryImpl
import analytics.SettingsRepository
import measurement3.MeasureUnitFactory
import app.mvi.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class PelviRexViewModel @Inject constructor(
    val dataStoreRepository: SettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    val projectRepository: ProjectRepositoryImpl,
    val projectDataSource: ProjectDataRepositoryImpl,
    val recordingRepository: InstrumentRepositoryImpl,
) : BaseViewModel() {
    /**
     * Any value set here restarts the device-type chain; the value itself is ignored, and nothing
     * downstream emits until it is first set.
     */
    val triggerLiveData: MutableLiveData<Any> = MutableLiveData()

    val deviceTypeLiveData = triggerLiveData.switchMap {
        dataStoreRepository.deviceType.asLiveData()
    }

    /**
     * Only instrument device types observe the stored instruments; any other or null type gets a
     * one-shot empty list.
     */
    val instrumentLiveData = deviceTypeLiveData.switchMap { selectedType ->
        if (selectedType?.isInstrument() == true) {
            recordingRepository.getAllFlow().asLiveData()
        } else {
            liveData { emit(emptyList<InstrumentEntity>()) }
        }
    }

    val selectedRecordingState: MutableStateFlow<Boolean> =
        MutableStateFlow(false)


    val loadingLiveData = MutableLiveData(false)

    /**
     * Holds the instruments published by ResolveSelectedRecordingLambda, which the read-only state
     * exposes.
     */
    val tiltColorState: MutableStateFlow<List<InstrumentEntity>> =
        MutableStateFlow(emptyList())

    /** The project whose original gravity is chosen; the dialog sets it from its arguments. */
    val recordingId = MutableLiveData<UUID>()

    /**
     * Each new recordingId swaps the observed project, and that in turn restarts the tilt-colour
     * lookup in selection.
     */
    val mappedTriggerLiveData: LiveData<ProjectWithData?> = recordingId.switchMap { projectRepository.observeById(it) }

    /** The project's recordings that are not deleted, newest first. */
    val recordings: LiveData<List<ProjectDataWithProject>> = recordingId.switchMap { projectDataSource.observeRecordings(it) }

    /** The tilt colour of the instrument associated with the original gravity. */
    val selection: LiveData<TiltColor?> = mappedTriggerLiveData.switchMap { liveData(io, block = LoadTiltColorLambda(it, this)) }

    /** The instruments to choose readings from. */
    val state: StateFlow<List<InstrumentEntity>> get() = tiltColorState

    /** Emits once the chosen recording is stored as the original gravity. */
    val recordingStatus: LiveData<Boolean> get() = loadingLiveData

    /** The recordings offered, without the current original gravity reading. */
    fun filterRecordings(recordings: List<ProjectDataWithProject>?, selectedRecordingId: UUID?) =
        recordings?.filter { it.projectData.id != selectedRecordingId }

    /**
     * coroutineScope gives the helper a scope and returns only after its work finishes.
     */
    suspend fun loadRecording(projectId: UUID) = coroutineScope { ResolveSelectedRecordingLambda(projectId, this@PelviRexViewModel)(this) }

    /**
     * Callers wait for the store, and completion is then signalled through loadingLiveData rather
     * than by a return value.
     */
    suspend fun setTrigger(project: ProjectWithData, recording: ProjectData) =
        coroutineScope { RecordingLoadingLambda(this@PelviRexViewModel, project, recording)(this) }
}
