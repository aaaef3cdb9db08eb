// Stand-in for Google Play Billing (the 3.x/4.x API the legacy app's IAPManager calls). It answers
// unpaid: it lists the products put in `products`, and it holds no purchase unless a test's own
// call adds one to `purchases`. A purchase flow ends as cancelled by the user, unless the test has
// put a purchase of that product in `purchases`: then the flow reports it as bought.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class SkuDetails(val sku: String, val price: String, val type: String = BillingClient.SkuType.SUBS)

class Purchase(val sku: String, val purchaseToken: String, val purchaseState: Int) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class PurchaseHistoryRecord(val sku: String, val purchaseToken: String)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(billingResult: BillingResult, purchases: MutableList<PurchaseHistoryRecord>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class SkuDetailsParams(val skusList: List<String>, val skuType: String) {
    class Builder {
        private var skus: List<String> = emptyList()
        private var type = BillingClient.SkuType.SUBS
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val skuDetails: SkuDetails?) {
    class Builder {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams(val purchaseToken: String?) {
    class Builder {
        private var token: String? = null
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val ERROR = 6
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class PurchasesResult(val billingResult: BillingResult?, val purchasesList: MutableList<Purchase>?)

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        // Setup finishes at once and always with OK, inside this call, where the real client
        // reports it later through the listener.
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val found = products.filter { it.sku in params.skusList && it.type == params.skuType }
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), found.toMutableList())
    }

    fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {
        // skuType is ignored, so every purchase of either type is listed, unlike the real client,
        // which returns only those of the given type.
        val history = purchases.map { PurchaseHistoryRecord(it.sku, it.purchaseToken) }
        listener.onPurchaseHistoryResponse(BillingResult(BillingResponseCode.OK), history.toMutableList())
    }

    fun queryPurchases(skuType: String): PurchasesResult =
        PurchasesResult(BillingResult(BillingResponseCode.OK), purchases.toMutableList())

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // No screen opens: the outcome reaches the listener before this returns and is also
        // returned, whereas the real client returns OK on showing the screen and reports the
        // outcome later.
        val bought = purchases.filter { it.sku == params.skuDetails?.sku }
        val result = BillingResult(if (bought.isEmpty()) BillingResponseCode.USER_CANCELED else BillingResponseCode.OK)
        listener?.onPurchasesUpdated(result, bought.ifEmpty { null }?.toMutableList())
        return result
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val known = purchases.any { it.purchaseToken == params.purchaseToken }
        listener.onAcknowledgePurchaseResponse(
            BillingResult(if (known) BillingResponseCode.OK else BillingResponseCode.ITEM_UNAVAILABLE)
        )
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * This builds without a listener or enablePendingPurchases, both of which the real builder
         * requires and throws without.
         */
        fun build() = BillingClient(listener)
    }

    companion object {
        /** The products the store lists. */
        val products = ArrayList<SkuDetails>()

        /** The account's purchases: empty (unpaid) unless a test adds one. */
        val purchases = ArrayList<Purchase>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
