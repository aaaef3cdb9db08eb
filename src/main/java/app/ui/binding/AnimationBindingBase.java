/*
 * Abstract data binding base for an animated icon layout. It holds a container view, an animation
 * image and a border image, plus the background, connected and action values whose setters each
 * subclass implements. It declares zero local observable fields to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public abstract class AnimationBindingBase extends androidx.databinding.ViewDataBinding {

    public Drawable background;
    public Boolean connectedFlag;
    public Boolean actionFlag;
    public final View container;
    public final ImageView animationView;
    public final ImageView borderView;

    public AnimationBindingBase(DataBindingComponent component, View root, View container
        , ImageView animationView
        , ImageView borderView
        ) {
        super(component, root, 0);
        this.container = container;
        this.animationView = animationView;
        this.borderView = borderView;
    }

    public abstract void setBackground(Drawable value);

    public abstract void setConnected(Boolean value);

    public abstract void setActionFlag(Boolean value);
}
