/*
 * Abstract binding for a measurement row: a MeasurementLineView, a LinearLayout container, start
 * and end labels and a divider view, all fixed at construction, plus the mutable MeasureViewModel
 * that setModel implementations store. Four observable slots are reserved through the super call
 * for observables an implementation registers from that model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.project.MeasureViewModel;
import com.jalrezo.masterapp.customviews.views.MeasurementLineView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MeasurementLineBinding extends ViewDataBinding {
    public final MeasurementLineView lineView;
    public final LinearLayout container;
    public final TextView startLabel;
    public final TextView endLabel;
    public final View divider;
    public MeasureViewModel measureModel;

    public MeasurementLineBinding(DataBindingComponent bindingComponent, View view, MeasurementLineView measurementLineView, LinearLayout linearLayout, TextView textView, TextView textView2, View view2) {
        super(bindingComponent, view, 4);
        this.lineView = measurementLineView;
        this.container = linearLayout;
        this.startLabel = textView;
        this.endLabel = textView2;
        this.divider = view2;
    }

    public abstract void setModel(MeasureViewModel measureViewModel);
}
