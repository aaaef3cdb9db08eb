/*
 * Drives the measure screen's toolbar menu: it inflates the menu, stores it on the fragment, wires
 * the feed action view and badge count, and handles item taps. Reset stops measuring on the
 * current device and clears its measurements, warning and filtered address. It also resets the
 * line view and the view model's error, busy and loading flags, then swaps the reset item for
 * upgrade. onPrepareMenu reads the same flags: reset shows only when errorFlow is set, upgrade
 * otherwise, and zero adjustment is enabled only for a ready device that is not loading.
 */
package app.measure

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.ActionOnlyNavDirections
import app.util.navigateSafe
import app.lineview.LineAnimationTask
import com.jalrezo.masterapp.ActionGlobalPurchaseDialog
import com.jalrezo.masterapp.R

class MeasureMenuProvider(
    private val fragment: MeasureFragment
) : MenuProvider {

    override fun onCreateMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.measure, menu)
        fragment.menu = menu

        // The feed item uses an action view, whose clicks do not reach onMenuItemSelected, so it
        // gets its own listener that opens the same feed dialog.
        menu.findItem(R.id.feed)?.actionView?.setOnClickListener {
            fragment.navigateSafe(ActionOnlyNavDirections(R.id.action_global_feedListDialog), null)
        }

        // Observing with the view lifecycle owner stops badge updates once the fragment's view is
        // destroyed.
        fragment.viewModel.feedBadgeCount.observe(
            fragment.viewLifecycleOwner,
            ObserverAdapter(1, FeedBadgeCallback(1, menu))
        )
    }

    override fun onMenuItemSelected(
        menuItem: MenuItem
    ): Boolean {
        when (menuItem.itemId) {
            R.id.zeroAdjustment -> {
                fragment.requestZeroAdjustment(false)
            }

            R.id.reset -> {
                fragment.getCurrentDevice()?.let { device ->
                    fragment.getDeviceViewModel().run {
                        bluetooth.stopMeasuring2(device)
                        bluetooth.getMeasurements(device)?.clear()
                        bluetooth.removeWarning(device.bluetoothDevice.address, null)
                        bluetooth.removeFilteredAddress(device.bluetoothDevice.address)
                    }
                }
                fragment.binding.childBinding.lineView.apply {
                    animating = true
                    // If the line is scrolling or away from its start, the only step here is to
                    // clear scrolling. The animation task starts on a new thread only when the
                    // line is at rest in its initial position.
                    if (scrolling || !atInitialPosition) {
                        scrolling = false
                    } else {
                        Thread(
                            LineAnimationTask(this, 8)
                        ).start()
                    }
                }
                fragment.dismissAllPopups()
                fragment.viewModel.errorFlow.set(false)
                fragment.viewModel.busyFlow.set(false)
                fragment.viewModel.loadingFlow.set(false)
                fragment.setResetMenuVisible(false)
                fragment.setUpgradeMenuVisible(true)
                fragment.updateFeedMenu()
            }

            R.id.feed -> {
                fragment.navigateSafe(ActionOnlyNavDirections(R.id.action_global_feedListDialog), null)
            }

            R.id.upgrade -> {
                fragment.navigateSafe(
                    ActionGlobalPurchaseDialog(
                        R.id.measureRootFragment
                    ),
                    null
                )
            }

            else -> return false
        }

        // True marks the item as handled, while unknown ids return false so other menu providers
        // can take them.
        return true
    }

    override fun onPrepareMenu(menu: Menu) {
        fragment.setResetMenuVisible(fragment.viewModel.errorFlow.value)
        fragment.setUpgradeMenuVisible(!fragment.viewModel.errorFlow.value)
        menu.findItem(R.id.zeroAdjustment)?.let {
            // With no current device the item is disabled.
            it.isEnabled = fragment.getCurrentDevice()?.run {
                deviceReady && !fragment.viewModel.loadingFlow.value
            } ?: false
        }
        fragment.updateFeedMenu()
    }
}
