/*
 * Suspends until the settings repository of the fragment's view model refreshes its history.
 */
package app.measurement.abv

import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import kotlinx.coroutines.CoroutineScope

class MeasureAbvLoadCoroutine(
    private val fragment: MeasureAbvFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.dataStoreRepository.refreshHistory()
    }
}
