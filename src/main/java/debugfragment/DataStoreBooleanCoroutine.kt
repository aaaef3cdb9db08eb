/*
 * When invoked as a suspend function, writes the constructor's flag into the preferences data
 * store that the fragment's view model holds. The scope parameter is never read, and the call
 * suspends until edit has committed the change.
 */
package debugfragment

import kotlinx.coroutines.CoroutineScope
import com.jalrezo.masterapp.debug.views.DebugFragment
import analytics.PreferenceKeys
import analytics.SettingsRepository as DataStoreRepository
import androidx.datastore.preferences.core.edit

/**
 * enabled is stored as the EasyDens1 heartbeat preference in the repository's data store.
 */
class DataStoreBooleanCoroutine(val fragment: DebugFragment, val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val dataStoreRepository: DataStoreRepository = viewModel.dataStoreRepository
        dataStoreRepository.dataStore.edit { it[PreferenceKeys.easyDens1HeartbeatEnabled] = enabled }
    }
}
