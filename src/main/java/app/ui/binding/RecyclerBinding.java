package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;
import databinding.BindingComponent;
import log.viewmodel.LogViewModel;

/**
 * List screen bound to a LogViewModel.
 */
public abstract class RecyclerBinding extends BindingBase {
    public LogViewModel mViewModel;
    public final RecyclerView mRecyclerView;

    public RecyclerBinding(BindingComponent bindingComponent, View root
         , RecyclerView recyclerView
         ) {
        // Two slots: 0 for the view model and 1 for its logs, as ListBindingImpl registers them.
        super(2, root, bindingComponent);
        this.mRecyclerView = recyclerView;
    }
}
