package com.jalrezo.masterapp.account

import android.util.Log
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.liveData
import app.measure.ObserverAdapter
import com.jalrezo.masterapp.enums.LogLevel
import com.google.android.gms.auth.api.identity.BeginSignInResult
import dialogs.showErrorDialog
import dialogs.showOfflineDialog
import logging.log
import app.ui.devices.Resource

// Handles the results observed by SignUpFragment, selected by caseIndex.
class SignUpStateObserver(val fragment: SignUpFragment, val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        val a = Unit
        val b = fragment
        when (caseIndex) {
            0 -> {
                val state = o as Resource
                // The panel becomes INVISIBLE rather than GONE while loading, so it keeps its
                // space and the layout does not shift.
                b._binding?.secondProgressBar?.visibility =
                    if (state.isLoading) View.VISIBLE else View.GONE
                b._binding?.panel?.visibility =
                    if (!state.isLoading) View.VISIBLE else View.INVISIBLE
                when (state.status) {
                    // Email sign-up and Google sign-in share the same success path.
                    Resource.Status.SUCCESS -> b.navigateAfterSignUp()
                    Resource.Status.ERROR -> b.showLoginError(state.throwable)
                    Resource.Status.OFFLINE -> showOfflineDialog(b)
                    else -> { }
                }
                return a
            }
            1 -> {
                val state = o as Resource
                b.binding.googleLoginProgress.visibility =
                    if (state.isLoading) View.VISIBLE else View.GONE
                // INVISIBLE keeps the button's space while the progress indicator shows in its
                // place.
                b.binding.googleLoginButton.visibility =
                    if (!state.isLoading) View.VISIBLE else View.INVISIBLE
                when (state.status) {
                    Resource.Status.SUCCESS -> b.navigateAfterSignUp()
                    Resource.Status.ERROR -> {
                        Log.w(b.logTag, "loginWithGoogle failed with error: ${state.throwable}")
                        showErrorDialog(b)
                    }
                    Resource.Status.OFFLINE -> showOfflineDialog(b)
                    else -> { }
                }
                return a
            }
            2 -> {
                val result = o as BeginSignInResult
                try {
                    // Launching can throw; the failure is logged and shown to the user instead of
                    // escaping the observer.
                    val intentSenderRequest = IntentSenderRequest(result.pendingIntent.intentSender, null, 0, 0)
                    b.activityResultLauncher.launch(intentSenderRequest)
                } catch (e: Exception) {
                    b.viewModel.logRepository.log(
                        "Google Login exception requesting Intent with error: $e",
                        LogLevel.error,
                        "SignUpFragment"
                    )
                    showErrorDialog(b)
                }
                return a
            }
            else -> {
                val authResult = o as h8.d_2
                // The Apple sign-in result is observed by case 0, so it gets the same progress,
                // success and error handling as email sign-up.
                val v = liveData(
                    b.accountViewModel.io,
                    block = AppleSignInContinuation((authResult as i8.F_2).a, b.accountViewModel, null)
                )
                v.observe(b.viewLifecycleOwner, ObserverAdapter(
                    22, SignUpStateObserver(b, 0)
                ))
                return a
            }
        }
    }
}
