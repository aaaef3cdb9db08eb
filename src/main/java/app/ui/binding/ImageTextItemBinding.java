/*
 * Binds an icon drawable and two strings to one image view and two text views of a list item.
 * There are no observable fields, so values change only through the setters or setVariable. Each
 * setter stores its value in the base fields, sets its dirty bit and requests a rebind.
 * executeBindings then updates just the views whose own bit or the full-refresh bit is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The dirty bits are 0x1 for primaryText, 0x2 for icon, 0x4 for secondaryText and 0x8 for a full
 * refresh set by invalidateAll().
 */
public final class ImageTextItemBinding extends ItemBindingBase {

    public final ImageView iconView;
    public final TextView primaryTextView;
    public final TextView secondaryTextView;
    /**
     * Starts at -1 so hasPendingBindings is already true before the constructor's invalidateAll
     * runs.
     */
    public long dirtyFlags = -1L;

    public ImageTextItemBinding(View root) {
        // Four slots: 0 holds the root LinearLayout, 1 the icon, and 2 and 3 the primary and
        // secondary text.
        this(root, mapBindings(null, root, 4, null, null));
    }
    private ImageTextItemBinding(View root, Object[] bindings) {
        // Zero local observable fields, matching an onFieldChange that always returns false.
        super(0, root, null
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.primaryTextView = (TextView) bindings[2];
        this.primaryTextView.setTag(null);
        this.secondaryTextView = (TextView) bindings[3];
        this.secondaryTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // IDs 125, 44 and 26 route to the three setters. Any other ID returns false without
        // touching state.
        if (125 == variableId) {
            setPrimaryText((String) variable);
        }
        else
        if (44 == variableId) {
            setIcon((Drawable) variable);
        }
        else
        if (26 == variableId) {
            setSecondaryText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPrimaryText(String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    @Override
    public final void setIcon(Drawable Icon) {
        this.iconDrawable = Icon;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are read and zeroed under the lock, so a setter called mid-pass is kept for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String primaryText = this.primaryText;
        Drawable icon = this.iconDrawable;
        String secondaryText = this.secondaryText;

        // Example: after only setPrimaryText the bits are 0x1, so 0x9 matches while 0xa and 0xc do
        // not, and only primaryTextView is updated.
        if ((dirtyFlags & 0xaL) != 0) {
                iconView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(primaryTextView, primaryText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(secondaryTextView, secondaryText);
        }
    }
}
