package app.measure

import analytics.DataStoreRepository
import analytics.WriteIntegerValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Stores the step following [i] in the data store. */
internal fun MeasureFragment.nextStepBlock(i: Int): suspend CoroutineScope.() -> Unit = {
    val dataStoreRepository: DataStoreRepository = viewModel.dataStoreRepository
    withContext(
        dataStoreRepository.ioDispatcher,
        WriteIntegerValue(i + 1, dataStoreRepository, null)
    )
}
