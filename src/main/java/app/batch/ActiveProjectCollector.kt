/*
 * Marks the currently observed project as complete with the given project data, then emits
 * success; with no project loaded it returns without emitting anything.
 */
package app.batch

import androidx.lifecycle.LiveDataScope
import app.data.model.ProjectData
import app.ui.devices.Resource

class ActiveProjectCollector(
    private val viewModel: ProjectBatchViewModel,
    private val projectData: ProjectData,
) {

    suspend operator fun invoke(collector: LiveDataScope<Resource<Unit>>) {
        val project = viewModel.projectState.value ?: return

        viewModel.projectRepository.completeProject(
            project.project,
            projectData,
            true
        )

        collector.emit(Resource.success(Unit))
    }
}
