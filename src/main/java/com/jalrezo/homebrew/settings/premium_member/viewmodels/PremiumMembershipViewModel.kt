/*
 * Drives the main subscription overlay and logs an analytics event for each user choice and
 * purchase outcome. At construction it copies the monthly and yearly SKU prices from IAPManager
 * into observable fields for data binding and registers an inner listener with IAPManager.
 * Purchase buttons act only after IAPManager has received all products, and the listener then sets
 * the ready flag, closes the overlay, or shows a failure dialog.
 */
package com.jalrezo.homebrew.settings.premium_member.viewmodels

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.iap.IAPManager
import com.jalrezo.homebrew.iap.IAPManagerInterface
import com.jalrezo.homebrew.models.firebase.Analytics

class PremiumMembershipViewModel(activity: MainActivity, view: View) :
    BaseViewModel(activity, view) {

    /**
     * Both texts remain empty unless products were already received when init ran, because ready()
     * does not fill them later.
     */
    var subscribeMonthlyButtonText = ObservableField("")
    var yearlyPriceText = ObservableField("")
    var alreadyReceivedProcducts = ObservableBoolean(false)

    private val iapManagerInterface = IapManagerInterface()

    init {
        // Prices are read only when all products have arrived, and each SKU is null-checked
        // separately.
        if (IAPManager.receivedAllProducts) {
            alreadyReceivedProcducts.set(true)

            val oneWeekFreeMonthlySku = IAPManager.oneWeekFreeMonthlySku
            if (oneWeekFreeMonthlySku != null) {
                subscribeMonthlyButtonText
                    .set(activity.getString(R.string.pro_member_subscribe_monthly,
                        oneWeekFreeMonthlySku.price))
            }

            val oneWeekFreeYearlySku = IAPManager.oneWeekFreeYearlySku
            if (oneWeekFreeYearlySku != null) {
                yearlyPriceText
                    .set(activity.getString(R.string.pro_member_full_access_price,
                        oneWeekFreeYearlySku.price))
            }
        }

        // It is registered even when products are still loading, so a later ready() can enable the
        // view through the flag.
        IAPManager.addCallback(iapManagerInterface)
    }

    fun onCloseClicked() {
        // The cancel event is logged before the overlay is removed.
        Analytics.logEvent(Constants.Firebase.Tracking.PURCHASE_ONE_CANCEL, null)

        activity.removeOverlayFragment()
    }

    fun onTryAndSubscribeClicked() {
        if (IAPManager.receivedAllProducts) {
            // The event is logged only when the guard passes, so taps made before products load
            // are not counted.
            Analytics.logEvent(Constants.Firebase.Tracking.PURCHASE_ONE_TRY_FREE, null)
            IAPManager.purchaseOneYearFreeYearly()
        }
    }

    fun onSubscribeMonthlyClicked() {
        if (IAPManager.receivedAllProducts) {
            // As with the yearly button, the event and the purchase happen only after all products
            // were received.
            Analytics.logEvent(Constants.Firebase.Tracking.PURCHASE_ONE_MONTHLY, null)
            IAPManager.purchaseOneWeekFreeMonthly()
        }
    }

    fun onRestorePurchaseClicked() {
        Toast.makeText(activity, "Not implemented yet", Toast.LENGTH_LONG).show()
    }

    private inner class IapManagerInterface : IAPManagerInterface {

        /**
         * Only the flag changes, so price texts are not refreshed here.
         */
        override fun ready() {
            alreadyReceivedProcducts.set(true)
        }

        /**
         * A successful purchase is logged and then closes the overlay.
         */
        override fun purchased() {
            Analytics.logEvent(Constants.Firebase.Tracking.PURCHASE_ONE_BUY_SUCCESS, null)

            activity.removeOverlayFragment()
        }

        /**
         * A cancelled purchase is only logged, and the overlay stays open for another choice.
         */
        override fun cancelled() {
            Analytics.logEvent(Constants.Firebase.Tracking.PURCHASE_ONE_BUY_CANCELLED, null)
        }

        override fun error() {
            // The failure is logged before the dialog is built, so it is counted even when the
            // dialog is not shown.
            Analytics.logEvent(Constants.Firebase.Tracking.PURCHASE_ONE_BUY_FAILED, null)

            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.pro_member_alert_failed_title))
            builder.setMessage(activity.getString(R.string.pro_member_alert_failed_msg))
            builder.setPositiveButton(activity.getString(android.R.string.ok),
                object : DialogInterface.OnClickListener {

                    override fun onClick(dialog: DialogInterface, which: Int) {
                        activity.removeOverlayFragment()
                    }
                })
            // The dialog is skipped while the activity is finishing, because showing it then can
            // fail with a window error, and its OK button closes the overlay.
            if (!activity.isFinishing)
                builder.show()

        }
    }
}
