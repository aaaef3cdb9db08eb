/*
 * Routes a unit picked in the measurement-unit list to the first matching case. A navigation item
 * opens the apps promotion screen, and a pro unit while showPro reads false opens the purchase
 * dialog. A sunsetted unit is turned away, and any other unit is applied by a refresh coroutine on
 * the view model's scope. Because the pro check comes first, a unit that is both pro and sunsetted
 * goes to purchase.
 */
package app.settings.unitdialog

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.measure.viewmodel2.UnitViewModel as MeasurementUnitViewModel
import app.measure.viewmodel2.UnitRefreshCoroutine
import app.ui.devices.ItemSelectListener
import app.util.navigateSafe
import com.jalrezo.masterapp.MasterNavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.launch
import app.util.LiveDataUtils
import java.io.Closeable as ClosableResource

public class UnitSelectCallback(private val target: Any) : ItemSelectListener<UnitEnum> {
    public fun onFailure(th: Throwable) {
        (target as ClosableResource).close()
    }

    public fun onSuccess(result: Void?) {
    }

    public override fun onItemSelected(item: UnitEnum) {
        val asNavigation = item.asNavigation()
        val fragment = target as MeasurementUnitFragment
        if (asNavigation) {
            fragment.navigateSafe(ActionOnlyNavDirections(R.id.action_measurementUnitFragment_to_appsPromotionFragment), null)
        } else if (item.isPro() && !LiveDataUtils.getValue(fragment.viewModel.dataStoreRepository.showPro)) {
            // The picked unit is stored on the view model before the purchase dialog opens;
            // UnitSelectionHandler with index 0 reads it back when it receives true.
            fragment.viewModel.unit = item
            fragment.navigateSafe(MasterNavDirections.actionPurchaseDialog(), null)
        } else if (item.isSunsettedCoffeePetcareUnit()) {
            val appUnitProvider: MeasurementUnitViewModel = fragment.viewModel
            // The list is reset to the stored refractometer unit before an alert names the picked
            // item.
            val unitFor: UnitEnum = appUnitProvider.dataStoreRepository.getUnitFor(MeasureType.refractometer)
            val unitAdapter = fragment.unitAdapter
            unitAdapter.selectItem(unitFor)
            UnitEnum.showUnitAlert(fragment.mainActivity(), item)
        } else {
            val measurementUnitViewModel: MeasurementUnitViewModel = fragment.viewModel
            measurementUnitViewModel.viewModelScope.launch(
                block = UnitRefreshCoroutine(item, measurementUnitViewModel, null)
            )
        }
    }
}
