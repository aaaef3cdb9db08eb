package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * A single title view with no bound variables and no observable slots.
 */
public abstract class TitleBinding extends BindingBase {
    public final TextView mTitleView;

    public TitleBinding(BindingComponent bindingComponent, View root
         , TextView titleView
         ) {
        super(0, root, bindingComponent);
        this.mTitleView = titleView;
    }
}
