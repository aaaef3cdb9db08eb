/*
 * Abstract holder for a help TextView and an included ListSectionBinding; the Impl subclass
 * supplies all invalidation and binding logic.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

public abstract class FragmentMeasurementUnitBinding extends androidx.databinding.ViewDataBinding {

    public final TextView helpText;
    /**
     * The subclass forwards invalidation, pending checks, execution and the lifecycle owner to
     * this included binding.
     */
    public final ListSectionBinding includedLayout;

    public FragmentMeasurementUnitBinding(DataBindingComponent component, View root, ListSectionBinding includedLayout
        , TextView helpText
        ) {
        // Passes 2, which matches the local field ids 0 and 1 that FragmentMeasurementUnitBindingImpl.n() dispatches.
        super(component, root, 2);
        this.includedLayout = includedLayout;
        this.helpText = helpText;
    }
}
