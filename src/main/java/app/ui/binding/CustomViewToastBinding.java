/*
 * Abstract binding for a toast view with a title and a subtitle text view. Subclasses render the
 * DetailItem given to setItem, and no observable slots are reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.ui.toast.DetailItem;

public abstract class CustomViewToastBinding extends ViewDataBinding {
    public static final int NO_FLAG = 0;
    /**
     * May be null; the implementation then blanks both texts and hides the subtitle.
     */
    public DetailItem mItem;
    public final TextView mSubtitleView;
    public final TextView mTitleView;

    public CustomViewToastBinding(DataBindingComponent bindingComponent, View root
         , TextView subtitleView
         , TextView titleView
         ) {
        super(bindingComponent, root, 0);
        this.mSubtitleView = subtitleView;
        this.mTitleView = titleView;
    }

    public abstract void setItem(DetailItem Item);
}
