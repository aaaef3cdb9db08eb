package app.ui.binding;

import android.view.View;

import bindingcore.BindingBase;

/**
 * Adds nothing to BindingBase. It only passes the three constructor arguments through.
 */
public abstract class SimpleBinding extends BindingBase {

    public SimpleBinding(int mapBindingSize, View root, Object bindingComponent) {
        super(mapBindingSize, root, bindingComponent);
    }
}
