/*
 * Toolbar-menu screen whose body is a composable: it inflates the shared compose layout, shows or
 * hides the header toolbar according to actionBarVisible and sets ComposeView() as content.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.mvi.BaseViewModel
import app.ui.binding.ComposeHeaderBinding
import com.jalrezo.masterapp.R

abstract class ComposeActionBarFragment<VM : BaseViewModel> : MenuToolbarFragment<ComposeHeaderBinding, VM>() {

    /**
     * False by default, which leaves the header toolbar gone.
     */
    open val actionBarVisible = false

    override val layoutId = R.layout.fragment_bottomsheet_compose_view

    @Composable
    abstract fun ComposeView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        super.onCreateView(inflater, container, savedInstanceState).apply {
            with(binding.headerView.toolbar) {
                // disable the animation
                animation = null
                visibility = if (actionBarVisible) View.VISIBLE else View.GONE
            }
            with(binding.composeView) composeView@{
                this@composeView.setContent {
                    ComposeView()
                }
            }
        }

}
