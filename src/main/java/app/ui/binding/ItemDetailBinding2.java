package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingBase;
import databinding.BindingComponent;
import detail.DetailItem;

/**
 * Title and subtitle views bound from one DetailItem.
 */
public abstract class ItemDetailBinding2 extends BindingBase {
    public static final int NO_FLAG = 0;
    public DetailItem mItem;
    public final TextView mSubtitleView;
    public final TextView mTitleView;

    public ItemDetailBinding2(BindingComponent bindingComponent, View root
         , TextView subtitleView
         , TextView titleView
         ) {
        // No observable slots: the item is read on each bind and is not observed.
        super(0, root, bindingComponent);
        this.mSubtitleView = subtitleView;
        this.mTitleView = titleView;
    }

    public abstract void setItem(DetailItem Item);
}
