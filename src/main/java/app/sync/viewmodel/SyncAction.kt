package app.sync.viewmodel

import androidx.lifecycle.LiveDataScope
import app.ui.devices.Resource
import kotlinx.coroutines.withContext

class SyncAction(private val viewModel: InputViewModel, private val key: String, private val value: String) {
    suspend fun run(liveData: LiveDataScope<Resource<Unit>>) {
// Persist the value on the repository's dispatcher
        withContext(viewModel.repository.dispatcher) {
            viewModel.repository.saveSetting(key, value)
        }

// Then notify the sync service
        viewModel.syncService.refresh()

        // Emitted only after both save and refresh return; an exception from either emits nothing.
        liveData.emit(Resource.success(Unit))
    }
}
