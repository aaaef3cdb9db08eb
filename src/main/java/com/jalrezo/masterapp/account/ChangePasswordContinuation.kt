/*
 * Changes the password through the view model's user provider and reports loading, success or
 * failure as Resource states, keeping the view model's loading flag in step.
 */
package com.jalrezo.masterapp.account

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.LogLevel
import app.ui.devices.Resource
import app.logging2.LoggingData

class ChangePasswordContinuation(
    private val viewModel: AccountViewModel,
    private val newPassword: String
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<Unit>>) {

        liveDataScope.emit(Resource.loading())
        viewModel.setLoading(true)
        try {
            // The password currently held by the view model is passed as the old one; it is
            // cleared only after the change succeeds.
            val oldPassword = viewModel.password

            // Change the password using the provider
            viewModel.userProvider.changePassword(password = newPassword,
                oldPassword = oldPassword)

            // Clear the old password states
            viewModel.setPassword("")

            // Emit success
            liveDataScope.emit(Resource.success(Unit))

        } catch (e: Exception) {
            viewModel.logRepository.execute(LoggingData("Error changing password: $e", LogLevel.error,
                liveDataScope.javaClass.simpleName, null))

            liveDataScope.emit(Resource.fromException(e))
        }
        // Reached after both the success path and the caught-error path, so the loading flag is
        // reset either way.
        viewModel.setLoading(false)
    }
}
