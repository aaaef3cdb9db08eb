package com.jalrezo.masterapp.customviews.customsection

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A form row whose first line of text can be set from code.
 */
abstract class CustomFormElementBase(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    abstract fun setFirstText(text: String)
}
