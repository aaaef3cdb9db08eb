/*
 * Wraps a labeled Switch in a row that can report changes through a FormCallback. Tapping anywhere
 * on the row toggles the switch. The label comes from android:text in XML. The switch listener
 * receives index 0 and this view as its FormCallbackOwner; the callback property starts as null
 * and can be assigned after construction.
 */
package com.jalrezo.masterapp.customviews.customsection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.R
import app.decoration.FormCallback
import app.decoration.FormCallbackOwner
import app.decoration.SwitchCheckedListener
import app.decoration.SwitchToggleClickListener

class CustomFormElementSwitch(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), FormCallbackOwner {

    var view: View? = LayoutInflater.from(context).inflate(R.layout.custom_view_custom_form_element_switch, this, true)
    override var callback: FormCallback? = null

    init {
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs, AppResources.styleable.CustomFormElementSwitch, 0, 0)
            try {
                val tvText = ta.getString(AppResources.styleable.CustomFormElementSwitch_android_text)
                view?.findViewById<TextView>(R.id.custom_view_custom_form_element_switch_tv)?.text = tvText
            } finally {
                ta.recycle()
            }
        }
        // The non-null assertion makes construction fail if the layout lacks the switch id, unlike
        // the safe calls used elsewhere.
        val switch = view?.findViewById<Switch>(R.id.custom_view_custom_form_element_switch)!!
        switch.setOnCheckedChangeListener(SwitchCheckedListener(0, this))
        this.setOnClickListener(SwitchToggleClickListener(switch))
    }

    /**
     * When the value actually changes, this programmatic change also fires the checked-change
     * listener attached in init, exactly like a user toggle.
     */
    fun setChecked(isChecked: Boolean) {
        view?.findViewById<Switch>(R.id.custom_view_custom_form_element_switch)?.isChecked = isChecked
    }

    companion object { const val INITIAL_VALUE = 0 }
}
