// Stand-in for Google Play Billing (the subscription API that app.subscription calls). It offers
// every product it is asked for as a subscription with a free trial week and a paid phase, answers
// every purchase query unpaid and ends every purchase flow as cancelled by the user. Only a test's
// own call, FakeBilling.grantForTest(productId), records a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class Purchase(val products: List<String>, val purchaseToken: String) {
    var isAcknowledged = false
        internal set
}

class ProductDetails(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
    )
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class PendingPurchasesParams private constructor() {
    class Builder {
        fun enableOneTimeProducts() = this
        fun build() = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams(val productType: String) {
    class Builder {
        private var type = BillingClient.ProductType.SUBS
        fun setProductType(productType: String) = apply { type = productType }
        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams(val productList: List<Product>) {
    class Product(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = BillingClient.ProductType.SUBS
            fun setProductId(productId: String) = apply { id = productId }
            fun setProductType(productType: String) = apply { type = productType }
            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var products: List<Product> = emptyList()
        fun setProductList(productList: List<Product>) = apply { products = productList }
        fun build(): QueryProductDetailsParams {
            require(products.isNotEmpty()) { "Product list must be set to a non empty list." }
            return QueryProductDetailsParams(products)
        }
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams(val productDetails: ProductDetails, val offerToken: String) {
        class Builder {
            private var details: ProductDetails? = null
            private var token = ""
            fun setProductDetails(productDetails: ProductDetails) = apply { details = productDetails }
            fun setOfferToken(offerToken: String) = apply { token = offerToken }
            fun build() = ProductDetailsParams(details!!, token)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list: List<ProductDetailsParams> = emptyList()
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>) =
            apply { list = productDetailsParamsList }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_ALREADY_OWNED = 7
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * The params are ignored, and build never checks that pending purchases were enabled; in
         * this stub that step can be left out, unlike Play Billing, whose build throws when
         * pending purchases were not enabled.
         */
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun build(): BillingClient {
            val purchasesListener = requireNotNull(listener) { "Please provide a valid listener for purchases updates." }
            return BillingClient(purchasesListener)
        }
    }

    var isReady = false
        private set

    private val main = Handler(Looper.getMainLooper())

    fun startConnection(stateListener: BillingClientStateListener) {
        // Ready at once, before the setup callback runs, and setup always reports OK in this stub;
        // the Play Billing client becomes ready only after it binds to the Play service, and may
        // later call onBillingServiceDisconnected, which this stub never does.
        isReady = true
        FakeBilling.clients.add(this)
        main.post { stateListener.onBillingSetupFinished(ok()) }
    }

    fun endConnection() {
        isReady = false
        FakeBilling.clients.remove(this)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, responseListener: PurchasesResponseListener) {
        val result = if (isReady) ok() else disconnected()
        // Every granted purchase comes back whatever params.productType asks for, unlike Play
        // Billing, which returns only purchases of the requested type.
        val owned = if (isReady) FakeBilling.purchases.toList() else emptyList()
        main.post { responseListener.onQueryPurchasesResponse(result, owned) }
    }

    fun queryProductDetailsAsync(
        params: QueryProductDetailsParams,
        responseListener: ProductDetailsResponseListener,
    ) {
        val result = if (isReady) ok() else disconnected()
        // Any product id gets an offer here, unlike Play Billing, which leaves ids unknown to Play
        // out of the list.
        val details = if (isReady) params.productList.map { FakeBilling.offerFor(it.productId) } else emptyList()
        main.post { responseListener.onProductDetailsResponse(result, details) }
    }

    /** Nobody pays in the stand-in: a launched flow comes back cancelled by the user. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return disconnected()
        main.post {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "Cancelled"), null)
        }
        return ok()
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, responseListener: AcknowledgePurchaseResponseListener) {
        // Marks matching purchases and answers OK even when the client is not ready or no purchase
        // has the token; Play Billing reports SERVICE_DISCONNECTED to a client that is not
        // connected.
        FakeBilling.purchases.filter { it.purchaseToken == params.purchaseToken }.forEach { it.isAcknowledged = true }
        main.post { responseListener.onAcknowledgePurchaseResponse(ok()) }
    }

    internal fun deliver(purchases: List<Purchase>) {
        main.post { listener.onPurchasesUpdated(ok(), purchases) }
    }

    private fun ok() = BillingResult(BillingResponseCode.OK)

    private fun disconnected() = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected")

    companion object {
        @JvmStatic fun newBuilder(context: Context) = Builder(context)
    }
}

/** The stand-in's store: what it offers and the purchases that tests have granted. */
object FakeBilling {
    internal val clients = mutableSetOf<BillingClient>()
    internal val purchases = mutableListOf<Purchase>()

    /** A yearly product costs 29.99 EUR a year, any other 3.99 EUR a month; each starts with a free week. */
    internal fun offerFor(productId: String): ProductDetails {
        val yearly = productId.endsWith("yearly")
        val paid = if (yearly) {
            ProductDetails.PricingPhase("€29.99", 29_990_000L, "EUR", "P1Y")
        } else {
            ProductDetails.PricingPhase("€3.99", 3_990_000L, "EUR", "P1M")
        }
        val trial = ProductDetails.PricingPhase("Free", 0L, "EUR", "P1W")
        val offer = ProductDetails.SubscriptionOfferDetails(
            "$productId:trial",
            ProductDetails.PricingPhases(listOf(trial, paid)),
        )
        return ProductDetails(productId, BillingClient.ProductType.SUBS, listOf(offer))
    }

    /** A test's purchase of [productId]: it is owned from now on and every connected client hears of it. */
    @JvmStatic
    fun grantForTest(productId: String) {
        purchases.add(Purchase(listOf(productId), "test-token-${purchases.size + 1}"))
        val owned = purchases.toList()
        clients.forEach { it.deliver(owned) }
    }

    /** Forgets every granted purchase and connection, so the next test starts unpaid. */
    @JvmStatic
    fun clearForTest() {
        purchases.clear()
        clients.clear()
    }
}
