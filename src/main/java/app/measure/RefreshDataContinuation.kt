package app.measure

import analytics.DataStoreRepository
import analytics.MeasurementTimestampsSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Hands [arrayList] to the data store on its own dispatcher. */
internal fun MeasureFragment.refreshDataBlock(
    arrayList: ArrayList<MeasurementValue>
): suspend CoroutineScope.() -> Unit = {
    val dataStoreRepository: DataStoreRepository = viewModel.dataStoreRepository
    withContext(dataStoreRepository.ioDispatcher, MeasurementTimestampsSaver(arrayList, null))
}
