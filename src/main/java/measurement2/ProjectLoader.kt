package measurement2

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.project.DeviceMismatchException
import app.ui.devices.Resource

/**
 * Loads the project that the ABV workflow records into.
 *
 * The loader continues only when the repository count is exactly one. It then
 * adds a LiveData source to the scope in which [AbvRecordSaver] saves a record
 * for the first project. Otherwise it emits a device-mismatch error.
 */
class ProjectLoader(private val viewModel: AbvMeasureViewModel) : suspend (LiveDataScope<Resource<Project>>) -> Unit {

    /** Run as a liveData block. */
    override suspend fun invoke(scope: LiveDataScope<Resource<Project>>) = load(scope)

    /**
     * Loads the project and forwards the resulting state to [scope].
     * If the count is not one or no project is found, the loader emits [DeviceMismatchException].
     * Otherwise it adds a source to [scope] that later emits the saved project.
     */
    suspend fun load(scope: LiveDataScope<Resource<Project>>) {
        // The cast requires the repository to be a ProjectRepositoryImpl; any other LocalDao
        // implementation throws ClassCastException here.
        val repository = viewModel.projectRepository as ProjectRepositoryImpl
        val activeProjectsCount = repository.countActiveProjects().toInt()
        // Continue only when exactly one project is counted
        if (activeProjectsCount != 1) {
            scope.emit(Resource.error(DeviceMismatchException()))
            return
        }

        // Only the first active project is used. An empty list falls to the else branch and
        // emits the same mismatch error as a wrong count.
        val projectLiveData = repository.findProjectsByInstrument(null).firstOrNull()?.project
        if(projectLiveData != null) {
            // The save runs in its own liveData builder, so it starts only once scope observes
            // this source.
            val saverLiveData = liveData {
                AbvRecordSaver(viewModel, projectLiveData.projectId).save(this)
            }
            scope.emitSource(saverLiveData)
            return
        } else {
            scope.run { emit(Resource.error(DeviceMismatchException())) }
        }
    }
}
