package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import callbacks.PickerCallback;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import picker.ItemModel;

/**
 * Picker that inflates its items into mContainer using an item model and a callback.
 */
public abstract class PickerBinding extends ViewDataBinding {
    public List mItems;
    public ItemModel mAdapter;
    public PickerCallback mPickerCallback;
    public final LinearLayout mContainer;

    public PickerBinding(DataBindingComponent bindingComponent, View root
         , LinearLayout container
         ) {
        // No observable slots, so changes reach the view only through setVariable.
        super(bindingComponent, root, 0);
        this.mContainer = container;
    }
}
