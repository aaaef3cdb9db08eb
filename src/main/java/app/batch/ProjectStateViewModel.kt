/*
 * Holds a project's completion form. An id in projectIdSource makes projectState follow the
 * repository's project with data, and a null id gives null. draftVersion and draftNotes keep the
 * rating and notes being edited until save.
 */
package app.batch

import analytics.SettingsRepository
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import fermentation.FermentationMethodsFactory
import app.data.model.ProjectWithData
import app.data.repository2.ProjectRepositoryImpl
import measurement3.MeasureUnitFactory
import app.mvi.BaseViewModel
import java.util.UUID
import kotlinx.coroutines.flow.first

class ProjectStateViewModel
constructor(
    val dataStoreRepository: SettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    val projectRepository: ProjectRepositoryImpl
) : BaseViewModel() {

    val projectIdSource = MutableLiveData<UUID?>()
    val projectState: LiveData<ProjectWithData?> = projectIdSource.switchMap { projectId ->
        if (projectId == null) {
            liveData { emit(null) }
        } else {
            projectRepository.observe(projectId)
        }
    }
    val draftVersion = mutableStateOf<Int?>(null)
    val draftNotes = mutableStateOf<String?>(null)

    /** Completes the loaded project with the drafts through ProjectCompletionSaver; returns once stored. */
    suspend fun save() {
        if (projectState.value == null) return
        // Collecting asFlow makes the liveData active, which runs the saver on io. first skips the
        // loading value and suspends until the success value arrives, so save returns only after
        // the update has been stored.
        liveData(io, block = ProjectCompletionSaver(this)::invoke).asFlow().first { it?.isSuccess == true }
    }
}
