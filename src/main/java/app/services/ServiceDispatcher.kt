package app.services

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

// Pads the view it is set on (the app bar) by the top system inset.
class ServiceDispatcher(val id: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(135)
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val paddingBottom = view.paddingBottom
        // Only the top system inset becomes padding. Left, right and bottom keep the view's
        // current padding.
        view.setPadding(paddingLeft, systemInsets.top, paddingRight, paddingBottom)
        return WindowInsetsCompat.CONSUMED
    }
}
