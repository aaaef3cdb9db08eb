/*
 * Binds one nullable Boolean, enabled, to an icon's tint, a text's enabled state and a progress
 * bar's visibility. setEnabled stores the value, sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings applies all three views whenever either bit is
 * present.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.extensions.setVisible
import com.jalrezo.masterapp.R

class ProgressBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : BooleanBinding(null, view, bindings[1] as ImageView) {
    val messageText: TextView
    val progressIndicator: ProgressBar
    /**
     * Starts as all ones until init calls invalidateAll, which sets it to bit 2.
     */
    var dirtyFlags: Long = -0x1

    /**
     * Slot 0 is the root RelativeLayout, 1 the icon, 2 the message text and 3 the progress bar.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 4, null, null))

    init {
        iconView.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        messageText = bindings[2] as TextView
        messageText.setTag(null)
        progressIndicator = bindings[3] as ProgressBar
        progressIndicator.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        val s: Int
        var rDirty = synchronized(this) {
            val l = dirtyFlags
            dirtyFlags = 0L
            l
        }
        val flag = enabled
        val isUnEnabled: Boolean
        val visible: Boolean
        if (rDirty and 3L != 0L) {
            // safeUnbox turns null into false.
            val safeUnbox = safeUnbox(flag)
            if (rDirty and 3L != 0L) {
                rDirty = if (safeUnbox) rDirty or 8L else rDirty or 4L
            }
            isUnEnabled = safeUnbox(flag) xor true
            visible = safeUnbox
        } else {
            visible = false
            isUnEnabled = false
        }
        if (rDirty and 3L != 0L) {
            // enabled true gives the disabled ghost colour, a disabled message and a visible
            // progress bar; false or null gives the normal colour, an enabled message and a hidden
            // bar.
            s =
                if (visible) {
                    R.color.fontGhostSmallButtonDisabled
                } else {
                    R.color.fontGhostSmallButton
                }
            iconView.setColorFilter(getColorFromResource(iconView, s))
            messageText.isEnabled = isUnEnabled
            progressIndicator.setVisible(visible)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        this.requestRebind()
    }

    override fun onFieldChange(
        i: Int,
        obj: Any?,
        i2: Int,
    ): Boolean = false

    override fun setVariable(
        i: Int,
        obj: Any?,
    ): Boolean {
        // 73 must match the id setEnabled passes to notifyPropertyChanged.
        if (73 != i) {
            return false
        }
        setEnabled(obj as Boolean?)
        return true
    }

    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        this.notifyPropertyChanged(73)
        this.requestRebind()
    }
}
