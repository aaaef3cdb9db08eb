/*
 * A separator view. Its background is set once at construction, its width comes from the parent's
 * spec, and its height is always the divider dimension, whatever the layout asks.
 */
package com.jalrezo.masterapp.customviews.customsection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R

/**
 * The thin line between form rows, in the divider colour and one divider-height tall.
 */
class CustomFormElementDivider(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundDivider))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize takes the exact or at-most width the parent offers, so the line spans the
        // row.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resources.getDimensionPixelSize(R.dimen.height_divider)
        )
    }
}
