/*
 * Abstract data-binding holder for a layout with an icon, a text label and their constraint-layout
 * container, keeping a nullable statusModel variable next to the view references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.logging.LogAnalyticsState;

public abstract class IconTextBinding extends ViewDataBinding {

    @Nullable
    public LogAnalyticsState statusModel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ConstraintLayout container;

    public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
                           @NonNull ImageView icon, @NonNull TextView label,
                           @NonNull ConstraintLayout container) {
        // A local field count of one leaves one observable registration slot for a subclass.
        super(bindingComponent, view, 1);
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

}
