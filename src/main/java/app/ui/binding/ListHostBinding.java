package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindingcore.BindingBase;
import bindingcore.BindingComponent;

/**
 * Base for a list screen with an included app bar, a RecyclerView and a container. No fields are
 * observed.
 */
public abstract class ListHostBinding extends BindingBase {
    public final AppBarBinding toolbar;

    public final RecyclerView list;

    public final LinearLayout container;

    public ListHostBinding(final BindingComponent bindingComponent, final View root, final AppBarBinding toolbar, final RecyclerView list,
            final LinearLayout container) {
        super(0, root, bindingComponent);
        this.toolbar = toolbar;
        this.list = list;
        this.container = container;
    }
}
