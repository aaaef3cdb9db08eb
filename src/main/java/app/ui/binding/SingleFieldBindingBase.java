/*
 * Abstract binding base that keeps one included ListSectionBinding, fixed at construction, and
 * reports a single local observable field slot to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

public abstract class SingleFieldBindingBase extends androidx.databinding.ViewDataBinding {

    public final ListSectionBinding includedLayout;

    public SingleFieldBindingBase(DataBindingComponent component, View root, ListSectionBinding includedLayout
        ) {
        // Passes 1, one less than FragmentMeasurementUnitBinding, which also holds helpText.
        super(component, root, 1);
        this.includedLayout = includedLayout;
    }
}
