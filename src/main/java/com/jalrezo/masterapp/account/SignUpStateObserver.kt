/*
 * Applies states observed by SignUpFragment to its views, with caseIndex choosing the cast and
 * behaviour. Cases 0 and 1 switch between the progress bar and the panel based on the loading flag
 * and navigate after a successful sign-up. Case 2 launches the Google sign-in intent. Any other
 * index runs the Apple sign-in continuation and feeds its states back into case 0. Each case
 * returns Unit.
 */
package com.jalrezo.masterapp.account

import android.util.Log
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.liveData
import app.settings.ObserverAdapter
import com.jalrezo.masterapp.enums.LogLevel
import com.google.android.gms.auth.api.identity.BeginSignInResult
import app.util.showErrorDialog
import app.util.showOfflineDialog
import com.google.firebase.auth.AuthResult
import app.ui.devices.Resource

// Handles the results observed by SignUpFragment, selected by caseIndex.
class SignUpStateObserver(val fragment: SignUpFragment, val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        val b = fragment
        when (caseIndex) {
            0 -> {
                val state = o as Resource<*>
                // _binding is read with ?., so a state that arrives without a view changes nothing
                // on screen; during loading the panel becomes INVISIBLE, not GONE, so it keeps its
                // space.
                b._binding?.secondProgressBar?.visibility =
                    if (state.isLoading) View.VISIBLE else View.GONE
                b._binding?.panel?.visibility =
                    if (!state.isLoading) View.VISIBLE else View.INVISIBLE
                when (state.status) {
                    Resource.Status2.SUCCESS -> b.navigateAfterSignUp()
                    // A null throwable is replaced by a plain Exception, so showLoginError always
                    // receives a value.
                    Resource.Status2.ERROR -> b.showLoginError(state.throwable ?: Exception())
                    Resource.Status2.OFFLINE -> b.showOfflineDialog()
                    else -> { }
                }
                return Unit
            }
            1 -> {
                val state = o as Resource<*>
                // Unlike case 0, this case reads binding directly rather than _binding.
                b.binding.secondProgressBar.visibility =
                    if (state.isLoading) View.VISIBLE else View.GONE
                b.binding.panel.visibility =
                    if (!state.isLoading) View.VISIBLE else View.INVISIBLE
                when (state.status) {
                    Resource.Status2.SUCCESS -> b.navigateAfterSignUp()
                    Resource.Status2.ERROR -> {
                        // Google login errors are logged as a warning and shown with the general
                        // error dialog, not through showLoginError.
                        Log.w(b.logTag, "loginWithGoogle failed with error: ${state.throwable}")
                        b.showErrorDialog()
                    }
                    Resource.Status2.OFFLINE -> b.showOfflineDialog()
                    else -> { }
                }
                return Unit
            }
            2 -> {
                val result = o as BeginSignInResult
                // Building or launching the sign-in request can throw; the error is logged with
                // the SignUpFragment tag and shown as an error dialog.
                try {
                    val intentSenderRequest = IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                    b.activityResultLauncher.launch(intentSenderRequest)
                } catch (e: Exception) {
                    b.viewModel.logRepository.log(
                        "Google Login exception requesting Intent with error: $e",
                        LogLevel.error,
                        "SignUpFragment"
                    )
                    b.showErrorDialog()
                }
                return Unit
            }
            else -> {
                val authResult = o as AuthResult
                // The AuthResult's user goes to AppleSignInContinuation on the io context, and its
                // states come back through ObserverAdapter index 22 into case 0, which drives the
                // progress views and navigation.
                val v = liveData(
                    b.getAccountViewModel().io
                ) { AppleSignInContinuation(authResult.user, b.getAccountViewModel())(this) }
                v.observe(b.viewLifecycleOwner, ObserverAdapter(
                    22, SignUpStateObserver(b, 0)
                ))
                return Unit
            }
        }
    }
}
