package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing to ViewDataBinding. It only passes the three constructor arguments through.
 */
public abstract class SimpleBinding extends ViewDataBinding {

    public SimpleBinding(int mapBindingSize, View root, Object bindingComponent) {
        super(bindingComponent, root, mapBindingSize);
    }
}
