package app.di

import analytics.PreferenceKeys
import kotlinx.coroutines.flow.first
import app.data.model.Project
import androidx.datastore.preferences.core.edit
import app.sync.SyncRepository

// Inserts the project unless the stored flag is already set, then sets that flag.
suspend fun insertRecordCoroutine(viewModel: MainViewModel, project: Project) {
    val hasCreatedDefaultProject = viewModel.dataStoreRepository.hasCreatedDefaultProject.first()
    // Once the default project was created, nothing is inserted and the preferences are not edited.
    if (hasCreatedDefaultProject) return
    (viewModel.projectRepository as SyncRepository<*, Project>).insertAndSync(project, false)

    // Runs only after insertAndSync has returned.
    viewModel.dataStoreRepository.dataStore.edit { it[PreferenceKeys.hasCreatedDefaultProject] = true }
}
