package app.di

import analytics.PreferenceKeys
import kotlinx.coroutines.flow.first
import app.data.model.Project
import androidx.datastore.preferences.core.edit
import app.sync.SyncRepository
import com.jalrezo.masterapp.MasterApp
import kotlinx.coroutines.sync.withLock

// Inserts the project unless the stored flag is already set, then sets that flag.
suspend fun insertRecordCoroutine(viewModel: MainViewModel, project: Project): Unit = MasterApp.instance.defaultProjectLock.withLock {
    val hasCreatedDefaultProject = viewModel.dataStoreRepository.hasCreatedDefaultProject.first()
    // Once the default project was created, nothing is inserted and the preferences are not edited.
    if (hasCreatedDefaultProject) return@withLock
    (viewModel.projectRepository as SyncRepository<*, Project>).insertAndSync(project, false)

    // Runs only after insertAndSync has returned.
    viewModel.dataStoreRepository.dataStore.edit { it[PreferenceKeys.hasCreatedDefaultProject] = true }
}
