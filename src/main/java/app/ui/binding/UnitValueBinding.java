/*
 * Base binding for a unit row: two text views plus six plain variables, namely value, symbol,
 * name, plural form and the primary and enabled flags. No observable slots are reserved;
 * subclasses store the variables and choose which views they feed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class UnitValueBinding extends ViewDataBinding {
    public Boolean isPrimary;

    public Boolean isEnabled;

    public String unitValue;

    public final TextView titleView;

    public String unitName;

    public final TextView subtitleView;

    public String unitSymbol;

    public String unitPlural;

    public UnitValueBinding(final DataBindingComponent bindingComponent, final View root, final TextView titleView, final TextView subtitleView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
