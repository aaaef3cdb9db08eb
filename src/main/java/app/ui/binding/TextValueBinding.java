package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import bindingcore.BindingBase;
import bindingcore.BindingComponent;

/**
 * Base for one label whose text comes from setText. It observes nothing, so 0 is passed up.
 */
public abstract class TextValueBinding extends BindingBase {
    public final TextView label;

    public String text;

    public TextValueBinding(final BindingComponent bindingComponent, final View root, final TextView label) {
        super(0, root, bindingComponent);
        this.label = label;
    }

    public abstract void setText(String text);
}
