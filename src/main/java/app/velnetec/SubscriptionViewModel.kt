/*
 * Holds two state flows. Each goes from null to Loading, then to Success or Error, while its
 * suspend call to the API service runs. Exceptions are caught and mapped into Error instead of
 * reaching the caller.
 */
package app.velnetec

import app.data.repository.ApiService
import app.errors.ThrowableMapper
import app.mvi.BaseViewModel
import app.result.Resource
import com.jalrezo.masterapp.data.model.remote.PremiumStatus
import com.jalrezo.masterapp.data.model.remote.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for the Debug Subscription Screen.
 * Manages premium status and subscription operations.
 *
 * @property repository API service for subscription endpoints
 */
class SubscriptionViewModel(
    @JvmField val repository: ApiService
) : BaseViewModel() {

    /**
     * Typed Resource<*> because submitSubscription stores the raw post result without unwrapping
     * it.
     */
    @JvmField
    val subscriptionState = MutableStateFlow<Resource<*>?>(null)

    @JvmField
    val premiumState = MutableStateFlow<Resource<PremiumStatus>?>(null)

    /**
     * Load current premium status from API.
     */
    suspend fun loadPremiumStatus() {
        premiumState.update { Resource.Loading }
        try {
            // getOrThrow turns a failed result into an exception, so the catch below maps it into
            // Error.
            val status = repository.getPremiumStatus().getOrThrow()
            premiumState.update { Resource.Success(status) }
        } catch (e: Exception) {
            premiumState.update { Resource.Error(ThrowableMapper.toError(e)) }
        }
    }

    /**
     * Submit subscription to API.
     */
    suspend fun submitSubscription(subscription: Subscription) {
        subscriptionState.update { Resource.Loading }
        try {
            val result = repository.postAppSubscription(subscription)
            subscriptionState.update { Resource.Success(result) }
        } catch (e: Exception) {
            subscriptionState.update { Resource.Error(ThrowableMapper.toError(e)) }
        }
    }
}
