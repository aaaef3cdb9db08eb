/*
 * The picker's result becomes a Google credential, sign-in runs with it on the view model's io
 * context, and the observer either navigates on success or shows the error.
 */
package com.jalrezo.masterapp.account

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.liveData
import app.ui.devices.Resource
import com.google.firebase.auth.GoogleAuthProvider

/**
 * Receives the Google account picker's result for SignUpFragment and signs in with the chosen
 * account's ID token.
 */
class SignUpCallbacks(private val fragment: SignUpFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any exception while reading the intent, such as a cancelled pick, shows the login error
        // and stops before any sign-in.
        val credential = try {
            val idToken = fragment.signInClient.getSignInCredentialFromIntent(result.data).googleIdToken
            GoogleAuthProvider.getCredential(idToken, null)
        } catch (e: Exception) {
            fragment.showLoginError(e)
            return
        }
        val accountViewModel = fragment.getAccountViewModel()
        // Observed with the view's lifecycle, so updates stop when the view is destroyed.
        liveData(accountViewModel.io) { with(GoogleLoginCoroutine(accountViewModel, credential)) { run(this@liveData) } }
            .observe(fragment.viewLifecycleOwner) { state ->
                when (state.status) {
                    Resource.Status2.SUCCESS -> fragment.navigateAfterSignUp()
                    // Loading states are ignored, and an error without a throwable shows nothing.
                    Resource.Status2.ERROR -> state.throwable?.let(fragment::showLoginError)
                    else -> { }
                }
            }
    }
}
