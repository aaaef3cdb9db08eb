/*
 * Deletes the checked recordings and reports progress through the delete LiveData. It posts
 * loading first, an error when none is checked, and success after deleting, syncing and clearing
 * the checks.
 */
package com.jalrezo.masterapp.projects.recordings

import app.ui.devices.Resource

class DeleteCheckedProjectDatasLambda(private val viewModel: RecordingsViewModel) {


    suspend operator fun invoke() {

        viewModel.delete.postValue(Resource.loading(Unit))

        val firstProjectData = viewModel.checkedProjectDatas.firstOrNull()
            ?: return viewModel.delete.postValue(Resource.error(IllegalStateException("No recordings checked")))
        val projectId = firstProjectData.projectId ?: return

        viewModel.handleOgAndFgForCheckedProjectDatas(projectId)

        // Passes a copy, so the clear that follows cannot empty the list being deleted.
        viewModel.projectDataRepository.deleteAndSync(
            ArrayList(viewModel.checkedProjectDatas),
            true
        )

        viewModel.checkedProjectDatas.clear()
        viewModel.isEditing.value = false

        viewModel.delete.postValue(Resource.success(Unit))
    }
}
