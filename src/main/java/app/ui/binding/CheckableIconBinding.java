/*
 * Abstract binding for a layout with a single image view, carrying checked and enabled Boolean
 * variables that subclasses set through the two abstract setters; the superclass reserves no
 * observable field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableIconBinding extends ViewDataBinding {

    public final ImageView iconView;
    public Boolean checked;
    public Boolean enabled;

    public CheckableIconBinding(DataBindingComponent bindingComponent, View root, ImageView iconView) {

        super(bindingComponent, root, 0);

        this.iconView = iconView;

    }

    public abstract void setEnabledFlag(Boolean enabled);

    public abstract void setChecked(Boolean checked);
}
