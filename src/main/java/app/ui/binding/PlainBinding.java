package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

/**
 * Base for layouts with no bound variables; passes its arguments straight to BindingBase.
 */
public abstract class PlainBinding extends BindingBase {
    public PlainBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
