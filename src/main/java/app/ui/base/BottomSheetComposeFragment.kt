package app.ui.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.mvi.BaseViewModel
import app.ui.binding.ComposeHeaderBinding
import com.jalrezo.masterapp.R

abstract class BottomSheetComposeFragment<VM : BaseViewModel> : BaseBottomSheetFragment<ComposeHeaderBinding, VM>() {

    override val layoutId: Int = R.layout.fragment_bottomsheet_compose_view

    /** Whether to show the built-in action bar. Override in subclasses to hide it. */
    protected open val actionBarVisible: Boolean = true

    @Composable
    protected abstract fun ComposeView()

    /**
     * Compose content is set in onCreateView, so nothing is left to do here.
     */
    override fun onContentReady() { /* no-op for compose */ }

    /**
     * Insets reach here through the listener BottomSheetShowListener installs on the dialog
     * container.
     */
    override fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // On API 35+ with the action bar hidden, use the default inset handling
        if (!actionBarVisible && Build.VERSION.SDK_INT >= 35) {
            return super.applyWindowInsets(view, insets)
        }

        // Top inset on the root view so the action bar sits below the status bar
        view.setPadding(
            view.paddingLeft,
            systemBars.top,
            view.paddingRight,
            view.paddingBottom
        )
        // Bottom inset on the root container
        binding!!.rootContainer.setPadding(
            binding!!.rootContainer.paddingLeft,
            binding!!.rootContainer.paddingTop,
            binding!!.rootContainer.paddingRight,
            systemBars.bottom
        )
        // Consumed so child views do not apply the same system-bar insets a second time.
        return WindowInsetsCompat.CONSUMED
    }

    @CallSuper
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The toolbar flag also chooses the inset path in applyWindowInsets on API 35 and above.
        binding!!.headerView.toolbar.isVisible = actionBarVisible
        binding!!.composeView.setContent { ComposeView() }
        return view
    }
}
