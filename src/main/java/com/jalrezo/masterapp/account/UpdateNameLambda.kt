/*
 * Calls updateName with the view model's serverAddress value. It emits loading, then success or
 * the caught exception, and sets the view model's loading flag around the call.
 */
package com.jalrezo.masterapp.account

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.LogLevel
import app.logging2.LoggingData
import app.ui.devices.Resource

class UpdateNameLambda(
        private val viewModel: AccountViewModel
) : suspend (LiveDataScope<Resource<Unit>>) -> Unit {
    override suspend fun invoke(value: LiveDataScope<Resource<Unit>>) {
        value.emit(Resource.loading())
        viewModel.setLoading(true)
        try {
            viewModel.userProvider.updateName(viewModel.serverAddress)
            value.emit(Resource.success(Unit))
        } catch (e: Exception) {
            val module = value.javaClass.simpleName
            viewModel.logRepository.execute(LoggingData("Error updating name: $e", LogLevel.error, module, null))
            value.emit(Resource.fromException(e))
        }
        // This sits after the try/catch rather than in finally, so it runs only when nothing
        // escapes the catch.
        viewModel.setLoading(false)
    }
}
