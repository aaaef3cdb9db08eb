/*
 * Adds the save menu to the change-name screen. A tap on it looks up the device by the fragment's
 * settingsKey and asks the view-model to save the name; the screen navigates up only from the save
 * callback.
 */
package changenameview

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devicesettings.change_name.views.ChangeNameFragment

/** The save item of the change-name screen: stores the typed name for the device and goes back. */
internal class SettingsMenuProvider(private val fragment: ChangeNameFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save, menu)
        fragment.menu = menu
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.save) return false
        // When no device matches, the tap is still consumed, nothing is saved and the screen stays
        // open.
        val device = fragment.deviceViewModel.findDeviceByAddress(fragment.settingsKey) ?: return true
        fragment.viewModel.saveName(device) { fragment.findNavController().navigateUp() }
        return true
    }
}
