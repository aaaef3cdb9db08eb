/*
 * Abstract binding for a scrollable section, holding a nested toolbar binding and a
 * NestedScrollView. It reserves one observable slot, which the subclass uses to watch the toolbar
 * binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ScrollSectionBinding extends ViewDataBinding {
    public final ListSectionBinding mToolbar;
    public final NestedScrollView mScrollView;

    public ScrollSectionBinding(DataBindingComponent bindingComponent, View root
         , ListSectionBinding toolbar
         , NestedScrollView scrollView
         ) {
        super(bindingComponent, root, 1);
        this.mToolbar = toolbar;
        this.mScrollView = scrollView;
    }
}
