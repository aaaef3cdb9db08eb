/*
 * Turns an Apple sign-in result into Resource states: loading first, then success with the user
 * once the view model has validated and submitted it, or a logged error.
 */
package com.jalrezo.masterapp.account

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.LogLevel
import app.ui.devices.Resource
import app.logging2.LoggingData
import com.google.firebase.auth.FirebaseUser as UserAccount
import com.google.firebase.auth.FirebaseUser as UserProfileWrapper

class AppleSignInContinuation(
    private val firebaseUser: UserProfileWrapper?,
    private val viewModel: AccountViewModel,
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<UserAccount>>) {
        try {
            liveDataScope.emit(Resource.loading())

            // A null user is thrown so it follows the same logged error path as a failed
            // submission.
            val user = firebaseUser ?: throw Exception("User is null")

            viewModel.validateAndSubmit(
                userProfile = user,
                loginProvider = LoginProvider.apple
            )

            liveDataScope.emit(Resource.success(user))

        } catch (e: Exception) {
            viewModel.logRepository.execute(LoggingData("Error logging in with apple: $e", LogLevel.error,
                liveDataScope.javaClass.simpleName, null))
            liveDataScope.emit(Resource.fromException(e))
        }
    }
}
