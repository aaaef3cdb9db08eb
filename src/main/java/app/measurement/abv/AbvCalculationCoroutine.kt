/*
 * Saves the given ABV calculation method to the repository's settings store, runs a sync, and only
 * after both suspend calls return emits success into the LiveData scope.
 */
package app.measurement.abv

import androidx.lifecycle.LiveDataScope
import app.ui.devices.Resource
import com.jalrezo.masterapp.enums.ABVCalculationMethod

class AbvCalculationCoroutine(
    private val repository: AbvMeasurementRepository,
    private val calculationMethod: ABVCalculationMethod,
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<Unit>>) {
        repository.dataStoreRepository.saveAbvMethod(calculationMethod)
        repository.syncService.sync()
        scope.emit(Resource.Companion.success(Unit))
    }
}
