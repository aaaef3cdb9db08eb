/*
 * Drives a subscription overlay. At construction it copies SKU prices from IAPManager into
 * observable fields for data binding and registers an inner listener with IAPManager. The button
 * handlers start a purchase only once IAPManager reports that all products were received. The
 * listener's callbacks then set the ready flag, close the overlay after a purchase, or show a
 * failure dialog.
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
import com.jalrezo.homebrew.iap.IAPManager
import com.jalrezo.homebrew.iap.IAPManagerInterface

class PremiumMembershipEasyDensViewModel(activity: MainActivity, view: View) :
    BaseViewModel(activity, view) {

    /**
     * These texts stay empty until prices are known, and only init fills them.
     */
    var subscribeMonthlyButtonText = ObservableField("")
    var descriptionText = ObservableField("")
    var alreadyReceivedProcducts = ObservableBoolean(false)

    /**
     * It is created during property initialisation, before init runs, so it already exists when
     * init registers it.
     */
    private val iapManagerInterface = IapManagerInterface()

    init {
        // Each SKU is checked for null on its own, so a missing SKU leaves only its own text
        // empty.
        if (IAPManager.receivedAllProducts) {
            alreadyReceivedProcducts.set(true)

            val oneWeekFreeMonthlySku = IAPManager.oneWeekFreeMonthlySku
            if (oneWeekFreeMonthlySku != null) {
                subscribeMonthlyButtonText.set(
                    activity.getString(
                        R.string.pro_member_easydens_subscribe_monthly, oneWeekFreeMonthlySku.price
                    )
                )
            }

            val oneYearFreeYearlySku = IAPManager.oneYearFreeYearlySku
            if (oneYearFreeYearlySku != null) {
                descriptionText.set(
                    activity.getString(
                        R.string.pro_member_easydens_description, oneYearFreeYearlySku.price
                    )
                )
            }
        }

        // It is registered whether or not products were received, so a later ready() can still set
        // the flag.
        IAPManager.addCallback(iapManagerInterface)
    }

    fun onCloseClicked() {
        activity.removeOverlayFragment()
    }

    fun onTryAndSubscribeClicked() {
        // A tap before the products arrive does nothing.
        if (IAPManager.receivedAllProducts) {
            IAPManager.purchaseOneYearFreeYearly()
        }
    }

    fun onSubscribeMonthlyClicked() {
        if (IAPManager.receivedAllProducts) {
            IAPManager.purchaseOneWeekFreeMonthly()
        }
    }

    fun onRestorePurchaseClicked() {
        Toast.makeText(activity, "Not implemented yet", Toast.LENGTH_LONG).show()
    }

    private inner class IapManagerInterface : IAPManagerInterface {

        /**
         * Only the flag changes here, so the price texts filled in init stay as they were.
         */
        override fun ready() {
            alreadyReceivedProcducts.set(true)
        }

        override fun purchased() {
            activity.removeOverlayFragment()
        }

        override fun cancelled() {
        }

        override fun error() {
            // The OK button closes the overlay. The dialog is shown only while the activity is not
            // finishing, because showing a dialog on a finishing activity can fail with a window
            // error.
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.pro_member_easydens_alert_failed_title))
            builder.setMessage(activity.getString(R.string.pro_member_easydens_alert_failed_msg))
            builder.setPositiveButton(
                activity.getString(android.R.string.ok),
                object : DialogInterface.OnClickListener {

                    override fun onClick(dialog: DialogInterface, which: Int) {
                        activity.removeOverlayFragment()
                    }
                })
            if (!activity.isFinishing)
                builder.show()
        }
    }
}
