/*
 * Base binding that keeps the RecyclerView of a list layout, reserves no observable slots, and is
 * extended by RecyclerViewBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBindingBase extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerViewBindingBase(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

}
