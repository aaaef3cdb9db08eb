/*
 * Takes the Back key before the input method does, but only while a listener is set. The first
 * press is consumed and tracked through the key dispatcher state, and a tracked, uncancelled
 * release is consumed too. Every other key, every held-key repeat, and any case without a listener
 * or dispatcher state goes on to the default pre-IME handling.
 */
package com.jalrezo.masterapp.customviews.textviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.listener.KeyboardBackListener

class KeyboardEditText(context: Context, attributeSet: AttributeSet?) :
    AppCompatEditText(context, attributeSet) {
    var listener: KeyboardBackListener? = null

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event == null) return super.dispatchKeyEventPreIme(event)
        if (listener != null) {
            if (event.keyCode == 4) {
                val state = keyDispatcherState ?: return super.dispatchKeyEventPreIme(event)
                // Action 0 is a down and 1 an up. Tracking the first down is what lets isTracking
                // accept the matching up, while repeats of a held key fall through.
                if (event.action == 0 && event.repeatCount == 0) {
                    state.startTracking(event, this)
                    return true
                } else if (event.action == 1 && !event.isCanceled && state.isTracking(event)) {
                    // Back key released while tracked: let the listener (the fragment) handle it,
                    // then hide the keyboard.
                    listener?.run()
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(windowToken, 0)
                    return true
                }
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

}
