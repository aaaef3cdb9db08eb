/*
 * Abstract binding holding a LinearLayout container and the three variables a picker subclass
 * renders into it: the item list, an ItemModel adapter and a Function1 callback. No observable
 * slots are reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import model.ItemModel;

public abstract class PickerBinding extends ViewDataBinding {
    public List mItems;
    public ItemModel mAdapter;
    public Function1 mPickerCallback;
    public final LinearLayout mContainer;

    public PickerBinding(DataBindingComponent bindingComponent, View root
         , LinearLayout container
         ) {
        super(bindingComponent, root, 0);
        this.mContainer = container;
    }
}
