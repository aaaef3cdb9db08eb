/*
 * Holds the repositories the PelviRex screen needs and chains LiveData from a selected project id.
 * Setting projectIdLiveData switches projectsLiveData to that project's observed record. Each
 * project emitted then switches both the selected tilt colour stream and the recordings stream.
 * Because switchMap drops the previous source every time, only the latest id or project is
 * observed.
 */
package app.pelvirex.nav

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import analytics.SettingsRepository

import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.InstrumentRepositoryImpl

import app.data.repository2.ProjectRepositoryImpl

import app.mvi.BaseViewModel

import measurement3.MeasureUnitFactory

import fermentation.FermentationMethodsFactory

import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import app.data.model.ProjectWithData
import com.jalrezo.masterapp.enums.TiltColor
import java.util.UUID

class PelviRexViewModel(
    val dataStoreRepository: SettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    val projectRepository: ProjectRepositoryImpl,
    val recordingRepository: ProjectDataRepositoryImpl,
    val tiltRepository: InstrumentRepositoryImpl
) : BaseViewModel() {
    /**
     * Each UUID set here feeds projectsLiveData through PelviRexLambda kind 0.
     */
    val projectIdLiveData = MutableLiveData<UUID>()

    /**
     * These unchecked casts narrow PelviRexLambda's (Any?) -> Any? to the typed function switchMap
     * expects. Since generics are erased, a mismatched kind would fail only when a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    val projectsLiveData = projectIdLiveData.switchMap(PelviRexLambda(this, 0) as (UUID) -> LiveData<ProjectWithData?>)

    @Suppress("UNCHECKED_CAST")
    val selectedTiltColorLiveData = projectsLiveData.switchMap(PelviRexLambda(this, 1) as (ProjectWithData?) -> LiveData<TiltColor?>)

    @Suppress("UNCHECKED_CAST")
    val tiltColorsLiveData = projectsLiveData.switchMap(PelviRexLambda(this, 2) as (ProjectWithData?) -> LiveData<List<ProjectDataWithProject>>)
}
