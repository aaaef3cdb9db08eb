package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * May be null, because RecyclerViewBinding passes a nullable view here.
     */
    public final RecyclerView recyclerView;

    public RecyclerViewBindingBase(r2.e_2 bindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }

}
