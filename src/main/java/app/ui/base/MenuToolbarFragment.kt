package app.ui.base

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.mvi.BaseViewModel

abstract class MenuToolbarFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseViewModelFragment2<V, VM>() {

    open val menuId: Int? = null

    var currentMenu: Menu? = null

    val hostFragment: NavigableDialogHostFragment<*>?
        get() = parentFragment?.parentFragment as? NavigableDialogHostFragment<*>

    /**
     * Sets up the fragment UI.
     */
    override fun setupUI(view: View) {
        // Subclasses overriding setupUI must call super, or the host menu is never inflated.
        currentMenu = hostFragment?.inflateMenu(menuId)
    }

    /**
     * Called when a menu item is clicked.
     */
    open fun onMenuItemClicked(item: MenuItem): Boolean {

        return false
    }

    override fun onDestroyView() {
        // Null clears this fragment's menu from the host toolbar before the view goes.
        hostFragment?.inflateMenu(null)
        currentMenu = null
        super.onDestroyView()
    }

    /**
     * Inflates a menu for the toolbar.
     *
     * @param menuId The ID of the menu to inflate.
     * @param clickListener The listener for menu item clicks.
     */
    fun inflateMenu(menuId: Int, clickListener: Toolbar.OnMenuItemClickListener) {
        hostFragment?.run {
            // Inside run, toolbar is the host's, so the menu goes on the host toolbar.
            toolbar.run {
                inflateMenu(menuId)
                // disable the animation
                animation = null
                setOnMenuItemClickListener(clickListener)
            }
        }
    }
}
