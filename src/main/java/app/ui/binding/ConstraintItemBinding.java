/*
 * Declares the views and nullable state of a row laid out in a ConstraintLayout, and leaves the
 * six state setters to a subclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.MeasurementUnit;

public abstract class ConstraintItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    // state
    @Nullable
    public String secondaryText;
    @Nullable
    public Boolean enabled;
    @Nullable
    public String tertiaryText;
    @Nullable
    public Boolean visible;
    @Nullable
    public MeasurementUnit status;
    @Nullable
    public String primaryText;

    /**
     * The fifth argument becomes the root ConstraintLayout, and the two TextViews become the title
     * and value views in that order. The 0 passed to ViewDataBinding reserves no slots for
     * observable registrations.
     */
    public ConstraintItemBinding(
            View root,
            LinearLayout containerLayout,
            TextView textView,
            TextView textView2,
            ConstraintLayout constraintLayout,
            DataBindingComponent rootComponent
    ) {
        super(rootComponent, root, 0);
        this.rootLayout = constraintLayout;
        this.containerLayout = containerLayout;
        this.titleView = textView;
        this.valueView = textView2;
    }

    /**
     * Each public state field has a matching abstract setter, so assigning a field directly skips
     * whatever the subclass setter does.
     */
    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setStatus(@Nullable MeasurementUnit status);

    public abstract void setTertiaryText(@Nullable String tertiaryText);
}
