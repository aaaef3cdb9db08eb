package callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.measure.UnitSelectionCallback
import app.formselection.FormSelectionItem
import app.ui.devices.ItemClickListener
import app.util.LiveDataUtils
import app.util.navigateSafe
import com.jalrezo.masterapp.MasterNavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import kotlinx.coroutines.launch

/**
 * The unit picker's listeners; [kind] selects the action: 0 the purchase result, 1 the title,
 * 3 a picked row.
 */
class SelectionCallback(val target: MeasurementUnitDialogFragment, val kind: Int) :
    ItemClickListener, View.OnClickListener, (Boolean?) -> Unit {

    /** A true purchase result applies the row kept while the purchase dialog was open. */
    override fun invoke(hasPremium: Boolean?) {
        if (hasPremium == true) {
            target.selectedItem?.let { apply(it) }
            target.selectedItem = null
        }
    }

    override fun onClick(v: View) {
        target.navigateSafe(ActionOnlyNavDirections(R.id.action_unitPickerDialog_to_appsPromotionDialog), null)
    }

    /**
     * A sunsetted unit only shows its alert. A pro unit without pro is kept and the purchase
     * dialog opens; any other row is stored.
     */
    override fun onItemClick(item: Any) {
        val picked = item as FormSelectionItem
        if (picked is UnitEnum && picked.isSunsettedCoffeePetcareUnit()) {
            UnitEnum.showUnitAlert(target.mainActivity(), picked)
        } else if (picked is UnitEnum && picked.isPro() &&
            !LiveDataUtils.getValue(target.viewModel.dataStoreRepository.showPro)
        ) {
            target.selectedItem = picked
            target.navigateSafe(MasterNavDirections.actionPurchaseDialog(), null)
        } else {
            apply(picked)
        }
    }

    /** Stores the row, then hands the unit to the measure screen under "unit" and closes. */
    private fun apply(item: FormSelectionItem) {
        val job = target.saveSelection(item) ?: return
        target.lifecycleScope.launch {
            job.join()
            UnitSelectionCallback(target, item, 0).invoke(Unit)
        }
    }
}
