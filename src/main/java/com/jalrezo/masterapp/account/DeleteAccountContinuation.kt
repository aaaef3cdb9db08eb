/*
 * Runs account deletion as a liveData block, emitting loading, then either success or an error
 * Resource built from the exception, and logging failures at error level.
 */
package com.jalrezo.masterapp.account

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.LogLevel
import app.logging2.LoggingData
import app.ui.devices.Resource

class DeleteAccountContinuation(
    private val viewModel: AccountViewModel
) : suspend (LiveDataScope<Resource<Unit>>) -> Unit {

    private val userProvider = viewModel.userProvider
    private val logRepository = viewModel.logRepository

    override suspend fun invoke(scope: LiveDataScope<Resource<Unit>>) {
        scope.emit(Resource.loading())
        try {
            // A failed deletion is logged and reported, and the return then skips the success
            // emit.
            userProvider.deleteAccount()
        } catch (e: Exception) {
            // The module tag is the runtime class name of the liveData scope.
            saveLog(e, scope::class.java.simpleName)
            scope.emit(Resource.fromException(e))
            return
        }
        try {
            scope.emit(Resource.success(Unit))
        } catch (e: Exception) {
            saveLog(e, scope::class.java.simpleName)
            scope.emit(Resource.fromException(e))
        }
    }

    private suspend fun saveLog(e: Exception, logTag: String) {
        logRepository.execute(
            LoggingData(
                message = "Error deleting user: $e",
                level = LogLevel.error,
                module = logTag,
                deviceType = null
            )
        )
    }
}
