/*
 * Handles each value from the repository's status flow: a null value is ignored; otherwise it
 * logs, stores the purchase's first product id and token as the current subscription in
 * preferences, then asks the view model to sync it.
 */
package app.subscription

import analytics.PreferenceKeys
import androidx.datastore.preferences.core.edit
import app.feed.LogRepository
import com.android.billingclient.api.Purchase
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineScope

class LocalPurchaseValidator(
    val viewModel: SubscriptionViewModel,
    val eventScope: CoroutineScope
) : suspend (Purchase?) -> Unit {

    override suspend fun invoke(validPurchase: Purchase?) {
        val purchase = validPurchase ?: return
        (viewModel.logRepository as LogRepository).log(
            "Found local valid purchase",
            LogLevel.info,
            eventScope::class.java.simpleName,
            null
        )
        // first() throws if the purchase lists no products.
        val subscription = Subscription(
            purchase.products.first(),
            purchase.purchaseToken
        )
        viewModel.dataStore.dataStore.edit {
            it[PreferenceKeys.currentSubscription] = viewModel.dataStore.json.encodeToString(Subscription.serializer(), subscription)
        }
        // Runs only after the edit has completed, so the preference already holds this
        // subscription when syncing starts.
        viewModel.syncSubscription(subscription)
    }
}
