/*
 * Wraps the Play Billing client for the app's yearly and monthly subscriptions and publishes the
 * results as StateFlows. Queries for product details and owned purchases fill productDetailsFlow
 * and purchasesFlow from async callbacks. This class is also the client's purchase listener. A
 * purchase flow's outcome lands in purchasesFlow on success, or in userCancelled or errorCode
 * otherwise. Callers should call resetPurchaseResult before starting another purchase so that
 * stale flags are not read.
 */
package app.subscription

import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BillingManager(context: Context) : PurchasesUpdatedListener {

    /**
     * Keyed by productId. The whole map is replaced on every details response, and it is set to an
     * empty map on failure or when an empty list comes back.
     */
    private val _productDetails = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    val productDetailsFlow = _productDetails.asStateFlow()

    private val _purchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchasesFlow = _purchases.asStateFlow()

    private val _productQueryError = MutableStateFlow<Pair<Int, String?>?>(null)
    val productQueryErrorFlow = _productQueryError.asStateFlow()

    /**
     * The yearly id comes first in productIds, so it is the first product requested in the details
     * query.
     */
    val primaryProductId = JalreZoApp.currentApp.appConfig.yearlySubscriptionId
    val secondaryProductId = JalreZoApp.currentApp.appConfig.monthlySubscriptionId
    private val productIds = listOf(primaryProductId, secondaryProductId)

    private val _userCancelled = MutableStateFlow(false)
    val userCancelled: StateFlow<Boolean> = _userCancelled

    private val _errorCode = MutableStateFlow<Int?>(null)
    val errorCode: StateFlow<Int?> = _errorCode

    private var maxRetries = 3

    /**
     * Registers this object as the purchases listener, so onPurchasesUpdated receives purchase
     * updates; pending purchases are enabled for one-time products.
     */
    val billingClient: BillingClient =
        BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()

    fun resetPurchaseResult() {
        _userCancelled.value = false
        _errorCode.value = null
    }

    /**
     * Asks for the subscriptions already owned; they replace the purchases flow.
     */
    fun queryPurchases() {
        if (!billingClient.isReady) {
            Log.e("BillingClient", "queryPurchases: BillingClient is not ready")
        }
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        // Only an OK result replaces the purchases; any other code leaves the previous list in
        // place and only logs.
        billingClient.queryPurchasesAsync(params) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                _purchases.value = purchaseList
            } else {
                Log.e("BillingClient", billingResult.debugMessage)
            }
        }
    }

    /**
     * Asks for the details of both subscriptions; the answer arrives in onProductDetailsResponse.
     */
    fun queryProductDetails() {
        // Both ids are queried as subscription products in one request.
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
        }
        Log.i("BillingClient", "queryProductDetailsAsync")
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            onProductDetailsResponse(billingResult, productDetailsList)
        }
    }

    fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        var productDetailsMap = emptyMap<String, ProductDetails>()

        // On OK with a non-empty list, the map is built by productId, e.g. two entries for the
        // yearly and monthly ids. An OK with an empty list or any error code publishes an empty
        // map, clearing earlier details.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (productDetailsList.isEmpty()) {
                Log.e(
                    "BillingClient",
                    "onProductDetailsResponse: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console."
                )
            } else {
                productDetailsMap = productDetailsList.associateBy { it.productId }
            }
            _productDetails.value = productDetailsMap
        } else {
            Log.i("BillingClient", "onProductDetailsResponse: $responseCode $debugMessage")
            _productDetails.value = productDetailsMap
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {

        // Only an OK result with at least one purchase is handled here. That path returns early,
        // so the cancel and error handling below runs only otherwise.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (!purchases.isNullOrEmpty()) {

                // The purchase list replaces the flow before acknowledging, so observers see the
                // purchases even if acknowledgement has not finished.
                _purchases.value = purchases

                purchases.forEach { purchase ->
                    if (purchase == null) {
                        return@forEach
                    }
                    // Unacknowledged purchases are acknowledged with their token; the result is
                    // only logged, with no retry here.
                    if (!purchase.isAcknowledged) {
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(params) { acknowledgeResult ->
                            Log.i(
                                "BillingClient",
                                "onAcknowledgePurchaseResponse: ${acknowledgeResult.responseCode} ${acknowledgeResult.debugMessage}"
                            )
                        }
                    }
                }
                return
            }
        }

        // Cancellation sets a flag and any other code is stored as-is. Both stay until
        // resetPurchaseResult clears them before the next purchase flow.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.e("BillingClient", "User has cancelled")
                _userCancelled.value = true
            }
            else -> {
                _errorCode.value = billingResult.responseCode
            }
        }
    }
}
