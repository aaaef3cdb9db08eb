/*
 * Runs one of two actions on the ABV measurement screen, picked by the case index fixed at
 * construction. Index 0 opens the global info sheet about an invalid ABV value, with the current
 * app's learn-more link. Any other index shows the limit popup, resets a measurement whose result
 * is on screen, and then navigates to the purchase dialog.
 */
package app.measurement.abv

import app.util.navigateSafe
import com.jalrezo.masterapp.ActionGlobalInfoSheet
import com.jalrezo.masterapp.MasterNavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment

class MeasureAbvActionLambda(
    private val fragment: MeasureAbvFragment,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The context check comes first because the fragment's getString needs an attached
                // fragment, so a detached fragment skips the sheet.
                if (fragment.context != null) {
                    val title = fragment.getString(R.string.value_not_valid)
                    val type = InfoBottomSheetType.info
                    val message = fragment.getString(R.string.abv_value_not_valid_warning_sheet)
                    val learnMore = fragment.getString(R.string.learn_more)
                    val deviceType = DeviceType.NONE
                    val url = JalreZoApp.Companion.currentApp.invalidABVMeasurementLearnMoreLink
                    navigateSafe(fragment, ActionGlobalInfoSheet(title, type, message, learnMore, 0, deviceType, url), null)
                }
            }
            else -> {
                fragment.showDismissLimitPopup()
                if (fragment.viewModel.isResultShown.get()) {
                    fragment.resetMeasurement()
                }
                navigateSafe(fragment, MasterNavDirections.actionPurchaseDialog(), null)
            }
        }
    }
}
