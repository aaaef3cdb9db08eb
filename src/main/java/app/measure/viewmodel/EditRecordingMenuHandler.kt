/*
 * Supplies the save action-bar menu for the edit-recording screen. Inflating the menu hands it
 * back to the fragment so other code can enable or disable the save item. Choosing save asks the
 * fragment's view model to recalculate for the project id and measure type taken from the
 * fragment's arguments.
 */
package app.measure.viewmodel

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment

class EditRecordingMenuHandler(private val fragment: EditRecordingFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save, menu)
        fragment.optionsMenu = menu
    }
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.save -> {
                fragment.viewModel.recalculateFor(
                    fragment.argsLazy.value.projectId,
                    fragment.argsLazy.value.measureType,
                    false
                )
                // Returning true consumes the selection; any other item returns false so other
                // menu handlers can still receive it.
                true
            }
            else -> false
        }
    }
}
