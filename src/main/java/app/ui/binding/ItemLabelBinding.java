/*
 * Base binding for one label item: the label view plus the ItemModel and selected flag that
 * subclasses read when binding. No observable slots are reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import model.ItemModel;

public abstract class ItemLabelBinding extends ViewDataBinding {
    public final TextView label;

    public Boolean selected;

    public ItemModel item;

    public ItemLabelBinding(final DataBindingComponent bindingComponent, final View root, final TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
