/*
 * Extension helpers that set up a RecyclerView's decorations, change animations and scroll
 * position. Each call to a decoration helper adds another decoration, so calling one twice draws
 * its dividers twice.
 */
package app.util

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.decoration.DividerItemDecoration as DrawableItemDecoration
import com.jalrezo.masterapp.AppResources

fun RecyclerView.applyCustomDivider() {
    // The drawable is passed on without a null check.
    val mDivider = ContextCompat.getDrawable(context, AppResources.drawable.form_divider)

    addItemDecoration(DrawableItemDecoration(mDivider))
}

fun RecyclerView.applySpacing(orientation: Int) {
    // row / column spacing
    val dividerItemDecoration = DividerItemDecoration(context, orientation)
    // VERTICAL picks the vertical margin drawable, and any other orientation value picks the
    // horizontal one.
    val decoration = ResourcesCompat.getDrawable(
        resources,
        if (orientation == DividerItemDecoration.VERTICAL) AppResources.drawable.invisible_vertical_margin_divider
        else AppResources.drawable.invisible_horizontal_margin_divider,
        null
    )

    // If the drawable can't be loaded, the decoration keeps its default divider.
    if (decoration != null) {
        dividerItemDecoration.setDrawable(decoration)
    }

    addItemDecoration(dividerItemDecoration)
}

/**
 * Only change animations are turned off; if the animator is not a SimpleItemAnimator, nothing
 * happens.
 */
fun RecyclerView.disableChangeAnimation() {
    (itemAnimator as? SimpleItemAnimator)?.apply {
        supportsChangeAnimations = false
    }
}

/**
 * The cast throws if the layout manager is null or not a LinearLayoutManager. Offset 0 aligns the
 * first item's top with the list's top edge.
 */
fun RecyclerView.scrollToTop() {
    (layoutManager as LinearLayoutManager).apply {
        scrollToPositionWithOffset(0, 0)
    }
}
