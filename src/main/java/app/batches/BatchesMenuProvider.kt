/*
 * Supplies the options menu for the batches fragment. It inflates the projects menu, routes the
 * more, add and scan items to fragment actions or navigation, and hides scan when the current app
 * lacks barcode support. As a MenuProvider, its onCreateMenu runs first, and onPrepareMenu runs
 * before the menu is shown. onMenuItemSelected runs on each tap.
 */
package app.batches

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.util.navigate
import com.jalrezo.masterapp.ActionGlobalScanBarcodeDialog
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.projects.BatchesFragment

class BatchesMenuProvider(val fragment: BatchesFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.projects, menu)
    }

    /**
     * Returning true marks the item as handled. Any other item returns false, so the host or other
     * providers may handle it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when {
            menuItem.itemId == R.id.more -> {
                fragment.listMoreCallback(menuItem, true)
                true
            }
            menuItem.itemId == R.id.add -> {
                fragment.onCreateClicked()
                true
            }
            menuItem.itemId == R.id.scan -> {
                val context = fragment.requireContext()
                // The scan dialog's hint is the camera overlay template filled with the singular
                // project label.
                fragment.navigate(
                    ActionGlobalScanBarcodeDialog(
                        context.getString(
                            R.string.barcode_camera_overlay_hint_text,
                            context.getString(R.string.project_singular),
                        ),
                    ),
                    null,
                )
                true
            }
            else -> false
        }

    override fun onPrepareMenu(menu: Menu) {
        // The ?. operator skips the update if the inflated menu has no scan item.
        menu.findItem(R.id.scan)?.isVisible = JalreZoApp.currentApp.supportsBarcodeScanning
    }
}
