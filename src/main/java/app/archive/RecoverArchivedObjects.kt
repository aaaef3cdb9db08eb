/*
 * Recovers the given archived objects through the view model and mirrors each state change to the
 * caller's collector and to the shared archived-objects state.
 */
package app.archive

import androidx.lifecycle.LiveDataScope
import app.data.remote.RemoteModel
import app.ui.devices.Resource
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel

internal class RecoverArchivedObjects<ArchivedObject : RemoteModel>(
    private val model: ArchivedObjectsViewModel<ArchivedObject>,
    private val ids: List<ArchivedObject>
) {

    /**
     * Recovers [ids] from the archive and tracks LiveData states.
     */
    suspend operator fun invoke(collector: LiveDataScope<Resource<List<ArchivedObject>>>) {
        collector.emit(Resource.loading())

        val oldList = this.model._archivedObjects.value?.data ?: listOf()
        this.model._archivedObjects.postValue(Resource.loading(oldList))

        try {
            val list = model.executeRecoverObjects(ids)
            // replaceList runs before success is emitted, the reverse of the delete flow, so if it
            // throws, the collector sees an error even though the recovery call returned.
            this.model.replaceList(ids)
            collector.emit(Resource.success(list))
        } catch (e: Exception) {
            collector.emit(Resource.error(e))
            this.model._archivedObjects.postValue(Resource.error(e))
        }
    }
}
