/*
 * Gathers the adapter's rows marked selected, hands them to the fragment's view model for deletion
 * and reports the result through an observer tied to the fragment's view lifecycle.
 */
package app.common

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.archive.ArchiveCallback
import app.archive.ArchivedObjectsFragment
import app.archive.Selectable
import app.data.remote.RemoteModel
import app.settings.ObserverAdapter
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel

/**
 * The archive screen's selection-mode menu (kind 6): delete removes the picked rows, done leaves
 * selection mode.
 */
class MenuItemHandler(val fragment: ArchivedObjectsFragment<*, *>, val kind: Int) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                // A missing adapter gives an empty pick; a row that is not Selectable makes the
                // cast throw.
                val picked = fragment.adapter?.currentList.orEmpty().filter { (it as Selectable).selected }
                @Suppress("UNCHECKED_CAST")
                (fragment.viewModel as ArchivedObjectsViewModel<RemoteModel>)
                    .deleteObjects(picked as List<RemoteModel>)
                    .observe(fragment.viewLifecycleOwner, ObserverAdapter(12, ArchiveCallback(fragment, 0)))
            }
            R.id.done -> fragment.clearSelection()
            else -> return false
        }
        // True tells the toolbar the click was handled; unknown ids return false above.
        return true
    }
}
