/*
 * Binds a label, a content text and a value text to settable values: a hint, a placeholder, two
 * password-visibility flags, a text and an inputType int that is used as a text color. Each setter
 * stores its value, ORs its own bit into dirtyFlags, notifies the property and requests a rebind.
 * setVariable routes variable ids to those setters. executeBindings snapshots and clears the bits,
 * then updates only the views whose mask, including the invalidate-all bit 0x40, is set.
 */
package app.ui.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.widgets.AppUtils
import com.jalrezo.masterapp.R

class ResultValueBinding private constructor(root: View, bindings: Array<Any?>) :
    PasswordFormBinding(null, root, bindings[1] as TextView, bindings[2] as TextView) {

    /**
     * Bits: 1 hint, 2 placeholder, 4 newPasswordVisible, 8 text, 0x10 passwordVisible, 0x20
     * inputType, 0x40 invalidate all. The -1 start value is replaced by 0x40 when the init block
     * calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    val valueText: TextView

    /**
     * mapBindings fills 5 slots from view tags and valueIds. Slots 1 and 2 go to the base class
     * and slot 3 becomes valueText.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 5, null, valueIds))

    companion object {
        @JvmField
        val valueIds = SparseIntArray()

        init {
            valueIds.put(R.id.valueContainer, 4)
        }
    }

    init {
        // The value container has no binding; the cast only checks its view type
        bindings[4] as LinearLayout
        // Clears the view tags that mapBindings used for lookup. setRootTag then links the root
        // view to this binding.
        labelText.setTag(null)
        contentText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        valueText = bindings[3] as TextView
        valueText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setHint(hint: String?) {
        this.hint = hint
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(130)
        requestRebind()
    }

    override fun setPlaceholder(placeholder: String?) {
        this.placeholder = placeholder
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(135)
        requestRebind()
    }

    override fun setPasswordVisible(passwordVisible: Boolean?) {
        this.passwordVisible = passwordVisible
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(54)
        requestRebind()
    }

    override fun setText(text: String?) {
        this.currentPassword = text
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        notifyPropertyChanged(125)
        requestRebind()
    }

    public override fun executeBindings() {
        var currentDirtyFlags: Long
        synchronized(this) {
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val hint = this.hint
        val placeholder = this.placeholder
        val newPasswordVisible = this.newPasswordVisible
        val currentPassword = this.currentPassword
        val passwordVisible = this.passwordVisible
        var iInputType = this.inputType
        var useDefaultColor = true
        var contentColor = 0

        // True only when the hint is neither null nor empty. It decides whether valueText is
        // shown.
        val layoutBooleanProperties = (currentDirtyFlags and 0x41L).let { if (it != 0L) !TextUtils.isEmpty(this.hint) else false }
        val newPasswordShown: Boolean
        val passwordShown: Boolean
        if ((currentDirtyFlags and 0x56L) != 0L) {
            // safeUnbox turns a null flag into false.
            newPasswordShown = ViewDataBinding.safeUnbox(newPasswordVisible)
            passwordShown = ViewDataBinding.safeUnbox(passwordVisible)
        } else {
            newPasswordShown = false
            passwordShown = false
        }
        val colorFlags = currentDirtyFlags and 0x60L
        // Example: with inputType 0, both contentText and valueText use R.color.fontThird. With a
        // non-zero int such as 0xFF000000, that int becomes the color of both views.
        if (colorFlags != 0L) {
            // A color of 0 falls back to the default font color
            if (iInputType != 0) {
                useDefaultColor = false
            }
            if (colorFlags != 0L) {
                currentDirtyFlags = currentDirtyFlags or if (useDefaultColor) 1280L else 640L
            }
        } else {
            useDefaultColor = false
        }
        val colorChanged = currentDirtyFlags and 0x60L
        val valueColor: Int
        if (colorChanged != 0L) {
            valueColor = if (useDefaultColor) {
                getColorFromResource(this.valueText, R.color.fontThird)
            } else {
                iInputType
            }
            if (useDefaultColor) {
                // Each default color is resolved through its own view.
                iInputType = getColorFromResource(this.contentText, R.color.fontThird)
            }
            contentColor = iInputType
        } else {
            valueColor = 0
        }

        if ((currentDirtyFlags and 0x48L) != 0L) {
            // The text stored by setText goes to labelText, not to contentText.
            TextViewBindingAdapter.setText(this.labelText, currentPassword)
        }
        if (colorChanged != 0L) {
            this.contentText.setTextColor(contentColor)
            this.valueText.setTextColor(valueColor)
        }
        if ((currentDirtyFlags and 0x56L) != 0L) {
            AppUtils.setTextDimmingLastChar(this.contentText, placeholder, newPasswordShown, passwordShown)
        }
        if ((currentDirtyFlags and 0x41L) != 0L) {
            // The hint is shown after a leading space, and the view is hidden when the hint is
            // null or empty.
            this.valueText.setText(" " + hint)
            AppUtils.setVisibleOrGone(this.valueText, layoutBooleanProperties)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * No model or field is registered, so there is no change to handle.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variable: Int, value: Any?): Boolean {
        // Ids 55 and 98 have no setter here, so their values are stored and flagged inline.
        when (variable) {
            130 -> setHint(value as String?)
            135 -> setPlaceholder(value as String?)
            55 -> {
                newPasswordVisible = value as Boolean?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4L
                }
                notifyPropertyChanged(55)
                requestRebind()
            }
            125 -> setText(value as String?)
            54 -> setPasswordVisible(value as Boolean?)
            98 -> {
                inputType = value as Int
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                notifyPropertyChanged(98)
                requestRebind()
            }
            else -> return false
        }
        return true
    }
}
