/*
 * Changes the user's email from the view model's current address to the given one. It emits
 * loading, then success or the exception, and keeps the view model's loading flag true meanwhile.
 */
package com.jalrezo.masterapp.account

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.LogLevel
import app.logging2.LoggingData
import app.ui.devices.Resource

class UpdateEmailLambda(
        private val viewModel: AccountViewModel,
        private val email: String
) : suspend (LiveDataScope<Resource<Unit>>) -> Unit {
    override suspend fun invoke(value: LiveDataScope<Resource<Unit>>) {
        value.emit(Resource.loading())
        viewModel.setLoading(true)
        try {
            viewModel.userProvider.updateEmail(viewModel.email, email)
            value.emit(Resource.success(Unit))
        } catch (e: Exception) {
            val module = value.javaClass.simpleName
            viewModel.logRepository.execute(LoggingData("Error updating email: $e", LogLevel.error, module, null))
            value.emit(Resource.fromException(e))
        } finally {
            // Because this is in finally, the flag is cleared on success, on failure and on
            // cancellation.
            viewModel.setLoading(false)
        }
    }
}
