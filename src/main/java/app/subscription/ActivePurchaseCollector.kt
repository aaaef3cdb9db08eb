/*
 * Collects the repository's status flow with collectLatest, handing each value to a
 * LocalPurchaseValidator built with the scope passed to invoke.
 */
package app.subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ActivePurchaseCollector(
    val viewModel: SubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activePurchaseFlow = viewModel.subscriptionRepository.status
        activePurchaseFlow.collectLatest(LocalPurchaseValidator(viewModel, scope))
    }
}
