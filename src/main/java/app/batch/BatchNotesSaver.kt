/*
 * Runs as a LiveData block that writes a BatchNotesViewModel's draft into its loaded project,
 * storing an empty draft as null. Success is emitted after the update; with no project loaded
 * nothing is emitted.
 */
package app.batch

import androidx.lifecycle.LiveDataScope
import app.ui.devices.Resource

class BatchNotesSaver(
    private val viewModel: BatchNotesViewModel
) : suspend (LiveDataScope<Resource<Unit>?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<Unit>?>) {
        val project = viewModel.notes.value ?: return
        val notes = viewModel.draftNotes.value
        project.notes = notes.takeIf { !it.isNullOrEmpty() }
        viewModel.projectRepository.update(project)
        scope.emit(Resource.success(Unit))
    }
}
