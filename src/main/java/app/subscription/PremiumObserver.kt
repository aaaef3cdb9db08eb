/*
 * Reacts to each premium flag by writing it to preferences and, when it is false, fetching premium
 * status for an existing user.
 */
package app.subscription

import analytics.WriteThirdBooleanOption
import android.util.Log
import app.data.repository.fetchPremiumStatus
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

class PremiumObserver(
    val viewModel: SubscriptionViewModel
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(hasPremium: Boolean) {
        Log.d("SubVM", "collect latest hasPremium: $hasPremium")
        viewModel.dataStore.dataStore.edit(WriteThirdBooleanOption(hasPremium, null) as suspend (MutablePreferences) -> Unit)
        if (!hasPremium) {
            val userProvider = viewModel.userProvider
            if (userProvider.userState.value != null) {
                // Launched in the user provider's scope, so collectLatest cancelling this call for
                // a newer flag does not cancel the fetch.
                userProvider.scope.launch { fetchPremiumStatus(userProvider, this) }
            }
        }
    }
}
