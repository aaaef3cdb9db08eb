/*
 * Handles clicks on the account screen, with caseIndex choosing the action. Index 0 opens the
 * avatar screen, index 1 asks for the current password and then a new one, and any other index
 * asks the user to confirm logout. Each dialog passes its answer to an observer or dialog
 * listener.
 */
package com.jalrezo.masterapp.account

import android.app.AlertDialog
import android.view.View
import app.measure.DismissDialogClickListener
import com.jalrezo.masterapp.R
import app.abv.DialogClickListener
import androidx.navigation.fragment.findNavController

// Click handling for ManageAccountFragment, selected by caseIndex.
class ManageAccountClickListener(val fragment: ManageAccountFragment, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                fragment.findNavController().navigate(
                    androidx.navigation.ActionOnlyNavDirections(R.id.action_manageAccountFragment_to_setAvatarFragment)
                )
            }
            1 -> {
                // The current password comes first (case 8 keeps it); case 5 of the observer then
                // starts the password change with the new one.
                fragment.showResetPasswordDialog(R.string.current_password_hint, R.string.submit_button_title, false,
                    ManageAccountStateObserver(fragment, 8)) {
                    // The new-password dialog is built only inside the lambda given to the first
                    // dialog, so it comes after the current-password step; its value goes to
                    // observer case 5, which starts the change.
                    fragment.showResetPasswordDialog(
                        R.string.change_password_button_title,
                        R.string.submit_button_title,
                        false,
                        ManageAccountStateObserver(fragment, 5)
                    )
                }
            }
            else -> {
                // The logout confirmation uses the app's dialog theme; confirming goes to
                // DialogClickListener index 2 and cancelling goes to DismissDialogClickListener
                // index 7.
                AlertDialog.Builder(
                    fragment.requireContext(),
                    R.style.Theme_MasterApp_Dialog
                )
                    .setTitle(R.string.logout_button_title)
                    .setMessage(
                        fragment.requireContext().getString(R.string.logout_alert_message)
                            .replace("%s", fragment.requireContext().getString(R.string.project_plural))
                    )
                    .setPositiveButton(R.string.logout_button_title, DialogClickListener(fragment, 2))
                    .setNegativeButton(R.string.general_cancel, DismissDialogClickListener(7))
                    .show()
            }
        }
    }
}
