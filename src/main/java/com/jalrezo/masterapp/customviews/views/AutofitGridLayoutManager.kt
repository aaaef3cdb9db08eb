/*
 * A grid layout manager that picks its span count from the space available and a fixed column
 * width, so columns are added or dropped as the list is resized. The width comes from the
 * constructor when positive, and from a dimension resource otherwise. Each layout pass divides the
 * padded size along the span axis by that width.
 */
package com.jalrezo.masterapp.customviews.views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrezo.masterapp.R
import kotlin.math.floor
import kotlin.math.max

class AutofitGridLayoutManager(context: Context, columnWidth: Int) :
    GridLayoutManager(
        context,
        1
    ) {
    private var columnWidth = 0
    private var lastWidth = 0
    private var lastHeight = 0
    private var needsUpdate: Boolean = true

    init {
        // The parameter shadows the field here. A non-positive argument falls back to the
        // resource, and a positive one overrides it below.
        if (columnWidth <= 0) {
            val x = context.getResources()
                .getDimension(R.dimen.size_projects_card_item_image_view).toInt()

            if (x > 0 && x != this.columnWidth) {
                this.columnWidth = x
                this.needsUpdate = true
            }
        }
        if (columnWidth > 0 && columnWidth != this.columnWidth) {
            this.columnWidth = columnWidth
            this.needsUpdate = true
        }
    }


    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) {
        val width = getWidth()
        val height = getHeight()

        // Before measurement, or while no column width is known, the span count is left as it is
        // but children are still laid out.
        val suspicious: Boolean = this.columnWidth <= 0 || width <= 0 || height <= 0
        val resized: Boolean = this.needsUpdate || lastWidth != width || lastHeight != height
        if (!suspicious && resized) {
            val effectiveWidth: Int = if (this.orientation == RecyclerView.VERTICAL) {
                (width - getPaddingLeft() - getPaddingRight())
            } else {
                (height - getPaddingTop() - getPaddingBottom())
            }
            // Never fewer than one column. For example, 1080 px less 2 × 40 px of padding leaves
            // 1000, and 1000 / 300 floors to 3 spans.
            val spanCount = max(
                1.0,
                floor(effectiveWidth.toDouble() / this.columnWidth.toDouble())
            )
                .toInt()
            spanCount.apply {
                setSpanCount(this)
            }

            needsUpdate = true
        }
        lastWidth = width
        lastHeight = height
        super.onLayoutChildren(recycler, state)
    }
}
