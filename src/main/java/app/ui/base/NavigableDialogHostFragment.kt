/*
 * Hosts a nested navigation graph inside a full-height bottom sheet that has its own toolbar. When
 * the content is ready, it builds the graph and wires the toolbar to it. It also registers a
 * destination listener, which onDestroyView removes again. A dismiss request first pops the nested
 * back stack and leaves the sheet only when there is nothing to pop.
 */
package app.ui.base

import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.jalrezo.masterapp.R
import app.ui.binding.DialogHostBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.mvi.BaseViewModel
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.ui.AppBarConfiguration

abstract class NavigableDialogHostFragment<VM : BaseViewModel> :
    BaseBottomSheetFragment<DialogHostBinding, VM>() {
    lateinit var navController: NavController
    override val layoutId: Int = R.layout.fragment_navigable_dialog_host_fragment
    val destinationListener = DestinationListener(this@NavigableDialogHostFragment, 0)

    abstract val graphId: Int
    abstract val startDestinationId: Int
    abstract val startArgs: Bundle?

    val toolbar: Toolbar
        get() = binding!!.navigation.toolbar

    final override fun onSheetViewAttached(view: View) {
        view.layoutParams = view.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    final override fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the bottom system-bar inset becomes padding. Top padding is forced to 0 and the
        // insets are reported as consumed, so children receive none.
        this.binding!!.root.setPadding(
            this.binding!!.root.paddingLeft,
            0,
            this.binding!!.root.paddingRight,
            insets.bottom,
        )
        return WindowInsetsCompat.CONSUMED
    }

    final override fun onDismissRequested() {
        // popBackStack returns false at the graph's start destination. So one screen deep, the
        // first request goes back and a second one leaves through navigateBack.
        if (!navController.popBackStack()) {
            navigateBack()
        }
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        // Peek height equals the full screen height, so even the collapsed state shows the whole
        // sheet.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onDestroyView() {
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    override fun onContentReady() {
        navController = binding!!.navHost.getFragment<NavHostFragment>().navController
        navController.setGraph(
            navController.navInflater.inflate(graphId).apply {
                // Overrides the start destination declared in the inflated graph, so one graph can
                // be opened at different screens.
                setStartDestination(this@NavigableDialogHostFragment.startDestinationId)
            },
            startArgs,
        )
        // Only the start destination counts as top level, so deeper screens get an up arrow in the
        // toolbar.
        val appBarConfiguration = AppBarConfiguration(hashSetOf(startDestinationId))
        toolbar.setupWithNavController(navController, appBarConfiguration)
        if (isDismissable()) {
            toolbar.setNavigationIcon(R.drawable.ic_baseline_close)
            toolbar.setNavigationOnClickListener { onDismissRequested() }
        }
        // The menu click goes to the nested graph's current screen when it has a menu.
        toolbar.setOnMenuItemClickListener { item ->
            (binding!!.navHost.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment as? MenuToolbarFragment<*, *>)?.onMenuItemClicked(item) ?: false
        }
        navController.addOnDestinationChangedListener(destinationListener)
    }

    fun inflateMenu(menuResId: Int?): Menu {
        // Because the menu is cleared first, passing null leaves the toolbar with no menu items.
        toolbar.menu.clear()
        menuResId?.let { toolbar.inflateMenu(it) }
        return toolbar.menu
    }
}
