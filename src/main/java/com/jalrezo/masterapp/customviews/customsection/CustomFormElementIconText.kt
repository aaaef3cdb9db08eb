/*
 * Builds a form row of an icon, a text and an optional trailing arrow, configured only from the
 * CustomFormElementIconText XML attributes. All the work happens in init: the layout is inflated
 * into this RelativeLayout, the attributes are read, and the three children are found with
 * requireViewById, which throws if an id is absent. Icon tint defaults to fontGhostSmallButton and
 * text color to fontBody, while bold and showArrow default to false.
 */
package com.jalrezo.masterapp.customviews.customsection

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.R

class CustomFormElementIconText(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_view_custom_form_element_icon_text, this, true)
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs, AppResources.styleable.CustomFormElementIconText, 0, 0)
            try {
                val text = ta.getString(AppResources.styleable.CustomFormElementIconText_android_text)
                // getDrawable returns null when android:src is unset, and passing that null to
                // setImageDrawable below clears the icon.
                val icon = ta.getDrawable(AppResources.styleable.CustomFormElementIconText_android_src)
                val iconTintColor = ta.getColor(
                    AppResources.styleable.CustomFormElementIconText_imageTint,
                    ContextCompat.getColor(context, R.color.fontGhostSmallButton)
                )
                val textColor =
                    ta.getColor(AppResources.styleable.CustomFormElementIconText_android_textColor, ContextCompat.getColor(context, R.color.fontBody))
                val bold = ta.getBoolean(AppResources.styleable.CustomFormElementIconText_bold, false)
                val showArrow = ta.getBoolean(AppResources.styleable.CustomFormElementIconText_showArrow, false)
                val textView: TextView = view.requireViewById(R.id.custom_view_custom_form_element_icon_text_tv)
                val iconView: ImageView = view.requireViewById(R.id.custom_view_custom_form_element_icon_text_iv)
                val arrow: ImageView = view.requireViewById(R.id.custom_view_custom_form_element_icon_text_arrow_iv)
                textView.text = text
                textView.setTextColor(textColor)
                // Bold is applied by swapping in the medium font with NORMAL style, not by
                // requesting a bold style. If loading the font fails, the error is swallowed and
                // the default typeface stays.
                if (bold) {
                    try {
                        val font = ResourcesCompat.getFont(
                            context,
                            R.font.rightgrotesktext_medium
                        )
                        textView.setTypeface(font, Typeface.NORMAL)
                    } catch (ignored: Throwable) { }
                }
                // GONE rather than INVISIBLE, so a hidden arrow takes no space in the row.
                if (showArrow) {
                    arrow.visibility = View.VISIBLE
                } else {
                    arrow.visibility = View.GONE
                }
                iconView.setImageDrawable(icon)
                // The tint is always applied, so with no imageTint attribute the icon is still
                // drawn in fontGhostSmallButton rather than in its own colors.
                iconView.setColorFilter(iconTintColor)
            } finally {
                ta.recycle()
            }
        }
    }
}
