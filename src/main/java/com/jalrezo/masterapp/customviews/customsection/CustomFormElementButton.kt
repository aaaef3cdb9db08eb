/*
 * Inflates a two-text form button into itself. When XML attributes are present, it applies the
 * first and second text and their colors from the MultipleTextViews styleable, falling back to
 * fontFormButton and fontSecond for the colors. setFirstText can later replace only the first
 * text. Every access to the two TextViews goes through findViewById with safe calls, so a missing
 * id is silently skipped rather than thrown.
 */
package com.jalrezo.masterapp.customviews.customsection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.R

class CustomFormElementButton(context: Context, attrs: AttributeSet?) : CustomFormElementBase(context, attrs) {

    /**
     * attachToRoot is true, so the returned view is this layout itself and the inflated children
     * become its own children.
     */
    var view: View? = LayoutInflater.from(context).inflate(R.layout.custom_view_custom_form_element_button, this, true)

    init {
        // Without attrs nothing is styled, and the texts and colors stay as the layout file sets
        // them.
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs, AppResources.styleable.MultipleTextViews, 0, 0)
            try {
                val firstTvText = ta.getString(AppResources.styleable.MultipleTextViews_firstText)
                val secondTvText = ta.getString(AppResources.styleable.MultipleTextViews_secondText)
                val firstTvTextColor = ta.getColor(
                    AppResources.styleable.MultipleTextViews_firstTextColor,
                    ContextCompat.getColor(context, R.color.fontFormButton)
                )
                val secondTvTextColor = ta.getColor(
                    AppResources.styleable.MultipleTextViews_secondTextColor,
                    ContextCompat.getColor(context, R.color.fontSecond)
                )
                view?.findViewById<TextView>(R.id.custom_view_custom_form_element_button_first_tv)?.text = firstTvText
                view?.findViewById<TextView>(R.id.custom_view_custom_form_element_button_second_tv)?.text = secondTvText
                view?.findViewById<TextView>(R.id.custom_view_custom_form_element_button_first_tv)
                    ?.setTextColor(firstTvTextColor)
                view?.findViewById<TextView>(R.id.custom_view_custom_form_element_button_second_tv)
                    ?.setTextColor(secondTvTextColor)
            } finally {
                // recycle sits in finally so the TypedArray is released even if a read or view
                // lookup throws.
                ta.recycle()
            }
        }
    }

    override fun setFirstText(text: String) {
        view?.findViewById<TextView>(R.id.custom_view_custom_form_element_button_first_tv)?.text = text
    }
}
