/*
 * Holds the dialog host views: an included ToolbarBinding, the fragment container used as the
 * navigation host, and the action bar container. The constructor argument content is stored as
 * navigation. No observable slots are reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class DialogHostBinding extends ViewDataBinding {
    public final ToolbarBinding navigation;

    public final FragmentContainerView navHost;

    public final LinearLayout actionBarContainer;

    public DialogHostBinding(final DataBindingComponent bindingComponent, final View root, final ToolbarBinding content, final FragmentContainerView navHost,
            final LinearLayout actionBarContainer) {
        super(bindingComponent, root, 0);
        this.navigation = content;
        this.navHost = navHost;
        this.actionBarContainer = actionBarContainer;
    }
}
