/*
 * Signs in to Firebase with a given auth credential, using the auth instance picked for the stored
 * settings. It streams loading, then the signed-in user or a logged error, to a LiveData
 * collector. Unlike the email flow, it does not change the view model's loading flag.
 */
package com.jalrezo.masterapp.account

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await
import app.logging2.LoggingData
import app.ui.devices.Resource

class GoogleLoginCoroutine(private val viewModel: AccountViewModel, private val credential: AuthCredential) {
    suspend fun GoogleLoginCoroutine.run(collector: LiveDataScope<Resource<FirebaseUser>>) {
        collector.emit(Resource.loading())
        try {
            val firebaseAuth = FirebaseEnvironment.forSettings(viewModel.dataStoreRepository).firebaseAuth
            val result: AuthResult = firebaseAuth.signInWithCredential(credential).await()
            // A result with no user becomes an exception, so it follows the same logging and error
            // path.
            val user: FirebaseUser = result.user ?: throw Exception("User is null")
            viewModel.validateAndSubmit(user, LoginProvider.google)
            collector.emit(Resource.success(user))
        } catch (e: Exception) {
            val log: LoggingData = LoggingData(message = "loginWithGoogle failed, $e", level = LogLevel.error, module = collector.javaClass.simpleName, null)
            viewModel.logRepository.execute(log)
            collector.emit(Resource.fromException(e))
        }
    }
}
