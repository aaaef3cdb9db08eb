/*
 * Moves every checked project data to targetProjectId and saves them, then saves the target
 * project and emits it as success. Afterwards the checked list is cleared and editing is switched
 * off.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.LiveDataScope
import app.ui.devices.Resource
import app.data.model.Project
import java.util.UUID

/**
 * Moves the checked project datas to the target project
 */
class CheckedProjectsUpdateCoroutine(
    private val viewModel: RecordingsViewModel,
    private val targetProjectId: UUID,
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<Project>>) {
        val projectUuids =
            mutableListOf<UUID>()
        // This is read before the loop overwrites projectId, so it still holds the source project.
        // An empty selection returns here and leaves isEditing unchanged.
        val projectId = viewModel.checkedProjectDatas.firstOrNull()?.projectId ?: return

        viewModel.checkedProjectDatas.forEach {
            projectUuids.add(it.dataId)
            it.projectId = targetProjectId
        }

        viewModel.handleOgAndFgForCheckedProjectDatas(projectId)
        // A copy is passed, so the clear() calls below do not empty the list handed to update.
        viewModel.projectDataRepository.update(ArrayList(viewModel.checkedProjectDatas))
        // If the target project is missing, the data stay moved, but nothing is emitted.
        val targetProject =
            viewModel.projectRepository.getProject(targetProjectId) ?: run {
                viewModel.checkedProjectDatas.clear()
                viewModel.isEditing.value = false
                return
            }
        viewModel.projectRepository.update(targetProject)
        scope.emit(Resource.success(targetProject))
        viewModel.checkedProjectDatas.clear()
        viewModel.isEditing.value = false
    }
}
