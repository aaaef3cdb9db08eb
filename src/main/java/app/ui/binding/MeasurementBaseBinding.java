/*
 * Abstract binding for the measurement screen. It holds the header and child included bindings,
 * the root coordinator, the content layout, a trailing view, title and subtitle texts, and the
 * MeasureViewModel that the implementation binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.project.MeasureViewModel;

public abstract class MeasurementBaseBinding
    extends ViewDataBinding
{
    /**
     * The implementation forwards the model to this binding and to childBinding, and runs both
     * after its own pass.
     */
    public final DualInputBinding headerBinding;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout contentLayout;
    public final MeasurementLineBinding childBinding;
    public final View trailingView;
    public final TextView titleView;
    public final TextView subtitleView;


    /**
     * May be null; every read in the implementation checks for null before using the model's
     * flows.
     */
    public MeasureViewModel viewModel;
    public MeasurementBaseBinding( DataBindingComponent bindingComponent, View root, DualInputBinding headerBinding, CoordinatorLayout rootLayout, LinearLayout contentLayout, MeasurementLineBinding childBinding, View trailingView, TextView titleView, TextView subtitleView )
    {
        // Reserves 8 local observable slots; FragmentMeasurementBindingImpl registers ids 0 through 7.
        super( bindingComponent, root, 8 );
        this.headerBinding = headerBinding;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.childBinding = childBinding;
        this.trailingView = trailingView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
