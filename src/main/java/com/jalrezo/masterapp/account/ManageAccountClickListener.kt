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
        val b = fragment
        when (caseIndex) {
            0 -> {
                // Case 0 navigates with the action to setAvatarFragment.
                b.findNavController().navigate(
                    androidx.navigation.ActionOnlyNavDirections(R.id.action_manageAccountFragment_to_setAvatarFragment)
                )
            }
            1 -> {
                // The current password comes first (case 8 keeps it); case 5 of the observer then
                // starts the password change with the new one.
                b.showResetPasswordDialog(R.string.current_password_hint, R.string.submit_button_title, false,
                    ManageAccountStateObserver(b, 8)) {
                    b.showResetPasswordDialog(
                        R.string.change_password_button_title,
                        R.string.submit_button_title,
                        false,
                        ManageAccountStateObserver(b, 5)
                    )
                }
            }
            else -> {
                AlertDialog.Builder(
                    b.requireContext(),
                    R.style.Theme_MasterApp_Dialog
                )
                    .setTitle(R.string.logout_button_title)
                    .setMessage(
                        b.requireContext().getString(R.string.logout_alert_message)
                            .replace("%s", b.requireContext().getString(R.string.project_plural))
                    )
                    .setPositiveButton(R.string.logout_button_title, DialogClickListener(b, 2))
                    .setNegativeButton(R.string.general_cancel, DismissDialogClickListener(7))
                    .show()
            }
        }
    }
}
