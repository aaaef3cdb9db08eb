/*
 * Abstract binding holding leading and trailing included bindings, each as an AnimationBindingBase
 * and a CheckableIconBinding, plus an AbvMeasureViewModel variable that subclasses bind through
 * setValue.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import measurement2.AbvMeasureViewModel;

public abstract class ValueBaseBinding
    extends ViewDataBinding
{
    public final AnimationBindingBase mLeadingBinding;
    public final CheckableIconBinding mLeadingView;
    public final AnimationBindingBase mTrailingBinding;
    public final CheckableIconBinding mTrailingView;


    public AbvMeasureViewModel value;
    public ValueBaseBinding( DataBindingComponent bindingComponent, View root, AnimationBindingBase leadingBinding, CheckableIconBinding leadingView, AnimationBindingBase trailingBinding, CheckableIconBinding trailingView )
    {
        // Reserves eleven local observable slots for subclasses to register their observables in.
        super( bindingComponent, root, 11 );
        this.mLeadingBinding = leadingBinding;
        this.mLeadingView = leadingView;
        this.mTrailingBinding = trailingBinding;
        this.mTrailingView = trailingView;
    }
    public abstract void setValue( AbvMeasureViewModel value );

}
