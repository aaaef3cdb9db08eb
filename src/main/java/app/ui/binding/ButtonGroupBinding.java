/*
 * Abstract binding base that passes its constructor arguments to ViewDataBinding and holds a
 * BusEvents model that subclass click handling checks.
 */
package app.ui.binding;

import android.view.View;

import app.events.BusEvents;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonGroupBinding extends ViewDataBinding {
    public BusEvents buttonModel;

    public ButtonGroupBinding(int mapBindingSize, View root, Object bindingComponent) {
        super(bindingComponent, root, mapBindingSize);
    }
}
