package app.pelvirex.nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.x0_2

import analytics.SettingsRepository

import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.InstrumentRepositoryImpl

import app.feed.LocalDao

import app.mvi.BaseViewModel

import measurement3.MeasureUnitFactory

import app.fermentation.FermentationMethodsFactory

import java.util.UUID

class PelviRexViewModel(
    val dataStoreRepository: SettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    val projectRepository: LocalDao,
    val recordingRepository: ProjectDataRepositoryImpl,
    val tiltRepository: InstrumentRepositoryImpl
) : BaseViewModel() {
    /**
     * Each UUID set here feeds projectsLiveData through PelviRexLambda kind 0.
     */
    val mutableData = MutableLiveData<UUID>()

    val projectsLiveData = x0_2.n(mutableData, PelviRexLambda(this, 0))

    /**
     * Built from projectsLiveData, so kinds 1 and 2 receive ProjectWithData? values, null
     * included.
     */
    val recordingsLiveData = x0_2.n(projectsLiveData, PelviRexLambda(this, 1))

    val tiltColorsLiveData = x0_2.n(projectsLiveData, PelviRexLambda(this, 2))
}
