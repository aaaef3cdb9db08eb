/*
 * Appends the current epoch-millisecond time to the repository's rating timestamps.
 */
package app.measure

import java.util.Date

@Suppress("UNUSED")
internal suspend fun timedRefreshCoroutine(target: MeasureFragment) {
    target.viewModel.dataStoreRepository.appendRatingTimestamp(Date().time)
}
