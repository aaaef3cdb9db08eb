/*
 * Abstract binding for a layout holding one FrameLayout, with no observable slots reserved (0
 * passed to super) and no bound variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    public final FrameLayout frame;

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View view, FrameLayout frameLayout) {
        super(bindingComponent, view, 0);
        this.frame = frameLayout;
    }
}
