/*
 * Holds the subscription screen's state: it opens a billing connection on creation, exposes the
 * sync repository's purchase, product and status flows as LiveData, and posts subscriptions to the
 * backend. billingReady turns true only after setup succeeds, which is also when purchases and
 * product details are first queried. Background collectors start in init and stop with
 * viewModelScope, and onCleared ends the billing connection.
 */
package app.subscription

import analytics.SettingsRepository
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.feed.LogRepository
import app.mvi.AndroidViewModelBase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.enums.LogLevel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    application: Application,
    val dataStore: SettingsRepository,
    val billingClientWrapper: BillingManager,
    val subscriptionRepository: SubscriptionSync,
    val logRepository: LogRepository,
    val userProvider: UserProvider,
    private val backendSync: ApiService,
) : AndroidViewModelBase(application) {

    val billingReady = MutableLiveData(false)

    val subscriptionStatus = subscriptionRepository.purchases.asLiveData(scope)
    /**
     * The cast lets filterNotNull drop null emissions, so observers only ever receive loaded
     * product details.
     */
    val productDetails = (subscriptionRepository.secondaryProductDetails as Flow<ProductDetails?>).filterNotNull().asLiveData(scope)
    val priceDetails = (subscriptionRepository.primaryProductDetails as Flow<ProductDetails?>).filterNotNull().asLiveData(scope)
    /**
     * combine emits only after both product flows have produced a value, and then again on any
     * change. The list holds the primary product first and skips whichever is still null, so it
     * has zero to two items.
     */
    val combinedState = combine(
        subscriptionRepository.primaryProductDetails,
        subscriptionRepository.secondaryProductDetails,
    ) { yearly, monthly ->
        listOfNotNull(yearly as ProductDetails?, monthly as ProductDetails?)
    }
        .asLiveData(scope)

    val syncState = subscriptionRepository.combinedFlow.asLiveData(scope)

    val premiumStatus = subscriptionRepository.stateFlow.asLiveData(scope)
    /**
     * This is true exactly when syncFlow's latest value is null, and purchaseError exposes the
     * same flow unmapped.
     */
    val trialStatus = subscriptionRepository.syncFlow.map { it == null }.asLiveData(scope)
    val purchaseError = subscriptionRepository.syncFlow.asLiveData(scope)

    init {
        billingClientWrapper.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // postValue can be called from any thread, so the flag updates whichever thread
                // delivers this callback. It mirrors whether setup returned OK.
                billingReady.postValue(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClientWrapper.queryPurchases()
                    billingClientWrapper.queryProductDetails()
                }
            }

            override fun onBillingServiceDisconnected() {
                // A lost service connection sets the ready flag back to false.
                billingReady.postValue(false)
            }
        })

        // The premium flag, the local valid purchase and the purchase log follow the billing
        // flows for as long as viewModelScope lives.
        viewModelScope.launch(block = PremiumCollectStarter(this))
        viewModelScope.launch(block = ActivePurchaseCollector(this))
        viewModelScope.launch(block = PurchaseFlowCollector(this))
    }

    @JvmField
    var paywallReason: PaywallReason? = null

    /**
     * Posts the subscription for the current user and logs the start, the response or the failure.
     * A missing user ends the call early, and any Exception from the post is caught and logged
     * rather than rethrown.
     */
    suspend fun syncSubscription(subscription: Subscription) {
        // 1. Check if you have a valid user context
        val user = userProvider.currentUser()
        if (user == null) {
            logRepository.log(
                "No user, can't sync premium status. Subscription: $subscription",
                LogLevel.info,
                SubscriptionViewModel::class.java.simpleName
            )
            return
        }
        // 2. Post to your backend
        try {
            logRepository.log(
                "Syncing subscription to backend: $subscription",
                LogLevel.info,
                SubscriptionViewModel::class.java.simpleName
            )
            val result = backendSync.postAppSubscription(subscription)
            logRepository.log(
                "Synced subscription to backend. Response: $result",
                LogLevel.info,
                SubscriptionViewModel::class.java.simpleName
            )
        } catch (e: Exception) {
            logRepository.log(
                "Error occurred whilst syncing subscription to backend: $e",
                LogLevel.error,
                SubscriptionViewModel::class.java.simpleName
            )
        }
    }

    override fun onCleared() {
        Log.i("BillingClient", "Terminating connection")
        // Ends the billing connection opened in init so that it does not outlive this view model.
        billingClientWrapper.billingClient.endConnection()
        super.onCleared()
    }
}
