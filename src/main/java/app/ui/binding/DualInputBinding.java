/*
 * Abstract data binding for a layout with two included TextPairBindingBase rows and two labels,
 * all fixed at construction, plus the mutable MeasureViewModel they display. The super call
 * reserves 12 observable slots, which DualInputBindingImpl numbers 0 to 11 and uses as dirty bits;
 * setModel is left to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.project.MeasureViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualInputBinding extends ViewDataBinding {
    public final TextPairBindingBase primaryInput;
    public final TextView primaryLabel;
    public final TextPairBindingBase secondaryInput;
    public final TextView secondaryLabel;
    public MeasureViewModel model;

    public DualInputBinding(DataBindingComponent bindingComponent, View view, TextPairBindingBase primaryPair, TextView textView, TextPairBindingBase secondaryPair, TextView textView2) {
        super(bindingComponent, view, 12);
        this.primaryInput = primaryPair;
        this.primaryLabel = textView;
        this.secondaryInput = secondaryPair;
        this.secondaryLabel = textView2;
    }

    public abstract void setModel(MeasureViewModel measureViewModel);
}
