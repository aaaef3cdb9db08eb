package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import databinding.BindingBase;

/**
 * Adds nothing; passes count, root view and component straight to BindingBase.
 */
public abstract class ViewBindingBase extends BindingBase {

    public ViewBindingBase(int count, @NonNull View itemView, @NonNull Object component) {
        super(count, itemView, component);
    }


}
