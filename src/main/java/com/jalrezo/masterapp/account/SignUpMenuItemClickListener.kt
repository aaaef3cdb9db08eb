package com.jalrezo.masterapp.account

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.ActionOnlyNavDirections
import app.util.navigateSafe
import com.jalrezo.masterapp.R

/**
 * The sign-up screen's menu of the e-mail and Apple ways in: register with e-mail, sign in with
 * e-mail, continue with Apple. The items carry no ids, so they are told apart by their titles.
 */
class SignUpMenuItemClickListener(val fragment: SignUpFragment) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.title.toString()) {
            fragment.getString(R.string.register_email_button_title) -> enterEmail(newAccount = true)
            fragment.getString(R.string.login_email_button_title) -> enterEmail(newAccount = false)
            fragment.getString(R.string.continue_with_apple_button_title) ->
                (fragment.hostFragment as? SignUpFlowHostFragment)?.performAppleLogin()
            else -> return false
        }
        return true
    }

    /**
     * Both ways ask for the e-mail first; the password screen after it sets up a new account's
     * password or signs in to an existing one.
     */
    private fun enterEmail(newAccount: Boolean) {
        fragment.getAccountViewModel().canSubmit = newAccount
        fragment.navigateSafe(ActionOnlyNavDirections(R.id.action_signUpFragment_to_registerEmailFragment), null)
    }
}
