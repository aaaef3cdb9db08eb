package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing; passes count, root view and component straight to ViewDataBinding.
 */
public abstract class ViewBindingBase extends ViewDataBinding {

    public ViewBindingBase(int count, @NonNull View itemView, @NonNull Object component) {
        super(component, itemView, count);
    }


}
