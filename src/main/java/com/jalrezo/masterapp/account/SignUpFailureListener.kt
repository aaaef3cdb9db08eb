/*
 * On a failed sign-up task, index 0 hides the progress bar, shows the panel and reports the error
 * through showLoginError; any other index logs a failed Google sign-in request and shows a general
 * error dialog.
 */
package com.jalrezo.masterapp.account

import android.view.View
import com.jalrezo.masterapp.enums.LogLevel
import com.google.android.gms.tasks.OnFailureListener
import app.util.showErrorDialog

// Failure handling for SignUpFragment tasks, selected by caseIndex.
class SignUpFailureListener(val fragment: SignUpFragment, val caseIndex: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (caseIndex) {
            0 -> {
                // _binding is read with ?., so without a view only showLoginError has an effect.
                fragment._binding?.secondProgressBar?.visibility = View.GONE
                fragment._binding?.panel?.visibility = View.VISIBLE
                fragment.showLoginError(e)
            }
            else -> {
                fragment.viewModel.logRepository.log(
                    "Google Login failed requesting Intent with error: $e",
                    LogLevel.error,
                    "SignUpFragment"
                )
                fragment.showErrorDialog()
            }
        }
    }
}
