package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import app.logging.LogAnalyticsState;

/**
 * Base for a row with an icon and a label inside a constraint layout; statusModel is the bound
 * variable.
 */
public abstract class IconTextBinding extends BindingBase {

    @Nullable
    public LogAnalyticsState statusModel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ConstraintLayout container;

    public IconTextBinding(@Nullable BindingComponent bindingComponent, @NonNull View view,
                           @NonNull ImageView icon, @NonNull TextView label,
                           @NonNull ConstraintLayout container) {
        // Reserves one observable slot for field registrations.
        super(1, view, bindingComponent);
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

}
