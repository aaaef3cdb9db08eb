/*
 * Declares the shared fields of the ABV detail result binding: four layout views and the
 * AbvMeasureViewModel that subclasses bind. Subclasses supply setDetail and all rebinding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import measurement2.AbvMeasureViewModel;

public abstract class DetailResultBinding extends ViewDataBinding {
    public final TextView beerStyleText;

    public final ConstraintLayout detailResultHolder;

    public final TextView titleText;

    public AbvMeasureViewModel detail;

    public DetailResultBinding(final View root, final LinearLayout measureValueContainer, final TextView beerStyleText, final TextView titleText,
            final ConstraintLayout detailResultHolder, final DataBindingComponent bindingComponent) {
        // Reserves five observable slots, the local field ids 0 to 4 that a subclass registers and
        // dispatches on in onFieldChange.
        super(bindingComponent, root, 5);
        this.beerStyleText = beerStyleText;
        this.detailResultHolder = detailResultHolder;
        this.titleText = titleText;
        this.measureValueContainer = measureValueContainer;
    }

    public final LinearLayout measureValueContainer;

    public abstract void setDetail(AbvMeasureViewModel detail);
}
