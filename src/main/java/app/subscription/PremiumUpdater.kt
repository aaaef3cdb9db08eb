package app.subscription

import analytics.WriteSecondBooleanOption
import kotlinx.coroutines.CoroutineScope
import util.AwaitUtil

class PremiumUpdater(
    val viewModel: SubscriptionViewModel,
    val premium: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the second boolean option is written. Its value is fixed when this updater is
        // built.
        AwaitUtil.withContext(viewModel.dataStore.dispatcher, WriteSecondBooleanOption(premium))
    }
}
