package app.measure.viewmodel2

import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.CoroutineScope

/** Stores [unit] as the chosen unit of its measure type and selects it in the picker's state. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UnitRefreshCoroutine(unit: UnitEnum, viewModel: UnitViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.dataStoreRepository.setUnitFor(unit)
}
