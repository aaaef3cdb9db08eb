package app.measure

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.ActionOnlyNavDirections
import app.util.navigateSafe
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.views.ConnectFragment

/**
 * Inflates the connect menu and handles the feed item of [ConnectFragment].
 *
 * @property fragment The host [ConnectFragment] instance.
 */
class ConnectMenuProvider(val fragment: ConnectFragment) : MenuProvider {

    /**
     * Inflates the connect menu, sets up the feed icon click listener, and observes
     * the view model state to update the menu.
     *
     * @param menu The menu to populate.
     * @param menuInflater The [MenuInflater] used to inflate the menu resource.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.connect, menu)
        // Both safe calls mean a menu with no feed item, or a feed item with no action view, gets
        // no click listener and raises no error.
        menu.findItem(R.id.feed)?.actionView?.setOnClickListener(
            ConnectFragmentClickListener(fragment, 4),
        )
        // The view lifecycle owner ties the observer to the fragment's view, so updates stop once
        // that view is destroyed.
        fragment.viewModel.appState.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.appState.observe(
            fragment.viewLifecycleOwner,
            MenuStateUpdater(0, menu),
        )
    }

    /**
     * Handles menu item selections, navigating to the feed dialog
     * when the feed item is selected.
     *
     * @param menuItem The selected menu item.
     * @return `true` if the event was handled, `false` otherwise.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        var result = false
        when (menuItem.itemId) {
            R.id.feed -> {
                fragment.navigateSafe(
                    ActionOnlyNavDirections(R.id.action_global_feedListDialog),
                    null,
                )
                result = true
            }

            else -> result = false
        }
        // True marks the selection as consumed; false lets other menu providers or the activity
        // handle the item.
        return result
    }
}
