package com.jalrezo.masterapp.account

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.liveData
import app.measure.ObserverAdapter
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.LogLevel
import com.google.android.gms.auth.api.identity.BeginSignInResult
import databinding.LayoutLoadingIndicatorBinding
import dialogs.showErrorDialog
import dialogs.showOfflineDialog
import logging.log
import app.ui.devices.Resource
import runnables.FragmentRunnable

// Handles the results observed by ManageAccountFragment, selected by caseIndex.
class ManageAccountStateObserver(val fragment: ManageAccountFragment, val caseIndex: Int) : (Any?) -> Any {
    /**
     * Every case returns Unit; the Any return type only satisfies the function type.
     */
    override fun invoke(o: Any?): Any {
        val a = Unit
        val b = fragment
        when (caseIndex) {
            0 -> {
                // A null email is passed on as an empty string.
                val s = o as String?
                b.accountViewModel.setEmail(s ?: "")
                return a
            }
            1 -> {
                val state = o as Resource
                // The updated row stays visible only while loading and is hidden once any outcome
                // arrives.
                if (!state.isLoading) {
                    b.binding.updatedRow.root.visibility = View.GONE
                }
                // Delete is hidden while a request runs, so it cannot be started a second time.
                b.currentMenu?.findItem(R.id.deleteAccount)?.isVisible = !state.isLoading
                when (state.status) {
                    Resource.Status.SUCCESS -> b.hostFragment?.let { X7.b_2.v(it)?.r() }
                    Resource.Status.ERROR -> b.handleLoginError(state.throwable)
                    Resource.Status.OFFLINE -> showOfflineDialog(b)
                    else -> { }
                }
                return a
            }
            2 -> {
                val authResult = o as h8.d_2
                val cred = (authResult as i8.F_2).c
                // Reauthentication runs only when the result carries a credential; otherwise the
                // result is ignored.
                if (cred != null) {
                    b.reauthenticate(cred)
                }
                return a
            }
            3 -> {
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
                        "ManageAccountFragment"
                    )
                    showErrorDialog(b)
                }
                return a
            }
            4 -> {
                val isCurrentPasswordValid = o as Boolean
                b.currentMenu?.findItem(R.id.save)?.isVisible =
                    isCurrentPasswordValid && b.accountViewModel.emailValid
                return a
            }
            5 -> {
                val password = o as String
                // The password change runs on the view model's io context, and case 6 handles its
                // result for as long as the view lifecycle lasts.
                val v = liveData(
                    b.accountViewModel.io, block = ChangePasswordContinuation(b.accountViewModel, password, null)
                )
                v.observe(b.viewLifecycleOwner, ObserverAdapter(
                    21, ManageAccountStateObserver(b, 6)
                ))
                return a
            }
            6 -> {
                val state = o as Resource
                when (state.status) {
                    Resource.Status.SUCCESS -> {
                        b.binding.archiveTitle.visibility = View.VISIBLE
                        // The title is shown, and the fragment runnable is posted to run 2000 ms
                        // (two seconds) later.
                        b.binding.archiveTitle.postDelayed(FragmentRunnable(b, 13), 2000L)
                    }
                    Resource.Status.ERROR -> {
                        Log.d(b.logTag, "ManageAccountFragment: failed updating user with error: ${state.throwable}")
                        showErrorDialog(b)
                    }
                    Resource.Status.OFFLINE -> showOfflineDialog(b)
                    else -> { }
                }
                return a
            }
            7 -> {
                val state = o as Resource
                b.currentMenu?.findItem(R.id.save)?.let { item ->
                    if (state.isLoading) {
                        // While saving, the save item shows a loading indicator; setting
                        // actionView back to null restores the plain item.
                        item.actionView = DataBindingUtil.inflate<LayoutLoadingIndicatorBinding>(
                            LayoutInflater.from(b.requireContext()), R.layout.layout_loading_indicator, null, false
                        ).root
                    } else {
                        item.actionView = null
                    }
                }
                // Save is also disabled while loading, so a second save cannot start.
                b.currentMenu?.findItem(R.id.save)?.let { it.isEnabled = !state.isLoading }
                when (state.status) {
                    Resource.Status.SUCCESS -> b.hostFragment?.let { X7.b_2.v(it)?.r() }
                    Resource.Status.ERROR -> {
                        Log.d(b.logTag, "ManageAccountFragment: failed updating user with error: ${state.throwable}")
                        showErrorDialog(b)
                    }
                    Resource.Status.OFFLINE -> showOfflineDialog(b)
                    else -> { }
                }
                return a
            }
            else -> {
                // Any other caseIndex treats the value as the current password.
                val currentPassword = o as String
                b.setPassword(currentPassword)
                return a
            }
        }
    }
}
