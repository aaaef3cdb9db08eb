/*
 * Abstract binding for a list screen that exposes its RecyclerView and a LogViewModel field. The
 * super call reserves two observable slots, which ListBindingImpl fills with the view model and
 * its logs LiveData.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import log.viewmodel.LogViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    public LogViewModel mViewModel;
    public final RecyclerView mRecyclerView;

    public RecyclerBinding(DataBindingComponent bindingComponent, View root
         , RecyclerView recyclerView
         ) {
        super(bindingComponent, root, 2);
        this.mRecyclerView = recyclerView;
    }
}
