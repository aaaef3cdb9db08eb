/*
 * Holds the list host views: an included AppBarBinding, the RecyclerView and the surrounding
 * container. No observable slots or bound variables are declared, so subclasses only track their
 * rebind flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ListHostBinding extends ViewDataBinding {
    public final AppBarBinding toolbar;

    public final RecyclerView list;

    public final LinearLayout container;

    public ListHostBinding(final DataBindingComponent bindingComponent, final View root, final AppBarBinding toolbar, final RecyclerView list,
            final LinearLayout container) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.list = list;
        this.container = container;
    }
}
