/*
 * Syncs the sensor entry for the project and then, if the project row exists locally, upserts and
 * syncs it. The repository must be a ProjectRepositoryImpl, or the cast throws.
 */
package app.batch

import app.data.repository2.ProjectRepositoryImpl
import java.util.UUID

class ProjectSyncCoroutine(
    private val viewModel: ProjectBatchViewModel,
    private val projectId: UUID,
    private val projectName: String,
) {

    suspend operator fun invoke() {
        viewModel.sensorRepository.syncEntry(projectName, projectId)
        (viewModel.projectRepository as ProjectRepositoryImpl)
            .projectDao.get(projectId)?.let {
                viewModel.projectRepository.upsertAndSync(it, true)
            }
    }
}
