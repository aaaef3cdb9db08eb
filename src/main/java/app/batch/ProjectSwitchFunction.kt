/*
 * Maps an input to a repository observation chosen by kind. Kind 0 observes a project by UUID,
 * kind 1 observes the recipe with its style for a project, and any other kind observes the
 * project's batch data.
 */
package app.batch

import app.data.model.ProjectWithData
import java.util.UUID

class ProjectSwitchFunction(
    private val viewModel: ProjectBatchViewModel,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(t: Any?): Any? = when (kind) {
        // Sets dataLoaded as a side effect each time a project id is mapped.
        0 -> viewModel.projectRepository.observeById(t as UUID).also { viewModel.dataLoaded = true }
        1 -> (t as ProjectWithData?)?.let { project ->
            project.project.recipeId?.let { viewModel.measureRepository.getLiveWithStyle(it) }
        }
        else -> (t as ProjectWithData?)?.project?.let {
            viewModel.batchRepository.observeProjectData(it)
        }
    }
}
