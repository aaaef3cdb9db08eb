/*
 * Abstract base for list item bindings. It holds an icon and two strings and passes the local
 * observable field count and binding component to ViewDataBinding, reordering the arguments into
 * the order ViewDataBinding takes them.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ItemBindingBase extends androidx.databinding.ViewDataBinding {

    public Drawable iconDrawable;
    public String primaryText;
    public String secondaryText;

    public ItemBindingBase(int localFieldCount, View root, Object bindingComponent) {
            super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIcon(Drawable value);

    public abstract void setPrimaryText(String value);

    public abstract void setSecondaryText(String value);
}
