/*
 * Abstract binding around a single icon image view with a nullable enabled variable whose setter
 * subclasses implement.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

public abstract class BooleanBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;

    public Boolean enabled;

    public BooleanBinding(DataBindingComponent bindingComponent,
                          View root,
                          ImageView iconView) {
        // Zero local observable slots, so this binding registers no observable fields.
        super(bindingComponent, root, 0);

        this.iconView = iconView;
    }

    public abstract void setEnabled(Boolean enabled);
}
