/*
 * Binds an ImageView to three values: an icon set as its background, a fraction used as its
 * padding, and a text naming a drawable resource shown as its image. Each setter stores its value,
 * sets its own dirty bit under the lock and requests a rebind. executeBindings then takes the bits
 * and updates only the parts they cover.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.enums.JalreZoApp

class ImageDrawableBinding(
    bindingComponent: DataBindingComponent?,
    view: View,
    imageView: ImageView,
) : ImageFieldBinding(bindingComponent, view, imageView) {
    /**
     * Bits: 1 icon, 2 fraction, 4 text, 8 full rebind; the masks 0x9, 0xa and 0xc join each
     * value's bit with 8.
     */
    var dirtyFlags: Long = 0L

    override fun setText(text: String?) {
        this.text = text
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(113)
        super.requestRebind()
    }

    override fun executeBindings() {
        var drawable: Drawable? = null
        val rDirty: Long
        synchronized(this) {
            rDirty = dirtyFlags
            dirtyFlags = 0L
        }
        val drawable2 = icon
        // A null fraction, or a pass where neither bit 2 nor bit 8 is set, gives zero.
        val f = if (rDirty and 0xaL != 0L && fraction != null) fraction!! else 0.0f
        val str = text
        if (rDirty and 0xcL != 0L) {
            val context = root.context
            // the app's default icon is resolved first and used when the named one is missing
            val defaultDrawable = JalreZoApp.currentApp.appIconDrawable(context)
            if (str != null) {
                val resources = context.resources
                val packageName = context.packageName
                // getIdentifier returns 0 when no drawable of that name exists in the app package,
                // so the lookup is skipped and the default icon is used.
                val id = resources.getIdentifier(str, "drawable", packageName)
                if (id != 0) {
                    drawable = ContextCompat.getDrawable(context, id)
                }
                if (drawable == null) {
                    drawable = defaultDrawable
                }
            } else {
                drawable = defaultDrawable
            }
        }
        if (rDirty and 0x9L != 0L) {
            imageView.background = drawable2
        }
        if (rDirty and 0xaL != 0L) {
            // Adding 0.5 and truncating rounds the value, so a fraction of 2.6 gives 3, while 0.3
            // gives 0 and is then raised to 1.
            var padding = (0.5f + f).toInt()
            // a non-zero size that rounds to 0 still gets one pixel
            if (padding == 0) {
                padding =
                    if (f == 0.0f) {
                        0
                    } else if (f > 0.0f) {
                        1
                    } else {
                        -1
                    }
            }
            imageView.setPadding(padding, padding, padding, padding)
        }
        if (rDirty and 0xcL != 0L) {
            imageView.setImageDrawable(drawable)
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
            dirtyFlags = 8L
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
        // Ids 9, 47 and 113 must match the ids the setters pass to notifyPropertyChanged.
        if (9 == i) {
            setIcon(obj as Drawable?)
        } else if (47 == i) {
            setFraction(obj as Float?)
        } else {
            if (113 != i) {
                return false
            }
            setText(obj as String?)
        }
        return true
    }

    override fun setIcon(icon: Drawable?) {
        this.icon = icon
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(9)
        this.requestRebind()
    }

    override fun setFraction(fraction: Float?) {
        this.fraction = fraction
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(47)
        this.requestRebind()
    }
}
