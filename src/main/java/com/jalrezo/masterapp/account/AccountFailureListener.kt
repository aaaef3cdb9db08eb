/*
 * Reacts to a failed Play services task in one of three ways chosen by caseIndex: it reports a
 * login error on a ManageAccountFragment, logs a failed Google sign-in request and shows an error
 * dialog, or passes the exception on to a TaskCompletionSource.
 */
package com.jalrezo.masterapp.account

import android.view.View
import com.jalrezo.masterapp.enums.LogLevel
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import app.util.showErrorDialog

// Failure handling for ManageAccountFragment tasks, or forwarding to a TaskCompletionSource.
class AccountFailureListener(val target: Any, val caseIndex: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val b = target
        // Indexes 0 and 1 cast target to ManageAccountFragment and any other index casts it to
        // TaskCompletionSource, so target must match the index or the cast throws.
        when (caseIndex) {
            0 -> {
                (b as ManageAccountFragment).handleLoginError(e)
                b.binding.updatedRow.root.visibility = View.GONE
            }
            1 -> {
                (b as ManageAccountFragment).viewModel.logRepository.log(
                    "Google Login failed requesting Intent with error: $e",
                    LogLevel.error,
                    "ManageAccountFragment"
                )
                b.showErrorDialog()
                b.binding.updatedRow.root.visibility = View.GONE
            }
            else -> {
                (b as TaskCompletionSource<*>).setException(e)
            }
        }
    }
}
