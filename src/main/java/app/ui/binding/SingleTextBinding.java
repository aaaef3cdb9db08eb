/*
 * Abstract base for a layout bound to one string, which a subclass stores in mText through
 * setText. The constructor only reorders its arguments for ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public String mText;

    public abstract void setText(String Text);

    public SingleTextBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
