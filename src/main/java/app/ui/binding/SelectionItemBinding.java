/*
 * Holds the selection sheet views: an included ListSectionBinding, the title and the scroll view.
 * One observable slot is reserved, which a subclass can use to watch the included binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SelectionItemBinding extends ViewDataBinding {
    public final ListSectionBinding formSelection;

    public final TextView title;

    public final NestedScrollView scrollView;

    public SelectionItemBinding(final DataBindingComponent bindingComponent, final View root, final ListSectionBinding formSelection, final TextView title,
            final NestedScrollView scrollView) {
        super(bindingComponent, root, 1);
        this.formSelection = formSelection;
        this.title = title;
        this.scrollView = scrollView;
    }
}
