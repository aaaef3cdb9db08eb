/*
 * Handles the toolbar's edit item by switching the archive screen into selection mode: the toolbar
 * gets the action-mode menu and every listed item starts unselected.
 */
package app.archive

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.common.MenuItemHandler
import com.jalrezo.masterapp.R

class ArchiveMenuItemClickListener(
    val fragment: ArchivedObjectsFragment<*, *>
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.edit) {
            with(fragment) {
                binding!!.toolbar.toolbar.run {
                    menu.clear()
                    inflateMenu(R.menu.archive_actionmode)
                    setOnMenuItemClickListener(MenuItemHandler(this@with, 6))
                }
                adapter?.apply {
                    selectionMode = true
                    // Marks each item unselected before redrawing, so a new selection pass starts
                    // empty.
                    currentList.toMutableList().forEach { (it as Selectable).selected = false }
                    notifyDataSetChanged()
                }
            }
            return true
        }
        // Returns false for any other or null item, so the click is reported as not consumed.
        return false
    }
}
