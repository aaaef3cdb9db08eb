package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import bindingcore.BindingBase;
import bindingcore.BindingComponent;

/**
 * Base for a dialog host: an included toolbar, the navigation fragment container and the action
 * bar container. It observes nothing, so 0 is passed up.
 */
public abstract class DialogHostBinding extends BindingBase {
    public final ToolbarBinding content;

    public final FragmentContainerView navHost;

    public final LinearLayout actionBarContainer;

    public DialogHostBinding(final BindingComponent bindingComponent, final View root, final ToolbarBinding content, final FragmentContainerView navHost,
            final LinearLayout actionBarContainer) {
        super(0, root, bindingComponent);
        this.content = content;
        this.navHost = navHost;
        this.actionBarContainer = actionBarContainer;
    }
}
