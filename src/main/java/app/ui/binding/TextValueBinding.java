/*
 * Base binding for a single label bound to one string; subclasses implement setText to store it
 * and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TextValueBinding extends ViewDataBinding {
    public final TextView label;

    public String text;

    public TextValueBinding(final DataBindingComponent bindingComponent, final View root, final TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }

    public abstract void setText(String text);
}
