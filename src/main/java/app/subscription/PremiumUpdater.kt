/*
 * When invoked, writes the premium flag fixed at construction into preferences through
 * WriteSecondBooleanOption, suspending until the DataStore edit completes.
 */
package app.subscription

import analytics.WriteSecondBooleanOption
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

class PremiumUpdater(
    val viewModel: SubscriptionViewModel,
    val premium: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataStore.dataStore.edit(WriteSecondBooleanOption(premium, null) as suspend (MutablePreferences) -> Unit)
    }
}
