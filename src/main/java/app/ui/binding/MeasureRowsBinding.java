/*
 * Abstract binding base for three form-row includes (left, center, right) inside a RelativeLayout,
 * bound to a SortOptionState item through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.brewing.SortOptionState;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class MeasureRowsBinding extends ViewDataBinding
{
    public final FormRowBinding leftButton;

    public final FormRowBinding centerButton;

    public final RelativeLayout rootLayout;

    public final FormRowBinding rightButton;

    public SortOptionState item;

    public MeasureRowsBinding(DataBindingComponent component, View view, RelativeLayout rootLayout, FormRowBinding leftButton, FormRowBinding centerButton, FormRowBinding rightButton)
    {
        // Four observable slots are reserved. The constructor takes rootLayout before the three
        // buttons, an order that differs from the field declarations.
        super(component, view, 4);
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rootLayout = rootLayout;
        this.rightButton = rightButton;
    }

    public abstract void setItem(app.brewing.SortOptionState sortOptionState);
}
