/*
 * Reacts to Resource emissions on the login-password screen, with the index choosing which result
 * is handled. For the login result, success picks a navigation target from the auth view model's
 * user and sync state, errors and offline show dialogs, and loading is ignored. For the other
 * result, the loading flag swaps two views, and success shows a dismissible dialog. It reads the
 * fragment's authViewModel, binding, logTag and navigation helpers, so it has to run while the
 * fragment is attached and its binding exists.
 */
package com.jalrezo.masterapp.account

import android.app.AlertDialog
import android.util.Log
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.jalrezo.masterapp.R
import app.ui.devices.Resource
import androidx.navigation.fragment.findNavController as navController
import app.util.isNotNullOrEmpty
import app.util.navigateSafe
import app.util.showErrorDialog
import app.util.showOfflineDialog

/**
 * Index 0 observes the login result, any other index observes the forgot-password result.
 */
class LoginPasswordStateObserver(val fragment: LoginPasswordFragment, val index: Int) :
    (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (index) {
            0 -> {
                when (resource.status) {
                    Resource.Status2.SUCCESS -> {
                        // A non-empty uid means the user is already signed in, so the host's stack
                        // goes up and login is left. Without a uid, the sync flag decides between
                        // returning to currentStep and going on to registration.
                        if (fragment.authViewModel.userState.value?.uid.isNotNullOrEmpty()) {
                            fragment.hostFragment?.navController()?.navigateUp()
                        } else if (fragment.authViewModel.syncStatus.value == true) {
                            // With inclusive set to false, the stack is popped back to currentStep
                            // and that destination itself stays on top.
                            fragment.parentFragment?.parentFragment?.navController()
                                ?.popBackStack(fragment.authViewModel.currentStep, false)
                        } else {
                            fragment.navigateSafe(
                                ActionOnlyNavDirections(
                                    R.id.action_loginPasswordFragment_to_registerNameFragment
                                ),
                                null
                            )
                        }
                    }

                    Resource.Status2.ERROR -> {
                        val error = resource.throwable
                        Log.d(fragment.logTag, "handleLoginError: $error")
                        fragment.showErrorDialog()
                    }

                    // Loading needs no UI change on this path.
                    Resource.Status2.LOADING -> {
                    }

                    Resource.Status2.OFFLINE -> {
                        Log.d(fragment.logTag, "handleOffline: ")
                        fragment.showOfflineDialog()
                    }
                }
            }

            else -> {
                // While loading, the address field's root is shown and the phone view is hidden
                // with INVISIBLE, which keeps its space in the layout. Once loading ends, the
                // address field goes GONE and the phone view shows again.
                fragment.binding.mAddressField.root.visibility =
                    if (resource.isLoading) View.VISIBLE else View.GONE
                fragment.binding.mPhoneView.visibility =
                    if (!resource.isLoading) View.VISIBLE else View.INVISIBLE
                when (resource.status) {
                    Resource.Status2.SUCCESS -> {
                        // The context is null once the fragment is detached, and then no dialog is
                        // shown.
                        fragment.context?.let {
                            AlertDialog.Builder(it)
                                .setTitle(R.string.forgot_password_email_sent_title)
                                .setMessage(R.string.forgot_password_email_sent_message)
                                .setPositiveButton(
                                    R.string.general_alert_ok_btn
                                ) { dialog, _ -> dialog.dismiss() }
                                .show()
                        }
                    }

                    Resource.Status2.ERROR -> {
                        val error = resource.throwable
                        Log.d(fragment.logTag, "handleLoginError: $error")
                        fragment.showErrorDialog()
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
