/*
 * Deletes the given archived objects through the view model and reports loading, then success or
 * error, both to the caller's LiveData collector and to the view model's shared archived-objects
 * state.
 */
package app.archive

import androidx.lifecycle.LiveDataScope
import app.data.remote.RemoteModel
import app.ui.devices.Resource
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel

internal class DeleteArchivedObjects<ArchivedObject : RemoteModel>(
    private val model: ArchivedObjectsViewModel<ArchivedObject>,
    private val objects: List<ArchivedObject>
) {
    /**
     * Deletes [objects] and tracks LiveData states.
     */
    suspend operator fun invoke(collector: LiveDataScope<Resource<List<ArchivedObject>>>) {
        collector.emit(Resource.loading())

        // Falls back to an empty list when the shared state has no value or no data, so the
        // loading state below always carries a list.
        val oldList = this.model._archivedObjects.value?.data ?: listOf()
        this.model._archivedObjects.postValue(Resource.loading(oldList))

        try {
            val list = model.executeDeleteObjects(objects)
            collector.emit(Resource.success(list))

            this.model.replaceList(objects)
        } catch (e: Exception) {
            collector.emit(Resource.error(e))
            // The shared state is given the error alone; the old list read above is not passed
            // along.
            this.model._archivedObjects.postValue(Resource.error(e))
        }
    }
}
