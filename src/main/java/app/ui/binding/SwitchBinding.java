/*
 * Abstract data-binding holder for a row with start and end form-row bindings around a
 * measure-rows toggle, keeping a nullable flag and a nullable sort-option value that the abstract
 * setters are declared for.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.brewing.SortOptionState;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SwitchBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public @Nullable Boolean flag;

    public @Nullable SortOptionState value;

    @NonNull
    public final FormRowBinding startButton;

    @NonNull
    public final FormRowBinding endButton;

    @NonNull
    public final MeasureRowsBinding toggle;

    @NonNull
    public final RelativeLayout row;

    public SwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
                         @NonNull FormRowBinding startButton, @NonNull RelativeLayout row,
                         @NonNull MeasureRowsBinding toggle, @NonNull FormRowBinding endButton) {
        // Four local fields are reserved for observable registrations in a subclass.
        super(bindingComponent, view, 4);
        // The constructor takes row before toggle and endButton last, which differs from the field
        // order, so arguments must follow this signature.
        this.startButton = startButton;
        this.row = row;
        this.toggle = toggle;
        this.endButton = endButton;
    }

    public abstract void setValue(@Nullable SortOptionState value);

    public abstract void setFlag(@Nullable Boolean flag);

}
