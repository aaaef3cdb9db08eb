package app.subscription

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector

class PurchaseMapCollector(
    val upstream: FlowCollector<Any?>,
    val owner: SubscriptionSync,
    val mode: Int,
) : FlowCollector<Any?> {

    // Modes 0/1: whether a purchase covers the primary/secondary product.
    // Modes 2/3: the entry of the primary/secondary product in the incoming map.
    override suspend fun emit(value: Any?) {
        // Any mode other than 0, 1 or 2 falls to the secondary lookup. A key missing from the map
        // emits null rather than failing.
        when (mode) {
            // The cast checks only that the value is a List. A value that is not a list throws
            // here.
            0 -> upstream.emit(owner.syncMatchingPurchases(owner.config.primaryProductId, value as List<Purchase>))
            1 -> upstream.emit(owner.syncMatchingPurchases(owner.config.secondaryProductId, value as List<Purchase>))
            2 -> upstream.emit((value as Map<*, *>)[owner.config.primaryProductId])
            else -> upstream.emit((value as Map<*, *>)[owner.config.secondaryProductId])
        }
    }
}
