/*
 * Lists the current app's ABV calculation methods and reads the selected one from the data store;
 * the cast throws if that value is null.
 */
package app.brewing

import analytics.DataStoreRepository
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import app.util.LiveDataUtils

object AbvMethodSelector {
    fun availableAbvMethods(): List<ABVCalculationMethod> = AppStateAccessor.getCurrentApp().availableABVCalculationMethods
    fun currentAbvMethod(dataStoreRepository: DataStoreRepository): ABVCalculationMethod =
        LiveDataUtils.currentValue(dataStoreRepository.abvCalculationMethod) as ABVCalculationMethod
}
