/*
 * Draws the given drawable as a horizontal divider below each visible child except the last. Each
 * divider spans the RecyclerView's width inside its left and right padding and starts at the
 * child's bottom edge plus its bottom margin.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // With 3 children the range is 0..1; with 0 or 1 children the range is empty, so nothing
        // is drawn.
        for (i in 0..childCount - 2) {    // No need to draw divider after last child
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // A null drawable gives zero height, and the safe calls below then skip bounds and
            // drawing.
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }
}
