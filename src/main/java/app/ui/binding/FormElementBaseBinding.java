/*
 * Abstract base for form screens made of four included result rows, two custom form buttons and a
 * linear layout container, plus a SimpleTextState model that subclasses read when binding. All
 * view references are fixed at construction, and after that only the model can change.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrezo.masterapp.customviews.customsection.CustomFormElementButton;
import app.viewmodel2.SimpleTextState;

public abstract class FormElementBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Not final: a subclass's setVariable() replaces it at run time.
     */
    public SimpleTextState model;
    public final ResultBindingBase firstItem;
    public final ResultBindingBase secondItem;
    public final ResultBindingBase thirdItem;
    public final ResultBindingBase fourthItem;
    public final CustomFormElementButton firstButton;
    public final LinearLayout container;
    public final CustomFormElementButton secondButton;

    public FormElementBaseBinding(DataBindingComponent component,
                                  View root,
                                  ResultBindingBase firstItem,
                                  ResultBindingBase secondItem,
                                  ResultBindingBase thirdItem,
                                  ResultBindingBase fourthItem,
                                  CustomFormElementButton firstButton,
                                  LinearLayout container,
                                  CustomFormElementButton secondButton) {
        // Seven local observable slots, the field ids 0 to 6 that
        // DeviceDetailBinding.onFieldChange() handles.
        super(component, root, 7);

        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.firstButton = firstButton;
        this.container = container;
        this.secondButton = secondButton;
    }
}
