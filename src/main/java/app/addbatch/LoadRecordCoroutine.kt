/*
 * Casts the view model's project repository to ProjectRepositoryImpl and passes its observeById
 * result to emitSource, so this LiveData follows that record.
 */
package app.addbatch

import androidx.lifecycle.LiveDataScope
import app.data.repository2.ProjectRepositoryImpl
import app.data.model.ProjectWithData
import java.util.UUID

/**
 * Emits the stored project with the given id.
 */
suspend fun LiveDataScope<ProjectWithData?>.loadRecord(viewModel: ProjectSetupViewModel, recordId: UUID) {
    val flow = (
        viewModel.projectRepository as ProjectRepositoryImpl
        ).observeById(
            recordId
        )
    emitSource(flow)
}
