/*
 * Saves edited account details and reports loading, success or error through a LiveData. The name
 * update runs on io only when serverAddress differs from the displayed name. The email update runs
 * only when a new email is given and email differs from the stored one. Success is emitted before
 * the inputs are cleared, and errors are logged, emitted and still followed by resetting the
 * loading flag.
 */
package com.jalrezo.masterapp.account

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.logging2.LoggingData
import app.ui.devices.Resource
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.withContext

suspend fun AccountViewModel.updateUserBlock(
    scope: LiveDataScope<Resource<Unit>>,
    newEmail: String?,
) {
    scope.emit(Resource.loading())
    setLoading(true)
    try {
        if (serverAddress != userState.value?.displayName) {
            withContext(io) { UpdateNameLambda(this@updateUserBlock)(scope) }
        }
        if (newEmail != null && email != userState.value?.email) {
            withContext(io) { UpdateEmailLambda(this@updateUserBlock, newEmail)(scope) }
        }
        scope.emit(Resource.success(Unit))
        clearInputs()
    } catch (e: Exception) {
        loggingRepository.execute(
            LoggingData(
                "Error updating user: $e",
                LogLevel.error,
                scope.javaClass.simpleName,
                null
            )
        )
        scope.emit(Resource.fromException(e))
    }
    setLoading(false)
}
