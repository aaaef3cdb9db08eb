/*
 * Handles the email step of registration: the shared AccountViewModel is bound into the layout,
 * and the screen moves on to the login password destination when the label is tapped or the
 * keyboard sends Next.
 */
package com.jalrezo.masterapp.account

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.base.BaseViewModelFragment2
import app.ui.binding.LinearTextBinding
import app.util.navigateSafe
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

class RegisterEmailFragment : BaseViewModelFragment2<LinearTextBinding, NoViewModel>() {
    override val viewModel by viewModels<NoViewModel>()
    /**
     * Scoped to the activity, so other account fragments in the same activity get this same
     * AccountViewModel instance.
     */
    private val accountViewModel by activityViewModels<AccountViewModel>()

    override val layoutId = R.layout.fragment_register_email

    internal fun onContinueButtonClicked() {
        // No arguments travel with this action.
        navigateSafe(
            AccountFlowDirections.actionRegisterEmailFragmentToLoginPasswordFragment(),
            null
        )
    }

    override fun  setupUI(view: View) {
        binding.setAccount(accountViewModel)
        // The label doubles as the continue control.
        binding.label.setOnClickListener { onContinueButtonClicked() }
        // editText is nullable, so no listener is set if the layout has none; returning true
        // consumes Next, while any other action returns false and gets default handling.
        binding.inputRow.inputLayout.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                onContinueButtonClicked()
                true
            } else {
                false
            }
        }
    }

}
