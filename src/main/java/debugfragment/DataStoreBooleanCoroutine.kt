package debugfragment

import kotlinx.coroutines.CoroutineScope
import com.jalrezo.masterapp.debug.views.DebugFragment
import analytics.BooleanPreferenceAction
import datastore.DataStoreRepository
import i0.j_2

/**
 * enabled goes into BooleanPreferenceAction, which is applied to the repository's data store. That
 * action decides which preference changes.
 */
class DataStoreBooleanCoroutine(val fragment: DebugFragment, val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val dataStoreRepository: DataStoreRepository = viewModel.dataStoreRepository
        j_2.n(dataStoreRepository.dataStore, BooleanPreferenceAction(enabled, null))
    }
}
