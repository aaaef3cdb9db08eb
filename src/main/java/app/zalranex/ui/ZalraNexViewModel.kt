/*
 * Holds the factor being edited for one selected project. selectedProjectId switches project to
 * the repository's live project, and that project's factor feeds projectFlow. combinedFlow falls
 * back to the settings factor when the project has none. nameState starts from the combined value,
 * is edited by the screen, saved through ProjectUpdateCoroutine and refilled by
 * ValueLoadingCoroutine.
 */
package app.zalranex.ui

import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.mvi.BaseViewModel
import formatting.NumberFormatter
import analytics.SettingsRepository
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.support.ResultCallbackAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.util.UUID

class ZalraNexViewModel(internal val dataStoreRepository: SettingsRepository, internal val projectRepository: ProjectRepositoryImpl) : BaseViewModel() {
    internal val selectedProjectId = MutableLiveData<UUID>()
    /**
     * Unchecked cast: ProjectLookup kind 1 takes each id and returns getLive's result.
     */
    @Suppress("UNCHECKED_CAST")
    internal val project: LiveData<Project?> =
                    selectedProjectId.switchMap(ProjectLookup(this, 1) as (UUID) -> LiveData<Project?>)
    internal val projectFlow =
                    project.map { it?.zalraNexFactor }.asFlow()
    /**
     * Emits only after both flows have emitted. For example, a project factor of null with a
     * settings value of 1.0 gives 1.0.
     */
    internal val combinedFlow =
                    combine(projectFlow, dataStoreRepository.settingsStore,
        { projectFactor, defaultFactor -> projectFactor ?: defaultFactor })

    internal val nameState = mutableStateOf("")

    /**
     * firstOrNull waits for the first combined value, which needs selectedProjectId to be set.
     * After that it stops, so later changes never overwrite the typed text.
     */
    init { viewModelScope.launch { nameState.value = combinedFlow.firstOrNull()?.let { NumberFormatter.format(it) } ?: "" } }

    /** Stores the typed factor with the project; onSaveSuccess runs once it is stored. */
    fun onSaveButtonClicked(lifecycleOwner: LifecycleOwner, onSaveSuccess: () -> Unit) {
        // Each click builds a new liveData block that runs on io once observed, and each emitted
        // Resource is passed to ResultCallbackAction.
        liveData(io) { ProjectUpdateCoroutine(this@ZalraNexViewModel, this).run() }
            .observe(lifecycleOwner) { ResultCallbackAction(onSaveSuccess, 2)(it) }
    }

    /** Puts the project's stored factor, or else the settings' factor, back into the field. */
    fun resetZalraNexFactor() {
        viewModelScope.launch { ValueLoadingCoroutine(this@ZalraNexViewModel).run() }
    }
}
