package app.ui.binding;

import android.view.View;

import app.events.BusEvents;
import bindingcore.BindingBase;

/**
 * buttonModel is set by the subclass. ElementButtonsBinding posts events only while it is
 * non-null.
 */
public abstract class ButtonGroupBinding extends BindingBase {
    public BusEvents buttonModel;

    public ButtonGroupBinding(int mapBindingSize, View root, Object bindingComponent) {
        super(mapBindingSize, root, bindingComponent);
    }
}
