/*
 * Creates an account or signs in with the email and password held by the view model, using the
 * Firebase auth instance picked for the stored settings. The LiveData collector gets loading, then
 * the user on success or an error resource. Failures are logged along with the email. The view
 * model's loading flag is raised for the whole attempt.
 */
package com.jalrezo.masterapp.account

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await
import app.logging2.LoggingData
import app.ui.devices.Resource

class EmailLoginCoroutine(private val viewModel: AccountViewModel) {
    suspend fun EmailLoginCoroutine.run(collector: LiveDataScope<Resource<FirebaseUser>>) {
        collector.emit(Resource.loading())
        viewModel.setLoading(true)
        try {
            val firebaseAuth: FirebaseAuth =
                FirebaseEnvironment.forSettings(viewModel.dataStoreRepository).firebaseAuth
            val email: String = viewModel.email
            val password: String = viewModel.password
            // check throws IllegalStateException on an empty value, which the catch below turns
            // into a logged error resource.
            check(email.isNotEmpty())
            check(password.isNotEmpty())
            // Either creates a new account or signs in to an existing one
            val task: Task<AuthResult> = if (viewModel.canSubmit) {
                firebaseAuth.createUserWithEmailAndPassword(email, password)
            } else {
                firebaseAuth.signInWithEmailAndPassword(email, password)
            }
            // await suspends until the Firebase task completes and rethrows its failure, so auth
            // errors reach the catch.
            val result: AuthResult = task.await()
            val user: FirebaseUser = result.user ?: throw Exception("User is null")
            viewModel.validateAndSubmit(user, LoginProvider.email)
            collector.emit(Resource.success(user))
        } catch (e: Exception) {
            val log: LoggingData = LoggingData(
                message = "Error logging in with email ${viewModel.email}, $e",
                level = LogLevel.error,
                module = collector.javaClass.simpleName,
                null
            )
            viewModel.logRepository.execute(log)
            collector.emit(Resource.fromException(e))
        }
        // Placed after the try/catch so the flag is cleared whether the attempt succeeded or
        // failed.
        viewModel.setLoading(false)
    }
}
