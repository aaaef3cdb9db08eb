package app.di

import flows.first
import app.data.model.Project
import preferences.edit
import settings.ProjectInsertPreferencesEdit
import app.sync.SyncRepository

// Inserts the project unless the stored flag is already set, then edits the preferences.
suspend fun insertRecordCoroutine(viewModel: MainViewModel, project: Project) {
    val cuData = viewModel.dataStoreRepository.settingsFlow
    val isLoggedOut = cuData.first()
    // If the first settings value is true, nothing is inserted and the preferences are not edited.
    if (isLoggedOut) return
    (viewModel.projectRepository as SyncRepository).insertAndSync(project, false)

    // Runs only after insertAndSync has returned.
    viewModel.dataStoreRepository.dataStore.edit(ProjectInsertPreferencesEdit(2, null))
}
