/*
 * Requests a password reset mail for the view model's email and reports progress into a LiveData
 * as Resource values: loading first, then success or the caught exception. Before any network
 * call, the address is checked against the platform email pattern.
 */
package com.jalrezo.masterapp.account

import android.util.Patterns
import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.tasks.await
import app.logging2.LoggingData
import app.ui.devices.Resource

class SendPasswordResetEmailLambda(private val viewModel: AccountViewModel) : suspend (LiveDataScope<Resource<Unit>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<Unit>>) {
        scope.emit(Resource.loading())
        try {
            val email = viewModel.email
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                // An invalid address goes through the catch, so it is logged and emitted like a
                // failed request.
                throw Exception("Email is invalid")
            }
            val firebaseAuth = FirebaseEnvironment.forSettings(viewModel.dataStoreRepository).firebaseAuth
            // await suspends until the auth task finishes and rethrows its failure.
            firebaseAuth.sendPasswordResetEmail(viewModel.email).await()
            scope.emit(Resource.success(Unit))
        } catch (e: Exception) {
            val module = scope.javaClass.simpleName
            viewModel.logRepository.execute(LoggingData("Error requesting password reset: $e", LogLevel.error, module, null))
            scope.emit(Resource.fromException(e))
        }
    }
}
