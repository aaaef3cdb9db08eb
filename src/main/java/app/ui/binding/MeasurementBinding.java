/*
 * Abstract binding for a measurement overlay that keeps a container, two MeasurementLineView
 * guides, label and value texts, two included bindings and a RecordingViewModel presenter for a
 * subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.customviews.views.MeasurementLineView;

import app.recording.RecordingViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class MeasurementBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TemperatureBindingBase selector;
    public final MeasurementLineView horizontalLine;
    public final MeasurementLineView verticalLine;
    public final TextView labelText;
    public final TextView valueText;
    /**
     * This and selector are included bindings, of types ConstraintItemBinding and
     * TemperatureBindingBase.
     */
    public final ConstraintItemBinding selectedMeasurement;
    public RecordingViewModel presenter;

    public MeasurementBinding(DataBindingComponent _bindingComponent, View root, FrameLayout container, TemperatureBindingBase selector, MeasurementLineView horizontalLine, MeasurementLineView verticalLine, TextView labelText, TextView valueText, ConstraintItemBinding selectedMeasurement) {
        // Passes 9 as the number of observable local fields the base class tracks.
        super(_bindingComponent, root, 9);
        this.container = container;
        this.selector = selector;
        this.horizontalLine = horizontalLine;
        this.verticalLine = verticalLine;
        this.labelText = labelText;
        this.valueText = valueText;
        this.selectedMeasurement = selectedMeasurement;
    }
}
