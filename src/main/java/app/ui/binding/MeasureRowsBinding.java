package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.brewing.SortOptionState;
import databinding.BindingBase;
import databinding.BindingComponent;

public abstract class MeasureRowsBinding extends BindingBase
{
    public final FormRowBinding leftButton;

    public final FormRowBinding centerButton;

    public final RelativeLayout rootLayout;

    public final FormRowBinding rightButton;

    public SortOptionState item;

    /**
     * rootLayout comes before the three buttons here, unlike the field order. Swapping the
     * FormRowBinding arguments would not fail to compile but would mix up the buttons.
     */
    public MeasureRowsBinding(BindingComponent component, View view, RelativeLayout rootLayout, FormRowBinding leftButton, FormRowBinding centerButton, FormRowBinding rightButton)
    {
        super(4, view, component);
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rootLayout = rootLayout;
        this.rightButton = rightButton;
    }

    public abstract void setItem(app.brewing.SortOptionState sortOptionState);
}
