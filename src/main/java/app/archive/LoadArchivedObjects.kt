/*
 * Loads every archived object through the view model and posts loading, then success or error, to
 * its shared archived-objects state; unlike delete and recover, it has no collector to emit to.
 */
package app.archive

import app.data.remote.RemoteModel
import app.ui.devices.Resource
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel

internal class LoadArchivedObjects<ArchivedObject : RemoteModel>(
    private val model: ArchivedObjectsViewModel<ArchivedObject>
) {

    /**
     * Loads all archived objects and tracks LiveData states.
     */
    suspend operator fun invoke() {
        this.model._archivedObjects.postValue(Resource.loading())
        try {
            val list = model.executeLoadArchivedObjects()
            this.model._archivedObjects.postValue(Resource.success(list))
        } catch (e: Exception) {
            this.model._archivedObjects.postValue(Resource.error(e))
        }
    }
}
