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
import app.feed.InstrumentRepository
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
    val recordingRepository: InstrumentRepository,
) : BaseViewModel() {
    /**
     * Nothing loads until a value is set. Each new value re-subscribes to the device type flow.
     */
    val triggerLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * switchMap drops the previous flow subscription whenever the trigger changes.
     */
    val deviceTypeLiveData = triggerLiveData.switchMap {
        dataStoreRepository.deviceType.asLiveData()
    }

    /**
     * Instruments are observed only for an instrument device type. Otherwise a single empty list
     * is emitted, so observers clear stale entries.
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
     * Overwritten by ResolveSelectedRecordingLambda with the instruments matching the original
     * gravity's association.
     */
    val tiltColorState: MutableStateFlow<List<InstrumentEntity>> =
        MutableStateFlow(emptyList())
}
