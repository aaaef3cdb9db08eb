/*
 * Base for view-model fragments whose whole UI is the Composable ComposeView(), hosted in the
 * ComposeView of a fixed layout. onCreateView lets the parent inflate and bind that layout, then
 * sets the compose content. listMoreCallback opens a popup of actions and sort options anchored to
 * a menu item's view. Each row hands the popup to a SortMenuClickListener built with that row's
 * index, and finalizeSortingUpdate closes it.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import app.ui.binding.ComposeFragmentBinding
import androidx.databinding.DataBindingUtil
import app.ui.binding.FormBinding
import com.jalrezo.masterapp.R
import app.mvi.BaseViewModel

abstract class BaseComposeFragment<VM : BaseViewModel> : BaseViewModelFragment2<ComposeFragmentBinding, VM>() {
    override val layoutId: Int = R.layout.fragment_compose_view
    @Composable
    abstract fun ComposeView()
    /**
     * Throws unless overridden, so a subclass must override it before anything calls it; the same
     * holds for onArchiveClicked.
     */
    open fun onCreateClicked() { throw NotImplementedError("An operation is not implemented: Implement in inheriting class.") }
    open fun onArchiveClicked() { throw NotImplementedError("An operation is not implemented: Implement in inheriting class.") }
    open fun listMoreCallback(menuItem: MenuItem, archivable: Boolean) {
        // Without a sortingHandler no popup is built.
        if (viewModel.sortingHandler == null) { return }
        // Inflated with no parent, so the popup's WRAP_CONTENT sizes decide its measured size.
        layoutInflater
            .let { inflater ->
                DataBindingUtil.inflate<FormBinding>(inflater, R.layout.layout_list_view_popupwindow, null, false)
            }.also { binding ->
                binding.setViewModel(viewModel.sortingHandler)
                binding.setSwitchState(archivable)
            }.let {
                // Focusable, so the popup takes key events while open.
                val popup =
                    PopupWindow(it.root,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true)
                // The anchor is the activity view whose id equals the menu item id; if none exists
                // the popup is built but never shown and no row gets a listener.
                activity?.findViewById<View>(menuItem.itemId)?.let { anchor ->
                    popup.showAsDropDown(anchor)
                    popup.elevation = 10f

                    // Each row runs its action (create, archive or a sort) and dismisses the popup.
                    // The sort rows change the order through the bound sortingHandler.
                    it.mSecondRow.rootLayout.setOnClickListener {
                        // Indexes do not follow row order: second row 0, first 1, fourth 2, third
                        // 3, fifth 4. Each click builds a fresh listener holding the popup.
                        SortMenuClickListener(this@BaseComposeFragment, popup, 0).onClick(null)
                    }
                    it.mFirstRow.rootLayout.setOnClickListener {
                        SortMenuClickListener(this@BaseComposeFragment, popup, 1).onClick(null)
                    }
                    it.mFourthRow.rootLayout.setOnClickListener {
                        SortMenuClickListener(this@BaseComposeFragment, popup, 2).onClick(null)
                    }
                    it.mThirdRow.rootLayout.setOnClickListener {
                        SortMenuClickListener(this@BaseComposeFragment, popup, 3).onClick(null)
                    }
                    it.mFifthRow.rootLayout.setOnClickListener {
                        SortMenuClickListener(this@BaseComposeFragment, popup, 4).onClick(null)
                    }
                    // Touches landing on the root outside every row are consumed and do nothing.
                    it.root.setOnTouchListener { _, _ -> true }
                }

            }
    }

    /**
     * Only dismisses the given popup.
     */
    fun finalizeSortingUpdate(popupWindow: PopupWindow) {
        popupWindow.dismiss()
    }

    /**
     * Left empty because all UI comes from ComposeView().
     */
    override fun setupUI(view: View) {
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Super inflates fragment_compose_view and sets binding, which setContent needs.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.composeView.setContent { ComposeView() }

        return view
    }
}
