/*
 * Collects the repository's purchases flow with collectLatest, handing each purchase list to a
 * LogPurchasesLambda; a newer list cancels work on the older one.
 */
package app.subscription

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PurchaseFlowCollector(
    val viewModel: SubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val purchasesFlow = viewModel.subscriptionRepository.purchases
        purchasesFlow.collectLatest(LogPurchasesLambda(viewModel, scope, null) as suspend (List<Purchase>) -> Unit)
    }
}
