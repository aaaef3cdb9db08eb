package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import measurement2.AbvMeasureViewModel;

/**
 * Base for the start card included in the ABV measure screen (layout_measure_abv_start); the
 * including binding hands it the screen's view model.
 */
public abstract class ExtraView extends ViewDataBinding {

    public ExtraView(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(AbvMeasureViewModel viewModel);
}
