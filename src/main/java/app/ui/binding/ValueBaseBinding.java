package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import measurement2.AbvMeasureViewModel;

/**
 * Base with a leading and a trailing pair, each made of an animation binding and a checkable icon
 * binding.
 */
public abstract class ValueBaseBinding
    extends ViewDataBinding
{
    public final AnimationBindingBase leadingBinding;
    public final CheckableIconBinding leadingView;
    public final AnimationBindingBase trailingBinding;
    public final CheckableIconBinding trailingView;


    public AbvMeasureViewModel value;
    public ValueBaseBinding( DataBindingComponent bindingComponent, View root, AnimationBindingBase leadingBinding, CheckableIconBinding leadingView, AnimationBindingBase trailingBinding, CheckableIconBinding trailingView )
    {
        // Reserves 11 local observable slots for subclasses.
        super( bindingComponent, root, 11 );
        this.leadingBinding = leadingBinding;
        this.leadingView = leadingView;
        this.trailingBinding = trailingBinding;
        this.trailingView = trailingView;
    }
    public abstract void setValue( AbvMeasureViewModel value );

}
