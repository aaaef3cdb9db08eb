/*
 * Base fragment that resets MainActivity's shared chrome when shown. Its onCreateView returns a
 * placeholder text view that subclasses replace.
 */
package com.jalrezo.homebrew.base.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R

open class BaseFragment: Fragment(){

    var showSecondaryText = false
    var showSecondaryButton = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return TextView(activity).apply {
            setText(R.string.hello_blank_fragment)
        }
    }

    /**
     * Throws if the fragment is not attached to a MainActivity.
     */
    fun activity(): MainActivity {
        return activity as MainActivity
    }

    /**
     * Hides the icon buttons, secondary text and start icon, and restores the default bar
     * drawable. BaseWebViewFragment calls this first and then adds its title.
     */
    open fun show() {
        activity().hideAllIconButtons()
        activity().hideSecondaryText()
        activity().hideStartIcon()
        activity().setStatusBarDrawable(R.drawable.custom_top_navigation_bar_bg)
    }

    open fun hide() {

    }

}
