/*
 * Saves the include-logs preference to the data store, then syncs; edit completes before sync()
 * runs.
 */
package app.support3

import androidx.datastore.preferences.core.edit

class SyncLogsJob(private val viewModel: SettingsViewModel, private val includeLogs: Boolean) {

  suspend fun run() {
    val repository = viewModel.dataStoreRepository
    repository.dataStore.edit {
      it[repository.includeLogs] = includeLogs
    }
    viewModel.syncService.sync()
  }
}
