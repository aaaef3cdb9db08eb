/*
 * Derives subscription flows from a BillingManager's purchase and product-details flows and
 * records a matching purchase as the current subscription in preferences; syncMatchingPurchases
 * stores the first purchase covering a given id and reports whether one existed.
 */
package app.subscription

import analytics.DataStoreRepository
import analytics.PreferenceKeys
import androidx.datastore.preferences.core.edit
import com.android.billingclient.api.Purchase
import com.jalrezo.masterapp.data.model.remote.Subscription
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class SubscriptionSync(
    val config: BillingManager,
    val repository: DataStoreRepository
) {

    val primaryProductDetails = PurchaseCollector(config.productDetailsFlow, this, 2)

    val secondaryProductDetails = PurchaseCollector(config.productDetailsFlow, this, 3)

    /**
     * Emits true when either collector's latest value is true; combine emits nothing until both
     * collectors have emitted at least once.
     */
    val combinedFlow = combine(
        PurchaseCollector(config.purchasesFlow, this, 0),
        PurchaseCollector(config.purchasesFlow, this, 1),
    ) { first, second -> first as Boolean || second as Boolean }

    val purchases = config.purchasesFlow
    val status = config.purchasesFlow.map { list ->
        list.firstOrNull { it.products.any { id -> id == config.primaryProductId || id == config.secondaryProductId } }
    }
    val syncFlow = config.errorCode
    val stateFlow = config.userCancelled

    suspend fun syncMatchingPurchases(
        productId: String,
        purchases: List<Purchase>
    ): Boolean {
        // Example: if purchases A and B both contain productId, only A's token is stored and true
        // is returned; an empty list stores nothing and returns false.
        for (purchase in purchases) {
            val skusPurchased = purchase.products
            if (skusPurchased.contains(productId)) {
                val subscription = Subscription(
                    productId,
                    purchase.purchaseToken
                )
                repository.dataStore.edit { it[PreferenceKeys.currentSubscription] = repository.json.encodeToString(Subscription.serializer(), subscription) }
                return true
            }
        }
        return false
    }
}
