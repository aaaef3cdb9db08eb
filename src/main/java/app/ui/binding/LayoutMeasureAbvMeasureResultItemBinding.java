/*
 * Abstract binding for one result row: two text views, plus a ReadingBase item and a nullable
 * highlighted flag that subclasses read when binding. It reserves no observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.extract.ReadingBase;

public abstract class LayoutMeasureAbvMeasureResultItemBinding
    extends ViewDataBinding
{
    public final TextView primaryText;
    public final TextView secondaryText;

    public ReadingBase item;
    public Boolean highlighted;
    public LayoutMeasureAbvMeasureResultItemBinding( DataBindingComponent bindingComponent, View root, TextView primaryText, TextView secondaryText )
    {
        super( bindingComponent, root, 0 );
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
