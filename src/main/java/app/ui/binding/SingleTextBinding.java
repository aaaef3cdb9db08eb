package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

/**
 * Base for layouts bound to one nullable text value set through setText.
 */
public abstract class SingleTextBinding extends BindingBase {
    public String mText;

    public abstract void setText(String Text);

    public SingleTextBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
