package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;

/**
 * Base for layouts with an included loading button and an included loading indicator.
 */
public abstract class LoadingBinding extends BindingBase {

    @NonNull
    public final LoadingButtonState continueButton;

    @NonNull
    public final IndicatorState loadingIndicator;

    public LoadingBinding(@Nullable BindingComponent bindingComponent, @NonNull View view,
                          @NonNull LoadingButtonState continueButton,
                          @NonNull IndicatorState loadingIndicator) {
        // Reserves four observable slots; DevicesListBinding's onFieldChange uses slots 0 to 3.
        super(4, view, bindingComponent);
        this.continueButton = continueButton;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * DevicesListBinding.executeBindings reads this, and there its value is cast to Resource.
     */
    public @Nullable LiveData lifecycleOwner;

}
