/*
 * Abstract base holding the nullable form state that FormElementsBinding reads, with a constructor
 * that takes the local field count first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;
import app.form.FormState;

public abstract class ViewModelBinding extends ViewDataBinding {
    public @Nullable FormState viewModel;

    public ViewModelBinding(int fieldCount, @NonNull View view,
            @Nullable Object bindingComponent) {
        // The arguments are reordered for the framework constructor, which expects the binding
        // component, the root view and then the field count.
        super(bindingComponent, view, fieldCount);
    }
}
