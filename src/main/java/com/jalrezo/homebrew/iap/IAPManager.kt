/*
 * Connects to Google Play Billing, loads details for three subscription products, launches
 * purchase flows and acknowledges completed purchases, reporting each outcome to registered
 * IAPManagerInterface listeners. Setup runs on first access. The client is built and connected,
 * and a successful setup starts the product-details query and a purchase-history query; the
 * history response triggers a re-scan of cached subscriptions. Listeners get ready() when all
 * three products arrive and also from a 15-second timer, so ready() can come twice. Acknowledged
 * purchases set the premium flag in shared preferences, and finding no purchased subscription
 * clears it.
 */
package com.jalrezo.homebrew.iap

import android.os.Handler
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.utils.SharedPreferencesUtil

object IAPManager : PurchasesUpdatedListener,
    PurchaseHistoryResponseListener {
    /**
     * iapList copies these values while the object initializes, so reassigning one later changes
     * the matching in loadAllSKUs but not the list that is queried.
     */
    private var oneYearFreeYearlyId =
        "homebrew.fullaccess.one.year.free.yearly"
    private var oneWeekFreeMonthlyId =
        "homebrew.fullaccess.one.week.free.monthly"
    private var oneWeekFreeYearlyId =
        "homebrew.fullaccess.one.week.free.yearly"

    private val iapList = listOf(
        oneYearFreeYearlyId,
        oneWeekFreeMonthlyId,
        oneWeekFreeYearlyId
    )

    /**
     * Assigned in setupBillingClient from init, so it is set before any other member can run.
     */
    lateinit var billingClient: BillingClient
    /**
     * Stays null until the details query returns this product; the matching purchase method does
     * nothing while it is null.
     */
    var oneYearFreeYearlySku: SkuDetails? = null
    var oneWeekFreeMonthlySku: SkuDetails? = null
    var oneWeekFreeYearlySku: SkuDetails? = null
    /**
     * Set only when the query returns as many entries as iapList holds. A result of 2 of 3 leaves
     * it false and sends no ready().
     */
    var receivedAllProducts = false

    /**
     * Listeners are called in insertion order, and one added twice is called twice. A listener
     * added after an event has already fired misses that event.
     */
    private var callbacks = ArrayList<IAPManagerInterface>()

    fun addCallback(callback: IAPManagerInterface) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: IAPManagerInterface) {
        callbacks.remove(callback)
    }

    /**
     * Runs once, on first access of IAPManager, which needs MainActivity.instance to exist
     * already.
     */
    init {
        setupBillingClient()

        // Notify listeners after a fixed delay, whether or not product details have arrived
        MainActivity.instance.runOnUiThread {
            // The no-argument Handler binds to the current thread's looper, which is the UI thread
            // here. Only listeners registered when the 15 seconds end are called.
            Handler().postDelayed(Runnable {
                for (iapmi in callbacks)
                    iapmi.ready()
            }, 15000)
        }
    }

    private fun setupBillingClient() {
        billingClient = BillingClient.newBuilder(MainActivity.instance)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // The connection is asynchronous, and its outcome arrives in this listener.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==
                    BillingClient.BillingResponseCode.OK
                ) {
                    // Both queries start only after an OK setup. On failure the listeners hear
                    // nothing beyond the timed ready().
                    loadAllSKUs()
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, this@IAPManager)
                }
            }

            // No reconnect is attempted, so billingClient stays disconnected.
            override fun onBillingServiceDisconnected() {
                print("Disconnected")
            }
        })
    }

    /**
     * If the client is not connected, every listener gets error() at once and no query is sent.
     */
    internal fun loadAllSKUs() {
        if (billingClient.isReady) {
            val params =
                SkuDetailsParams
                    .newBuilder()
                    .setSkusList(iapList)
                    .setType(BillingClient.SkuType.SUBS).build()
            // A non-OK or empty result leaves the SKU fields unchanged and notifies no one.
            billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null && skuDetailsList.isNotEmpty()
                ) {
                    if (skuDetailsList.size == 0) {
                        for (iapmi in callbacks) {
                            iapmi.error()
                        }
                        return@querySkuDetailsAsync
                    }

                    // Each entry is compared against all three IDs, and IDs outside iapList are
                    // ignored.
                    for (skuDetails in skuDetailsList) {
                        if (skuDetails.sku.equals(oneYearFreeYearlyId)) {
                            oneYearFreeYearlySku = skuDetails
                        }
                        if (skuDetails.sku.equals(oneWeekFreeMonthlyId)) {
                            oneWeekFreeMonthlySku = skuDetails
                        }
                        if (skuDetails.sku.equals(oneWeekFreeYearlyId)) {
                            oneWeekFreeYearlySku = skuDetails
                        }
                    }

                    // The check compares counts only, not which products came back.
                    if (skuDetailsList.size == iapList.size) {
                        receivedAllProducts = true
                        for (iapmi in callbacks)
                            iapmi.ready()
                    }
                }
            }
        }
        else {
            for (iapmi in callbacks)
                iapmi.error()
        }
    }

    /**
     * launchBillingFlow shows the Play purchase screen, and its result arrives in
     * onPurchasesUpdated.
     */
    fun purchaseOneYearFreeYearly() {
        if (oneYearFreeYearlySku != null) {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(oneYearFreeYearlySku!!)
                .build()
            billingClient.launchBillingFlow(MainActivity.instance, flowParams)
        }
    }

    fun purchaseOnWeekFreeYearly() {
        if (oneWeekFreeYearlySku != null) {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(oneWeekFreeYearlySku!!)
                .build()
            billingClient.launchBillingFlow(MainActivity.instance, flowParams)
        }
    }

    fun purchaseOneWeekFreeMonthly() {
        if (oneWeekFreeMonthlySku != null) {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(oneWeekFreeMonthlySku!!)
                .build()
            billingClient.launchBillingFlow(MainActivity.instance, flowParams)
        }
    }

    /**
     * Only PURCHASED entries are acknowledged, so pending ones are skipped. Cancellation and other
     * errors reach no listener.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    acknowledgePurchase(purchase.purchaseToken)
                }
            }
        } else if (billingResult.responseCode ==
                   BillingClient.BillingResponseCode.USER_CANCELED) {

        } else {

        }
    }

    /**
     * Both arguments are ignored, and the local purchase cache is consulted instead.
     */
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchases: MutableList<PurchaseHistoryRecord>?) {
        // Re-checks cached subscription purchases so unacknowledged ones get acknowledged
        // and the premium state is refreshed once billing setup has finished.
        checkPurchasesCache()
    }

    /**
     * On OK it sets the premium flag and calls purchased(). Because checkPurchasesCache also calls
     * this, existing subscriptions produce purchased() again on every history response.
     */
    private fun acknowledgePurchase(purchaseToken: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // The callback fires once per token, so two purchases give listeners two notifications.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage

            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    SharedPreferencesUtil.setIsPremiumMember(MainActivity.instance, true)
                    for (iapmi in callbacks)
                        iapmi.purchased()
                }
                else -> {
                    for (iapmi in callbacks)
                        iapmi.error()
                }
            }
        }
    }

    /**
     * queryPurchases reads the Play Store's local cache and returns synchronously.
     */
    private fun checkPurchasesCache() {
        val result =
            billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val purchasesResult =
            billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val billingResult = purchasesResult.billingResult
        val purchasesList = result.purchasesList

        // With the safe call, a null billingResult falls through to the final branch and sends
        // error().
        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK &&
                purchasesList != null) {
            val completedPurchases = purchasesList.filter {
                it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            // Premium is cleared only when the query is OK and no entry is PURCHASED; a list
            // holding only pending purchases counts as empty.
            if (completedPurchases.isEmpty()) {
                SharedPreferencesUtil.setIsPremiumMember(MainActivity.instance, false)
            } else {
                for (purchase in completedPurchases) {
                    acknowledgePurchase(purchase.purchaseToken)
                }
            }
        } else if (billingResult?.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            for (iapmi in callbacks)
                iapmi.cancelled()
        } else {
            for (iapmi in callbacks)
                iapmi.error()
        }
    }
}
