package app.extensions

import android.view.View

/** Shows the view, or hides it without giving up its place in the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
