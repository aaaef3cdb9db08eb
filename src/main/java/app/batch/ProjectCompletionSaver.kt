/*
 * Runs as a LiveData block that completes a ProjectStateViewModel's loaded project. It emits
 * loading, sets the state to completed, copies the draft notes (empty as null) and the draft
 * rating, marks the project modified, updates it, then emits success.
 */
package app.batch

import androidx.lifecycle.LiveDataScope
import app.project.markModified
import app.ui.devices.Resource
import com.jalrezo.masterapp.enums.ProjectState

class ProjectCompletionSaver(
    private val outerViewModel: ProjectStateViewModel
) : suspend (LiveDataScope<Resource<Unit>?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Unit>?>) {
        val projectState = outerViewModel.projectState.value ?: return
        scope.emit(Resource.loading())
        val project = projectState.project
        project.projectState = ProjectState.completed
        project.notes = outerViewModel.draftNotes.value.takeIf { !it.isNullOrEmpty() }
        project.rating = outerViewModel.draftVersion.value
        project.markModified()
        outerViewModel.projectRepository.update(project)
        scope.emit(Resource.success(Unit))
    }
}
