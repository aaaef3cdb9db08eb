/*
 * Abstract binding for an item row: a RelativeLayout with title and subtitle TextViews fixed at
 * construction, plus a mutable ItemViewModel. The super call reserves five observable slots,
 * numbered 0 to 4 by ItemDetailBindingImpl, which also implements setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.devices2.ItemViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public static final int ROOT_KIND;
    public ItemViewModel item;
    public final RelativeLayout layout;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        ROOT_KIND = 0;
    }

    public ItemDetailBinding(DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        super(bindingComponent, view, 5);
        this.layout = relativeLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setItem(ItemViewModel itemViewModel);
}
