/*
 * Abstract base for layouts that include a continue-button binding and a loading-indicator
 * binding, keeping both and a nullable LiveData field that subclasses such as DevicesListBinding
 * read.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LoadingBinding extends ViewDataBinding {

    @NonNull
    public final LoadingStatusBinding continueButton;

    @NonNull
    public final LayoutLoadingIndicatorBinding loadingIndicator;

    public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
                          @NonNull LoadingStatusBinding continueButton,
                          @NonNull LayoutLoadingIndicatorBinding loadingIndicator) {
        // Four local fields, matching the four registration slots DevicesListBinding uses.
        super(bindingComponent, view, 4);
        this.continueButton = continueButton;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Despite its name this holds a LiveData, not a LifecycleOwner.
     */
    public @Nullable LiveData lifecycleOwner;

}
