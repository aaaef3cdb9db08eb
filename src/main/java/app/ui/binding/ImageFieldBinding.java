/*
 * Abstract data-binding holder for a layout with a single image view, keeping nullable icon, text
 * and fraction variables whose abstract setters subclasses implement.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ImageFieldBinding extends ViewDataBinding {

    public @Nullable Drawable icon;

    public @Nullable String text;

    public @Nullable Float fraction;

    @NonNull
    public final ImageView imageView;

    public ImageFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
                             @NonNull ImageView imageView) {
        // Zero local fields, so none of the three variables is observed through a registration
        // slot here.
        super(bindingComponent, view, 0);
        this.imageView = imageView;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setFraction(@Nullable Float fraction);

}
