package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import bindingcore.BindingBase;
import bindingcore.BindingComponent;
import model.ItemModel;

/**
 * Holds a label plus item and selected values set through setVariable. Nothing is observed, so 0
 * is passed up.
 */
public abstract class ItemLabelBinding extends BindingBase {
    public final TextView label;

    public Boolean selected;

    public ItemModel item;

    public ItemLabelBinding(final BindingComponent bindingComponent, final View root, final TextView label) {
        super(0, root, bindingComponent);
        this.label = label;
    }
}
