package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_compose_view: the root is the ComposeView that a BaseComposeFragment fills.
 */
public abstract class ComposeFragmentBinding extends ViewDataBinding {
    public final ComposeView composeView;

    protected ComposeFragmentBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
    }
}
