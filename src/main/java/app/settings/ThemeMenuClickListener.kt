/*
 * A theme picked in the popup menu becomes the app-wide night mode, is stored through the
 * fragment, and then shows in the view model that the settings layout binds.
 */
package app.settings

import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.PopupMenu
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.runBlocking

/** The settings screen's theme menu: applies and stores the theme whose title was picked. */
class ThemeMenuClickListener(val fragment: SettingsFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Titles are compared in the current locale; a title matching no theme falls back to auto.
        val theme = AppTheme.entries.firstOrNull { it.title(fragment.requireContext()) == item.title } ?: AppTheme.auto
        AppCompatDelegate.setDefaultNightMode(theme.mode)
        // Waits for the stored theme before updating the view model.
        runBlocking { fragment.applyTheme(theme) }
        val viewModel = fragment.viewModel
        viewModel.theme = theme
        // Tells data binding to re-read field 3 after theme changes.
        viewModel.notifyPropertyChanged(3)
        return true
    }
}
