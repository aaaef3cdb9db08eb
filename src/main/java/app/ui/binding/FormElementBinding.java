/*
 * Base binding for a selectable form row. It holds five views, three nullable state fields and
 * their abstract setters, which FormStandardElementBinding implements.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.formselection.FormSelectionItem;

public abstract class FormElementBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the observable slot count, so no slots are reserved for
     * observable registrations.
     */
    public final static int defaultState = 0;
    // views
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView proBadgeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;

    // state
    @Nullable
    public Boolean proBadgeHidden;
    @Nullable
    public FormSelectionItem formElement;
    @Nullable
    public Boolean trailingVisible;

    /**
     * Argument order differs from field order: the second ImageView is the arrow, the second
     * TextView is the pro badge and the third TextView is the subtitle.
     */
    public FormElementBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3) {
        super(bindingComponent, root, defaultState);
        this.iconView = imageView;
        this.titleView = textView;
        this.arrowView = imageView2;
        this.proBadgeView = textView2;
        this.subtitleView = textView3;
    }

    public abstract void setTrailingVisible(@Nullable Boolean trailingVisible);

    public abstract void setProBadgeHidden(@Nullable Boolean proBadgeHidden);

    public abstract void setFormElement(@Nullable FormSelectionItem formElement);
}
