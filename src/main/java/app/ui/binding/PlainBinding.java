package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with no bound variables; passes its arguments straight to ViewDataBinding.
 */
public abstract class PlainBinding extends ViewDataBinding {
    public PlainBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
