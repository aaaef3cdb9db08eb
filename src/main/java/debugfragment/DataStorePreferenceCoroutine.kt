package debugfragment

import kotlinx.coroutines.CoroutineScope
import com.jalrezo.masterapp.debug.views.DebugFragment
import datastore.DataStoreRepository
import analytics.PreferenceSetAction
import i0.j_2

/**
 * enabled goes into PreferenceSetAction, which is applied to the repository's data store. That
 * action decides which preference changes.
 */
class DataStorePreferenceCoroutine(val fragment: DebugFragment, val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val dataStoreRepository: DataStoreRepository = viewModel.dataStoreRepository
        j_2.n(dataStoreRepository.dataStore, PreferenceSetAction(enabled, null))
    }
}
