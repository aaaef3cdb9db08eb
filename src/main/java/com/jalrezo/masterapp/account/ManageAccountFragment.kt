/*
 * Account screen whose menu drives two flows through the shared AccountViewModel. Save runs
 * save(), after a password prompt when the e-mail was edited, and save() changes the e-mail before
 * the name, emitting Resource values to an observer. Delete first re-authenticates: Google users
 * pick their account again, Apple users go through Apple's page, and the rest type a password.
 * reauthenticate then checks that credential and hands over to the deletion step only when the
 * check passes. The updated row is shown when a deletion starts and hidden when the picker gives
 * no token or a sign-in error arrives.
 */
package com.jalrezo.masterapp.account

import android.app.AlertDialog
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import app.settings.ObserverAdapter
import app.ui.binding.ProjectItemBinding
import app.ui.devices.Resource
import app.util.showErrorDialog
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.startActivityForReauthenticateWithProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.tasks.await
import util.firstBlocking
import java.util.Locale

/**
 * The signed-in user's account: e-mail and name rows, picture, password change, sign-out and
 * account deletion. Inputs go to the activity's AccountViewModel, which the other account
 * screens share.
 */
class ManageAccountFragment : HiltManageAccountFragment<ProjectItemBinding, ManageAccountViewModel>() {

    companion object {
        @JvmField
        var stable = 0
    }

    override val viewModel: ManageAccountViewModel by viewModels()

    val accountViewModel: AccountViewModel by activityViewModels()

    override val layoutId: Int = R.layout.fragment_manage_account

    override val menuId: Int? = R.menu.manage_account

    /**
     * This and signInClient stay null until setupUI builds them, and the Google delete flow
     * reaches them only through safe calls.
     */
    var signInRequest: BeginSignInRequest? = null

    var signInClient: SignInClient? = null

    /** Returns from the Google account picker; its ID token re-authenticates the user. */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        val token = runCatching { signInClient?.getSignInCredentialFromIntent(result.data)?.googleIdToken }.getOrNull()
        // runCatching turns a cancelled or failed pick into a null token. A token becomes a Google
        // credential with no access token, and a missing token hides the row again.
        if (token != null) reauthenticate(GoogleAuthProvider.getCredential(token, null))
        else binding.updatedRow.root.visibility = View.GONE
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        // Lets the layout's LiveData expressions follow the view's lifetime, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setAccountCallbacks(accountViewModel)
        // Set once with the first stored value. Unlike the e-mail and name below, later changes
        // are not followed.
        binding.setCloudEnvironment(accountViewModel.dataStoreRepository.cloudEnvironment.firstBlocking())
        // orEmpty clears the row when there is no e-mail or name instead of showing a null.
        accountViewModel.userEmail.observe(viewLifecycleOwner) { binding.createRow.setText(it.orEmpty()) }
        accountViewModel.userName.observe(viewLifecycleOwner) { binding.nameRow.setText(it.orEmpty()) }
        binding.createTitle.setOnClickListener(ManageAccountClickListener(this, 0))
        binding.nameTitle.setOnClickListener(ManageAccountClickListener(this, 1))
        binding.updatedTitle.setOnClickListener(ManageAccountClickListener(this, 2))
        // Hidden until a deletion is confirmed.
        binding.updatedRow.root.visibility = View.GONE
        // A Google user confirms a deletion by picking the Google account again.
        signInClient = Identity.getSignInClient(requireContext())
        // Only Google accounts that already signed in to this app are offered. The ID token is
        // requested for the web client id of the configured environment.
        signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(FirebaseEnvironment.forSettings(accountViewModel.dataStoreRepository).firebaseWebClientId)
                .setFilterByAuthorizedAccounts(true)
                .build())
            .build()
    }

    /**
     * true marks the item as handled, and any other item falls through to false.
     */
    override fun onMenuItemClicked(item: MenuItem): Boolean = when (item.itemId) {
        R.id.save -> {
            // A null value counts as unchanged, so save runs at once.
            if (accountViewModel.emailDiffersLive.value == true) {
                // A new e-mail needs the current password first.
                showResetPasswordDialog(R.string.change_email_button_title, R.string.submit_button_title, false,
                    ManageAccountStateObserver(this, 8)) { save() }
            } else save()
            true
        }
        R.id.deleteAccount -> {
            val provider = accountViewModel.userProvider.getLoginProvider()
            // Any other provider value confirms with a password typed into the dialog instead.
            if (provider == LoginProvider.google || provider == LoginProvider.apple) confirmDeleteWithProvider(provider)
            else showResetPasswordDialog(R.string.delete_account_alert_title, R.string.general_delete, false,
                ManageAccountStateObserver(this, 8)) {
                binding.updatedRow.root.visibility = View.VISIBLE
                // With no current user the e-mail falls back to empty, but reauthenticate fails on
                // its own not-signed-in check before the credential is used.
                reauthenticate(EmailAuthProvider.getCredential(accountViewModel.currentUser.value?.email ?: "", accountViewModel.password))
            }
            true
        }
        else -> false
    }

    /** Saves the name, and the e-mail when it was changed; case 7 shows the outcome. */
    fun save() {
        // liveData runs this block on the view model's io context once it is observed. Loading is
        // emitted first and one final result follows it.
        liveData<Resource<Unit>>(accountViewModel.io) {
            emit(Resource.loading())
            val model = accountViewModel
            if (model.emailDiffersLive.value == true) {
                // A failed e-mail change is emitted as an error and ends the block, so the name is
                // left unsaved as well.
                try {
                    model.userProvider.updateEmail(model.email, model.password)
                } catch (e: Exception) {
                    emit(Resource.fromException(e))
                    return@liveData
                }
            }
            // Reached only when the e-mail was unchanged or its change succeeded.
            emit(model.updateName())
        }.observe(viewLifecycleOwner, ObserverAdapter(21, ManageAccountStateObserver(this, 7)))
    }

    /** Asks for a password; [onEntered] submits the entered value, then [afterwards] runs. */
    fun showResetPasswordDialog(title: Int, button: Int, plainText: Boolean, onEntered: (Any?) -> Any,
                                afterwards: (() -> Unit)? = null) {
        val input = EditText(requireContext())
        // Both callers pass false, so their input is masked as a password.
        input.inputType = InputType.TYPE_CLASS_TEXT or
            if (plainText) InputType.TYPE_TEXT_VARIATION_NORMAL else InputType.TYPE_TEXT_VARIATION_PASSWORD
        AlertDialog.Builder(requireContext(), R.style.Theme_MasterApp_Dialog)
            .setTitle(title)
            .setView(input)
            .setPositiveButton(button) { dialog, _ ->
                onEntered(input.text.toString())
                // onEntered has already run with the text before the dialog closes, and the
                // follow-up runs last, after whatever onEntered did.
                dialog.dismiss()
                afterwards?.invoke()
            }
            .setNegativeButton(R.string.general_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Asks to sign in with Google or Apple again: the picked Google account's token (case 3), or
     * the credential of Apple's own page (case 2), re-authenticates.
     */
    fun confirmDeleteWithProvider(provider: LoginProvider) {
        AlertDialog.Builder(requireContext(), R.style.Theme_MasterApp_Dialog)
            .setTitle(R.string.delete_account_alert_title)
            .setMessage(R.string.delete_account_alert_message)
            .setPositiveButton(R.string.general_delete) { dialog, _ ->
                binding.updatedRow.root.visibility = View.VISIBLE
                // Apple users go through reauthenticateWithApple. Any other caller gets the Google
                // picker, which starts only when both the request and the client exist.
                if (provider == LoginProvider.apple) reauthenticateWithApple()
                else signInRequest?.let { signInClient?.beginSignIn(it) }
                    ?.addOnSuccessListener(ManageAccountSuccessListener(ManageAccountStateObserver(this, 3), 1))
                    ?.addOnFailureListener(AccountFailureListener(this, 1))
                dialog.dismiss()
            }
            .setNegativeButton(R.string.general_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Apple's page asks for the e-mail and name scopes, in the phone's language. */
    private fun reauthenticateWithApple() {
        // apple.com is Firebase's provider id for Apple. A phone set to German sends the locale
        // de.
        val provider = OAuthProvider.newBuilder("apple.com")
            .setScopes(listOf("email", "name"))
            .addCustomParameter("locale", Locale.getDefault().language)
            .build()
        // Needs a signed-in user. With none, no page opens and no listener is attached.
        accountViewModel.currentUser.value?.startActivityForReauthenticateWithProvider(requireActivity(), provider)
            ?.addOnSuccessListener(ManageAccountSuccessListener(ManageAccountStateObserver(this, 2), 0))
            ?.addOnFailureListener(AccountFailureListener(this, 0))
    }

    /** Checks the user's credential again, then deletes the account; case 1 shows the outcome. */
    fun reauthenticate(credential: AuthCredential) {
        // A missing user or a failed credential check is emitted as an error and returns before
        // DeleteAccountContinuation, so deletion follows only a successful check.
        liveData<Resource<Unit>>(accountViewModel.io) {
            try {
                val user = accountViewModel.currentUser.value ?: throw Exception("Not signed in")
                // await suspends until Firebase finishes the check and rethrows its failure into
                // the catch.
                user.reauthenticate(credential).await()
            } catch (e: Exception) {
                emit(Resource.fromException(e))
                return@liveData
            }
            DeleteAccountContinuation(accountViewModel).invoke(this)
        }.observe(viewLifecycleOwner, ObserverAdapter(21, ManageAccountStateObserver(this, 1)))
    }

    /**
     * The throwable is not read. Every failure hides the row and shows the same generic error
     * dialog.
     */
    fun handleLoginError(throwable: Throwable?) {
        binding.updatedRow.root.visibility = View.GONE
        showErrorDialog()
    }

    /**
     * Forwards to the activity-scoped model that the other account screens share.
     */
    fun setPassword(password: String) = accountViewModel.setPassword(password)
}
