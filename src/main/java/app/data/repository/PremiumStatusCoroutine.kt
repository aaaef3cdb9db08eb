/*
 * Fetches the premium flag from the backend and logs either the value or the error. It falls back
 * to false on failure, then persists the result and emits it.
 */
package app.data.repository

import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineScope
import logging.Logger

suspend fun fetchPremiumStatus(repository: UserProvider, scope: CoroutineScope) {
    val result = repository.apiService.getPremiumStatus()
    // Starts as false, so a failed call or a successful null result yields non-premium.
    var premiumStatus = false

    result.getOrNull()?.let { status ->
        Logger.log(
            repository.tag,
            "Retrieved premium status from backend: $status",
            LogLevel.error,
            scope::class.java.simpleName,
        )
        premiumStatus = status.isPremium
    }
    // A Result is either success or failure, so only one of these two log blocks runs.
    result.exceptionOrNull()?.let {
        Logger.log(
            repository.tag,
            "Error occurred whilst getting premium status from backend: $it",
            LogLevel.error,
            scope::class.java.simpleName,
        )
    }

    // Always update the user settings datastore - either using fetched value or false
    repository.settingsRepository.saveThirdBoolean(premiumStatus)
    // Emission happens after the save, so collectors see a value already persisted.
    repository.premiumStatus.emit(premiumStatus)
}
