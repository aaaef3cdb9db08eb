/*
 * Abstract row binding that keeps the icon, text and indicator views of a row layout, plus a
 * CounterState model for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.state2.CounterState;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ImageRowBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView checkIcon;
    public final ImageView arrowIcon;
    public final TextView subtitleView;
    public final RelativeLayout rowContainer;
    public final TextView valueView;
    /**
     * Model the row is bound from. Nothing here assigns it, so it stays null until a subclass or
     * caller sets it.
     */
    public CounterState rootModel;

    public ImageRowBinding(DataBindingComponent _bindingComponent, View root, ImageView iconView, TextView titleView, ImageView checkIcon, ImageView arrowIcon, TextView subtitleView, RelativeLayout rowContainer, TextView valueView) {
        // Passes 2 as the count of observable local fields the base class tracks.
        super(_bindingComponent, root, 2);
        this.iconView = iconView;
        this.titleView = titleView;
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.subtitleView = subtitleView;
        this.rowContainer = rowContainer;
        this.valueView = valueView;
    }
}
