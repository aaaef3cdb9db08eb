/*
 * Applies values observed by the account screen to ManageAccountFragment, with caseIndex choosing
 * how the untyped value is cast and used. The cases cover the email text, delete-account and save
 * progress, launching Google sign-in, reauthentication and the password change. Case 5 runs the
 * password change in a liveData block on the view model's io context and observes it with a new
 * instance at case 6, so one case leads to the next. Each case returns Unit to fit the (Any?) ->
 * Any shape.
 */
package com.jalrezo.masterapp.account

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.liveData
import app.settings.ObserverAdapter
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.LogLevel
import com.google.android.gms.auth.api.identity.BeginSignInResult
import app.ui.binding.LayoutLoadingIndicatorBindingImpl
import app.util.showErrorDialog
import app.util.showOfflineDialog
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.AuthResult
import app.ui.devices.Resource

// Handles the results observed by ManageAccountFragment, selected by caseIndex.
class ManageAccountStateObserver(val fragment: ManageAccountFragment, val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        val b = fragment
        when (caseIndex) {
            0 -> {
                val s = o as String?
                b.accountViewModel.setEmail(s ?: "")
                return Unit
            }
            1 -> {
                val state = o as Resource<*>
                if (!state.isLoading) {
                    b.binding.updatedRow.root.visibility = View.GONE
                }
                // The delete item is hidden while loading and shown again when loading ends; if
                // currentMenu is null, nothing changes.
                b.currentMenu?.findItem(R.id.deleteAccount)?.isVisible = !state.isLoading
                when (state.status) {
                    // On success, navigation goes up from hostFragment; if hostFragment is null,
                    // nothing happens.
                    Resource.Status2.SUCCESS -> b.hostFragment?.let { it.findNavController().navigateUp() }
                    Resource.Status2.ERROR -> b.handleLoginError(state.throwable)
                    Resource.Status2.OFFLINE -> b.showOfflineDialog()
                    else -> { }
                }
                return Unit
            }
            2 -> {
                val cred = (o as AuthResult).credential
                // Reauthentication runs only when the AuthResult carries a credential; a null
                // credential is skipped without any message.
                if (cred != null) {
                    b.reauthenticate(cred)
                }
                return Unit
            }
            3 -> {
                val result = o as BeginSignInResult
                // Building or launching the sign-in request can throw; the error is logged with
                // the ManageAccountFragment tag and shown as an error dialog.
                try {
                    val intentSenderRequest = IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                    b.activityResultLauncher.launch(intentSenderRequest)
                } catch (e: Exception) {
                    b.viewModel.logRepository.log(
                        "Google Login exception requesting Intent with error: $e",
                        LogLevel.error,
                        "ManageAccountFragment"
                    )
                    b.showErrorDialog()
                }
                return Unit
            }
            4 -> {
                val isCurrentPasswordValid = o as Boolean
                // Save is visible only when both checks pass; for example, a valid current
                // password with an invalid email keeps it hidden.
                b.currentMenu?.findItem(R.id.save)?.isVisible =
                    isCurrentPasswordValid && b.accountViewModel.emailValid
                return Unit
            }
            5 -> {
                val password = o as String
                // ChangePasswordContinuation runs on the io context, and each state it emits
                // reaches case 6 through ObserverAdapter index 21, tied to the view lifecycle.
                val v = liveData(
                    b.accountViewModel.io
                ) { ChangePasswordContinuation(b.accountViewModel, password)(this) }
                v.observe(b.viewLifecycleOwner, ObserverAdapter(
                    21, ManageAccountStateObserver(b, 6)
                ))
                return Unit
            }
            6 -> {
                val state = o as Resource<*>
                when (state.status) {
                    Resource.Status2.SUCCESS -> {
                        b.binding.archiveTitle.visibility = View.VISIBLE
                        // archiveTitle appears on success and is hidden again 2000 ms later by a
                        // callback posted to the same view.
                        b.binding.archiveTitle.postDelayed({ b.binding.archiveTitle.visibility = View.GONE }, 2000L)
                    }
                    Resource.Status2.ERROR -> {
                        Log.d(b.logTag, "ManageAccountFragment: failed updating user with error: ${state.throwable}")
                        b.showErrorDialog()
                    }
                    Resource.Status2.OFFLINE -> b.showOfflineDialog()
                    else -> { }
                }
                return Unit
            }
            7 -> {
                val state = o as Resource<*>
                b.currentMenu?.findItem(R.id.save)?.let { item ->
                    if (state.isLoading) {
                        // While loading, the save item's action view is a loading indicator
                        // inflated without a parent; setting it back to null restores the plain
                        // item.
                        item.actionView = DataBindingUtil.inflate<LayoutLoadingIndicatorBindingImpl>(
                            LayoutInflater.from(b.requireContext()), R.layout.layout_loading_indicator, null, false
                        ).root
                    } else {
                        item.actionView = null
                    }
                }
                // Save stays disabled for as long as the state reports loading.
                b.currentMenu?.findItem(R.id.save)?.let { it.isEnabled = !state.isLoading }
                when (state.status) {
                    Resource.Status2.SUCCESS -> b.hostFragment?.let { it.findNavController().navigateUp() }
                    Resource.Status2.ERROR -> {
                        Log.d(b.logTag, "ManageAccountFragment: failed updating user with error: ${state.throwable}")
                        b.showErrorDialog()
                    }
                    Resource.Status2.OFFLINE -> b.showOfflineDialog()
                    else -> { }
                }
                return Unit
            }
            else -> {
                // Any index not listed above, such as the 8 used for the current-password dialog,
                // treats the value as the current password and hands it to setPassword.
                val currentPassword = o as String
                b.setPassword(currentPassword)
                return Unit
            }
        }
    }
}
