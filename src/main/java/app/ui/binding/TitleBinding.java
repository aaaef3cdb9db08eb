/*
 * Abstract binding that only exposes a title TextView; the super call reserves no observable
 * slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TitleBinding extends ViewDataBinding {
    public final TextView mTitleView;

    public TitleBinding(DataBindingComponent bindingComponent, View root
         , TextView titleView
         ) {
        super(bindingComponent, root, 0);
        this.mTitleView = titleView;
    }
}
