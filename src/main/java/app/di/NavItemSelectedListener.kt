/*
 * Handles bottom navigation selection for the activity and also receives the result of the
 * Bluetooth enable request. On selection it picks screen colors, resets a reselected tab to its
 * graph's start, then hands the item to NavigationUI. A result that is not cancelled applies the
 * view model's pending group.
 */
package app.di

import android.app.Activity.RESULT_CANCELED
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.NavGraph
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R

internal class NavItemSelectedListener(
    val activity: MainActivity,
): ActivityResultCallback<ActivityResult>,
    NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The first tab is matched by its title containing the bottom_nav_first_item_text string.
        // It uses backgroundScreen for both colors when the measure graph starts at
        // connectFragment, and measureBackground otherwise. Other tabs pair backgroundScreen with
        // topNavigationBarBackground. Note that the pair lists the background first, while
        // applyScreenColors takes the bar color first.
        val (backgroundId: Int, bottomNavigationBarId: Int) =
            if (true == item.title?.contains(activity.getString(R.string.bottom_nav_first_item_text))) {
                val destination = activity.navController.graph.findNode(R.id.measure)
                if ((destination as? NavGraph)?.startDestinationId == R.id.connectFragment) {
                    Pair(R.color.backgroundScreen, R.color.backgroundScreen)
                } else {
                    Pair(R.color.measureBackground, R.color.measureBackground)
                }
            } else {
                Pair(
                    R.color.backgroundScreen,
                    R.color.topNavigationBarBackground
                )
            }

        activity.applyScreenColors(bottomNavigationBarId, backgroundId)

        // Reselecting the current tab pops back to the start destination of that tab's nested
        // graph and keeps the start itself. This happens before onNavDestinationSelected runs.
        if (item.itemId == activity.binding.bottomNav.selectedItemId) {
            (activity.navController.graph.findNode(
                item.itemId
            ) as? NavGraph)?.apply {
                activity.navController.popBackStack(startDestinationId, inclusive = false)
            }
        }

        NavigationUI.onNavDestinationSelected(item, activity.navController)

        // Returning true always shows the item as selected, whatever the navigation call did.
        return true
    }

    /**
     * Receives the result of the request to turn Bluetooth on.
     * A result code equal 0 means Bluetooth stayed off.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != RESULT_CANCELED) {
            Log.v("LOG_BLE", "bluetooth turned ON")
            activity.mainViewModel.applyPendingGroup()
        } else {
            Log.v("LOG_BLE", "bluetooth turned OFF")
        }
    }
}
