/*
 * Handles the name step of registration. On continue, it runs the shared AccountViewModel's
 * updateName on that view model's io context inside a liveData builder and observes the emitted
 * Resource with the view lifecycle. SUCCESS navigates to the avatar screen, ERROR and OFFLINE show
 * dialogs, and LOADING does nothing.
 */
package com.jalrezo.masterapp.account

import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import app.ui.base.BaseViewModelFragment2
import app.ui.binding.AccountFormBinding
import app.ui.devices.Resource
import app.util.navigateSafe
import app.util.showErrorDialog
import app.util.showOfflineDialog
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class RegisterNameFragment : BaseViewModelFragment2<AccountFormBinding, NoViewModel>() {
    override val viewModel by viewModels<NoViewModel>()
    private val accountViewModel by activityViewModels<AccountViewModel>()

    override val layoutId = R.layout.fragment_register_name

    /**
     * throwable may be null; it is only logged, and the same error dialog appears whatever the
     * cause.
     */
    private fun handleLoginError(throwable: Throwable?) {
        Log.d(logTag, "handleLoginError: $throwable")
        showErrorDialog()
    }

    private fun handleOffline() {
        Log.d(logTag, "handleOffline: ")
        showOfflineDialog()
    }

    internal fun onContinueButtonClicked() {
        // Each call builds a new LiveData, so repeated taps start separate updateName calls with
        // their own observers; tying them to viewLifecycleOwner stops delivery once the view is
        // destroyed.
        liveData(accountViewModel.io) { emit(accountViewModel.updateName()) }
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status2.SUCCESS -> {
                        navigateSafe(
                            AccountFlowDirections.actionRegisterNameFragmentToSetAvatarFragment(),
                            null
                        )
                    }
                    Resource.Status2.ERROR -> handleLoginError(resource.throwable)
                    // No progress feedback is driven from this branch.
                    Resource.Status2.LOADING -> {}
                    Resource.Status2.OFFLINE -> handleOffline()
                }
            }
    }

    override fun setupUI(view: View) {
        binding.setViewModel(accountViewModel)
        // A tap on the loading button's message view starts the update.
        binding.loadingButton.mMessageView.setOnClickListener { onContinueButtonClicked() }
        // Keyboard Next also submits and is consumed; other actions return false for default
        // handling.
        binding.accountInput.inputLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                onContinueButtonClicked()
                true
            } else {
                false
            }
        }
    }

}
