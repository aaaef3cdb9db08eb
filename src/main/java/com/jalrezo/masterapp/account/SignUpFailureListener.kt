package com.jalrezo.masterapp.account

import android.view.View
import com.jalrezo.masterapp.enums.LogLevel
import com.google.android.gms.tasks.OnFailureListener
import app.util.showErrorDialog

// Failure handling for SignUpFragment tasks, selected by caseIndex.
class SignUpFailureListener(val fragment: SignUpFragment, val caseIndex: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val b = fragment
        when (caseIndex) {
            0 -> {
                // _binding is read null-safely because the view may already be gone. The progress
                // bar is swapped back for the panel before the error shows.
                b._binding?.secondProgressBar?.visibility = View.GONE
                b._binding?.panel?.visibility = View.VISIBLE
                b.showLoginError(e)
            }
            else -> {
                b.viewModel.logRepository.log(
                    "Google Login failed requesting Intent with error: $e",
                    LogLevel.error,
                    "SignUpFragment"
                )
                b.showErrorDialog()
            }
        }
    }
}
