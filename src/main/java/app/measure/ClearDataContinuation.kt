/*
 * Builds a coroutine block that runs DataStoreAction with code 2 on the data store repository's IO
 * dispatcher, taken from the fragment's view model.
 */
package app.measure

import app.datastore.DataStoreAction
import analytics.DataStoreRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal fun MeasureFragment.clearDataBlock(): suspend CoroutineScope.() -> Unit = {
    val dataStoreRepository: DataStoreRepository = viewModel.dataStoreRepository
    withContext(dataStoreRepository.ioDispatcher, DataStoreAction(2, null))
}
