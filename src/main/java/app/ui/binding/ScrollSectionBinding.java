package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * Scrollable section holding an included toolbar binding.
 */
public abstract class ScrollSectionBinding extends BindingBase {
    public final ListSectionBinding mToolbar;
    public final NestedScrollView mScrollView;

    public ScrollSectionBinding(BindingComponent bindingComponent, View root
         , ListSectionBinding toolbar
         , NestedScrollView scrollView
         ) {
        // One observable slot, used for the toolbar include.
        super(1, root, bindingComponent);
        this.mToolbar = toolbar;
        this.mScrollView = scrollView;
    }
}
