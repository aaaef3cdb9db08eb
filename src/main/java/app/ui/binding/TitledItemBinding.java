/*
 * Abstract binding for a layout with one title text view, carrying an ItemModel and a selected
 * flag as variables; the superclass reserves no observable field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.ItemModel;

public abstract class TitledItemBinding extends ViewDataBinding {

    public final TextView titleView;
    public ItemModel item;
    public Boolean selected;

    public TitledItemBinding(DataBindingComponent bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }
}
