/*
 * Sign-up screen whose panel and two labels start different logins, menus or navigation depending
 * on the view model's provider type. Setting up the UI clears the shared account inputs and builds
 * the Google sign-in client and request. Login errors are logged and shown in a dialog, and
 * finishing sign-up leads either back up or to name registration.
 */
package com.jalrezo.masterapp.account

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.ProgressSectionBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.firebase.auth.FirebaseAuthWebException
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections as NavAction
import com.google.firebase.auth.FirebaseUser as UserProfileWrapper
import app.util.isNotNullOrEmpty
import app.util.navigateSafe
import app.util.showErrorDialog

class SignUpFragment : SignUpFragmentBase<ProgressSectionBinding, SignUpViewModel>() {

    companion object {
        @JvmField
        var DEFAULT_FLAG = 0
    }

    /**
     * Both fields stay uninitialized until setupUI runs, and reading either of them earlier
     * throws.
     */
    lateinit var signInRequest: BeginSignInRequest
    lateinit var signInClient: SignInClient

    override val viewModel: SignUpViewModel by viewModels(ownerProducer = { this })

    /**
     * Scoped to the activity, unlike viewModel, so other screens share its user state and inputs.
     */
    private val hostViewModel: AccountViewModel by activityViewModels()

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the result API requires.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), SignUpCallbacks(this))

    override val layoutId: Int = R.layout.fragment_sign_up

    fun getAccountViewModel(): AccountViewModel  {
        return hostViewModel
    }

    fun showLoginError(e: Throwable) {
        val errorCode = (e as? FirebaseAuthWebException)?.errorCode
        // A cancelled web sign-in context returns early with no log and no dialog.
        if (errorCode == "ERROR_WEB_CONTEXT_CANCELED") return
        viewModel.logRepository.log("Error logging in with error: $e", LogLevel.error, "SignUpFragment")
        showErrorDialog()
    }

    fun navigateAfterSignUp() {
        // A null user state gives a null profile, which falls through to name registration.
        val profile = (hostViewModel.userState.value as UserProfileWrapper?)?.userInfo
        if (profile?.displayName.isNotNullOrEmpty()) {
            getHostFragment()
                ?.findNavController()
                ?.navigateUp()
        } else {
            navigateSafe(NavAction(R.id.action_signUpFragment_to_registerNameFragment),
                null)
        }
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        // The panel uses listener index 0, the same one the first label uses for Google.
        binding.panel.setOnClickListener(SignUpClickListener(this, 0))
        binding.firstLabel.setOnClickListener {
            // The same label starts a different login depending on the provider type. Without a
            // provider, the label opens the e-mail and Apple menu.
            when (viewModel.providerType.value) {
                LoginProvider.google -> SignUpClickListener(this, 0).onClick(it)
                // These use null-safe calls, so nothing happens when the host is not a
                // SignUpFlowHostFragment.
                LoginProvider.microsoft -> getHostFragment()?.performMicrosoftLogin()
                LoginProvider.github -> getHostFragment()?.performGitHubLogin()
                else -> SignUpClickListener(this, 1).onClick(it)
            }
        }
        binding.secondLabel.setOnClickListener {
            when (viewModel.providerType.value) {
                LoginProvider.apple -> getHostFragment()?.performAppleLogin()
                LoginProvider.phone -> navigateSafe(
                    R.id.action_signUpFragment_to_passwordLoginEnterCodeFragment)
                // Without a provider, the label opens the terms and privacy link.
                else -> SignUpClickListener(this, 2).onClick(it)
            }
        }
        // Runs on every UI setup, before the sign-in client is built.
        getAccountViewModel().clearInputs()
        signInClient = Identity.getSignInClient(requireContext())
        // The web client id comes from the Firebase environment chosen by the data store settings,
        // and every device account is offered, not only accounts already authorized.
        signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(FirebaseEnvironment.forSettings(viewModel.dataStoreRepository).firebaseWebClientId)
                .setFilterByAuthorizedAccounts(false)
                .build())
            .build()
    }
}

/**
 * Gives null when the host is of another type.
 */
private fun SignUpFragment.getHostFragment() = hostFragment as? SignUpFlowHostFragment

/**
 * Local overload that takes a bare action id and wraps it as ActionOnlyNavDirections.
 */
private fun Fragment.navigateSafe(actionId: Int, args: Bundle? = null) =
    navigateSafe(NavAction(actionId).apply { args?.let(arguments::putAll) }, null)
