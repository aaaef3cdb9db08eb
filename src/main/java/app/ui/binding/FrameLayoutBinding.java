package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import r2.e_2;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that holds a single FrameLayout and no model variable.
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {
    public final FrameLayout frame;

    public FrameLayoutBinding(e_2 bindingComponent, View view, FrameLayout frameLayout) {
        super(0, view, bindingComponent);
        this.frame = frameLayout;
    }
}
