package app.subscription

import Pb.S_2
import analytics.DataStoreRepository
import analytics.SaveSubscriptionAction
import com.android.billingclient.api.Purchase
import com.jalrezo.masterapp.data.model.remote.Subscription
import common.DelayedTask
import kotlinx.coroutines.flow.combine
import util.AwaitUtil

class SubscriptionSync(
    val config: BillingManager,
    val repository: DataStoreRepository
) {

    val primaryProductDetails = PurchaseCollector(config.productDetailsFlow, this, 2)

    val secondaryProductDetails = PurchaseCollector(config.productDetailsFlow, this, 3)

    /**
     * True when either product has a matching purchase. combine emits nothing until both sources
     * have emitted at least once.
     */
    val combinedFlow = combine(
        S_2.j(PurchaseCollector(config.purchasesFlow, this, 0)),
        S_2.j(PurchaseCollector(config.purchasesFlow, this, 1)),
    ) { first, second -> first as Boolean || second as Boolean }

    val purchases = config.purchasesFlow
    val status = config.productQueryErrorFlow
    val syncFlow = config.errorCodeFlow
    val stateFlow = config.userCancelledFlow

    suspend fun syncMatchingPurchases(
        productId: String,
        purchases: List<Purchase>
    ): Boolean {
        // Stops at the first purchase that contains productId, so only that one is saved before
        // returning true. An empty list saves nothing and returns false.
        for (purchase in purchases) {
            val skusPurchased = purchase.a()
            if (skusPurchased.contains(productId)) {
                val subscription = Subscription(
                    DelayedTask.toSubscriptionId(purchase),
                    purchase.purchaseToken
                )
                AwaitUtil.withContext(repository.dispatcher, SaveSubscriptionAction(subscription, repository))
                return true
            }
        }
        return false
    }
}
