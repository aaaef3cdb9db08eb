/*
 * Adds a delete entry to the recording screen's options menu and asks for confirmation in a dialog
 * when it is chosen. The confirm button hands off to DialogClickListener with case 0, which
 * deletes the recording and leaves the screen. The cancel button uses DismissDialogClickListener.
 */
package app.abv

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.measure.DismissDialogClickListener
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.lanralia.detail.ABVRecordingFragment

class DeleteMenuProvider(private val fragment: ABVRecordingFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.delete, menu)
    }

    /**
     * Asks for confirmation before deleting the recording.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only the delete item is handled here. Returning false for any other item lets other menu
        // providers or the fragment handle it.
        if (menuItem.itemId == R.id.delete) {

            val builder = AlertDialogBuilder(fragment.requireContext())
                .setTitle(fragment.getString(R.string.general_delete))
                .setMessage(fragment.getString(R.string.delete_recording))
                .setPositiveButton(
                    fragment.getString(R.string.general_delete),
                    DialogClickListener(fragment, 0)
                )
                .setNegativeButton(
                    fragment.getString(R.string.general_cancel),
                    DismissDialogClickListener(1)
                )
            val activity = fragment.mainActivity()
            // The dialog is shown only while the host activity exists and is not finishing,
            // because showing a dialog on a finishing activity's window can fail. The item still
            // counts as handled either way.
            if (activity != null && !activity.isFinishing) {
                builder.show()
            }

            return true
        }
        return false
    }

}
