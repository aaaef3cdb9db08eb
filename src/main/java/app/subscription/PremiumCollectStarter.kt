/*
 * Collects the repository's combinedFlow with collectLatest, so each new premium flag goes to a
 * PremiumObserver and cancels handling of the previous one.
 */
package app.subscription

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PremiumCollectStarter(
    val viewModel: SubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val combined = viewModel.subscriptionRepository.combinedFlow
        combined.collectLatest(PremiumObserver(viewModel))
    }
}
