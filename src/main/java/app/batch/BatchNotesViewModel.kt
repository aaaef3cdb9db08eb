/*
 * Holds the state of the notes editor. An id pushed into notesSource makes notes follow the
 * repository's LiveData for that project, and draftNotes keeps the text being edited. save reads
 * notes.value, so it does nothing until notes has an observer and has received a project.
 */
package app.batch

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.mvi.BaseViewModel
import java.util.UUID
import kotlinx.coroutines.withContext

class BatchNotesViewModel
constructor(
    val projectRepository: ProjectRepositoryImpl
) : BaseViewModel() {

    val notesSource = MutableLiveData<UUID>()
    val notes: LiveData<Project?> = notesSource.switchMap { projectId ->
        projectRepository.loadById(projectId)
    }
    val draftNotes = mutableStateOf<String?>(null)

    /** Stores the draft as the loaded project's notes, a blank draft as null; returns once stored. */
    suspend fun save() {
        val project = notes.value ?: return
        project.notes = draftNotes.value.takeIf { !it.isNullOrEmpty() }
        withContext(io) { projectRepository.update(project) }
    }
}
