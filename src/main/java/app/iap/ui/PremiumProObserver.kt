/*
 * Reacts to billing updates for a PremiumProFragment, with kind choosing what p1 carries:
 * connection state, monthly or yearly product details, a price list, purchase success,
 * cancellation, or an error code. Price updates write the formatted price into the view model and
 * refresh the trial info, or show the purchase-failed dialog when no price is found. Success,
 * cancellation and errors each clear the view model's loading flag. Success also logs an analytics
 * event and closes the screen.
 */
package app.iap.ui

import com.google.android.material.dialog.MaterialAlertDialogBuilder as G_2
import com.android.billingclient.api.ProductDetails as k_2
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.measure.DismissDialogClickListener
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.iap.views.PremiumProFragment
import util.DelayedRunner
import kotlin.jvm.functions.Function1

// Observers of the billing state for PremiumProFragment, selected by kind
class PremiumProObserver(val fragment: PremiumProFragment, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // A null state is accepted and only logged.
                val isReady = p1 as Boolean?
                Log.d("PremiumProFragment", "${fragment}: billingConnectionState: $isReady")
            }
            1 -> {
                // Populate the monthly price from the product details
                val monthlyProduct = p1 as k_2?
                val monthlyPrice = fragment.getPaidPhasePrice(monthlyProduct)
                // Update price text view
                if (monthlyPrice != null) {
                    // The monthly price fills subtitle, while the yearly price fills title.
                    fragment.viewModel.subtitle =
                        fragment.requireContext().getString(R.string.monthly_price_format, monthlyPrice)
                    Log.d("PremiumProFragment", "monthly product price: $monthlyPrice")
                    fragment.updateTrialInfo()
                } else {
                    // When no paid-phase price comes back, the failed dialog replaces the price
                    // text.
                    fragment.showPurchaseFailedDialog()
                }
            }
            2 -> {
                // Populate the yearly price from the product details
                val yearlyProduct = p1 as k_2?
                val yearlyPrice = fragment.getPaidPhasePrice(yearlyProduct)
                // Update price text view
                if (yearlyPrice != null) {
                    fragment.viewModel.title =
                        fragment.requireContext().getString(R.string.yearly_price_format, yearlyPrice)
                    Log.d("PremiumProFragment", "yearly product price: $yearlyPrice")
                    fragment.updateTrialInfo()
                } else {
                    fragment.showPurchaseFailedDialog()
                }
            }
            3 -> {
                p1 as List<*>?
                Log.d("PremiumProFragment", "$fragment: check price")
            }
            4 -> {
                 // This cast is non-null, unlike those in kinds 0 to 3, so a null or non-Boolean
                 // value throws.
                 val hasSuccessfulPurchase = p1 as Boolean
                        // Success is acted on only while purchaseInProgress is set, so a success
                        // reported at any other time is ignored.
                        if (hasSuccessfulPurchase && fragment.purchaseInProgress) {
                        // user purchased app with success
                        Log.d("PremiumProFragment", "user purchased")
                        fragment.viewModel.loading = false
                        // The enabled flag picks the plan for the event name: true logs the yearly
                        // success, false the monthly one.
                        val eventType = if (fragment.viewModel.enabled) {
                            "purchase_1_yearly_success"
                        } else {
                            "purchase_1_monthly_success"
                        }

                        fragment.viewModel.analytics.logEvent(null, eventType)
                        // The screen closes 250 ms later, from the UI thread. It is skipped when
                        // the fragment has no activity.
                        fragment.activity?.runOnUiThread {
                            DelayedRunner.runDelayed(fragment.lifecycleScope, 250L) { fragment.navigateBack() }
                        }
                }
            }
            5 -> {
               // Like kind 4, this requires a non-null Boolean, and false does nothing.
               val userCancelled = p1 as Boolean
                if (userCancelled) {
                    // user cancelled purchase
                    Log.d("PremiumProFragment", "user cancelled")
                    fragment.viewModel.loading = false
                    // 75 is the data binding id of the loading property: the buy button shows again
                    fragment.viewModel.notifyPropertyChanged(75)
                }
            }
            else -> {
                // handle purchase error code
                val errorCode = p1 as Int?
                if (errorCode != null) {
                    // Every non-null code gets the same alert, and the code itself only reaches
                    // the log.
                    Log.d("PremiumProFragment", "purchase error code $errorCode")
                    fragment.viewModel.loading = false
                    // A detached fragment has no context, so no dialog is built.
                    val context = fragment.context
                    if (context != null) {
                        val alertBuilder = G_2(context)
                        alertBuilder.setTitle(fragment.getString(R.string.pro_member_alert_failed_title))
                        alertBuilder.setMessage(fragment.getString(R.string.pro_member_alert_failed_msg))
                        alertBuilder.setPositiveButton(
                            fragment.getString(R.string.general_alert_ok_btn),
                            DismissDialogClickListener(5)
                        )
                        val activity = fragment.mainActivity()
                        // The dialog is shown only when mainActivity() returns an activity that is
                        // not finishing, so no window is attached to an activity being torn down.
                        if (activity != null && !activity.isFinishing) {
                            alertBuilder.show()
                        }
                    }
                }
            }
        }
        // Every kind ends here, because the Function1 contract requires a returned value.
        return Unit
    }
}
