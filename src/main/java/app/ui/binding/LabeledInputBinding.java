/*
 * Abstract binding that holds the text, edit and container views of a labelled input row, together
 * with a MeasurementInputViewModel variable. The constructor only stores the views it is given;
 * subclasses decide how they are filled.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.measure.viewmodel2.MeasurementInputViewModel;

public abstract class LabeledInputBinding extends ViewDataBinding {

    public final TextView labelText;
    public final TextView valueText;
    public final EditText inputField;
    public final TextView unitText;
    public final TextView hintText;
    public final TextView statusText;
    public final LinearLayout actionContainer;
    public final TextView actionButton;
    /**
     * Variable slot left for a subclass to assign; nothing in this class reads it.
     */
    public MeasurementInputViewModel viewModel;

    public LabeledInputBinding(
            DataBindingComponent bindingComponent, View root,
            TextView labelText, TextView valueText,
            EditText inputField, TextView unitText,
            TextView hintText, TextView statusText,
            LinearLayout actionContainer, TextView actionButton
    ) {
        // Reserves one observable field slot, so a single observable can be registered through
        // updateRegistration at local id 0.
        super(bindingComponent, root, 1);
        this.labelText = labelText;
        this.valueText = valueText;
        this.inputField = inputField;
        this.unitText = unitText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.actionContainer = actionContainer;
        this.actionButton = actionButton;
    }
}
