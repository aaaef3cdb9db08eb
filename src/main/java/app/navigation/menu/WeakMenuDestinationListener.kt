/*
 * Keeps a navigation bar's checked item in step with the controller's current destination while
 * holding the bar only through a weak reference. On each change it checks every menu item whose id
 * matches the destination or one of its parent graphs. Once the bar has been collected, the
 * listener removes itself from the controller it was built with.
 */
package app.navigation.menu

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

class WeakMenuDestinationListener(
    private val viewRef: WeakReference<NavigationBarView>,
    private val controller: NavController,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        val view = viewRef.get()

        if (view == null) {
            // The stored controller is used here, so the removal targets the controller this
            // listener was built with.
            this.controller.removeOnDestinationChangedListener(this)
            return
        }

        // A graph destination leaves the current checked item unchanged.
        if (destination is NavGraph) {
            return
        }

        val menu = view.menu
        var index = 0
        val size = menu.size()

        while (index < size) {
            val item = menu.getItem(index)

            if (destination.hierarchy.any { it.id == item.itemId }) {
                item.isChecked = true
            }

            index++
        }
    }
}
