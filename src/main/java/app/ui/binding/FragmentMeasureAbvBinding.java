/*
 * Binds the ABV measurement screen: a container with title, value, unit, label, hint and footer
 * texts, two measurement line views, included action-button and result bindings, and an extra
 * view. Every view field is final and set in the constructor. The callback field is not final, so
 * a view model can be attached after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.customviews.views.MeasurementLineView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import measurement2.AbvMeasureViewModel;

public abstract class FragmentMeasureAbvBinding extends ViewDataBinding {
   public final ValueBaseBinding actionButton;
   public final DetailResultBinding checkView;
   public final LinearLayout container;
   public AbvMeasureViewModel callback;
   public final MeasurementLineView firstMeasurementLine;
   public final TextView footerText;
   public final ExtraView extraView;
   public final MeasurementLineView secondMeasurementLine;
   public final TextView hintText;
   public final TextView labelText;
   public final TextView titleText;
   public final TextView unitText;
   public final TextView valueText;


   public FragmentMeasureAbvBinding(DataBindingComponent component, View root, ValueBaseBinding actionButton, LinearLayout container, TextView titleText, DetailResultBinding checkView, MeasurementLineView firstMeasurementLine, MeasurementLineView secondMeasurementLine, TextView valueText, TextView unitText, TextView labelText, TextView hintText, ExtraView extraView, TextView footerText) {
      // The 12 passed here is the count of observable local fields the base class tracks for this
      // layout. The constructor's parameters come in a different order from the field
      // declarations, so match them by name.
      super(component, root, 12);
      this.actionButton = actionButton;
      this.container = container;
      this.titleText = titleText;
      this.checkView = checkView;
      this.firstMeasurementLine = firstMeasurementLine;
      this.secondMeasurementLine = secondMeasurementLine;
      this.valueText = valueText;
      this.unitText = unitText;
      this.labelText = labelText;
      this.hintText = hintText;
      this.extraView = extraView;
      this.footerText = footerText;
   }
}
