/*
 * Full-screen bottom sheet whose content is a single composable: it reuses the shared compose
 * layout, hides that layout's header toolbar and fills its compose view with the subclass's
 * ComposeView(). System bar insets are moved off the sheet view and onto the layout's root
 * container, so the content stays clear of the bars.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsCompat
import app.mvi.BaseViewModel
import app.ui.binding.ComposeHeaderBinding
import com.jalrezo.masterapp.R

abstract class BaseComposeBottomSheetFragment<VM : BaseViewModel> : BaseBottomSheetFragment2<ComposeHeaderBinding, VM>() {

    final override val layoutId = R.layout.fragment_bottomsheet_compose_view

    @Composable
    abstract fun ComposeView()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        super.onCreateView(inflater, container, savedInstanceState).apply {
            // The header toolbar is never shown in this sheet, so subclasses can't switch it back
            // on.
            with(binding!!.headerView.toolbar) {
                visibility = View.GONE
            }
            with(binding!!.composeView) composeView@{
                this@composeView.setContent {
                    ComposeView()
                }
            }
        }

    /**
     * Puts the insets on rootContainer instead of v: with a 24 px status bar and a 48 px
     * navigation bar, v gets top and bottom padding 0 and rootContainer gets 24 and 48, while the
     * left and right padding stay as they were.
     */
    final override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            v.paddingLeft,
            0, // no top insets
            v.paddingRight,
            0
        )
        // move the system bar insets onto the root container
        binding!!.rootContainer.setPadding(
            binding!!.rootContainer.paddingLeft,
            systemInsets.top,
            binding!!.rootContainer.paddingRight,
            systemInsets.bottom,
        )
        // CONSUMED keeps child views from applying the same insets a second time.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Final no-op, so subclasses of this sheet can't hook this step.
     */
    final override fun onContentReady() = Unit
}
