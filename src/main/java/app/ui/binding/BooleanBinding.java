package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

public abstract class BooleanBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;

    /**
     * A boxed Boolean, so null is possible and distinct from false.
     */
    public Boolean enabled;

    public BooleanBinding(r2.e_2 bindingComponent,
                          View root,
                          ImageView iconView) {
        super(0, root, bindingComponent);

        this.iconView = iconView;
    }

    public abstract void setEnabled(Boolean enabled);
}
