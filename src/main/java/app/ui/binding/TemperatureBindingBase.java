package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.extract.ReadingBase;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the title and subtitle views for a reading row. Subclasses bind mDataModel and
 * mHighlighted.
 */
public abstract class TemperatureBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VISIBILITY = 0;
  public ReadingBase mDataModel;
  public Boolean mHighlighted;
  public final TextView titleView;
  public final TextView subtitleView;

  public TemperatureBindingBase(DataBindingComponent bindingComponent, View root
    , TextView titleView, TextView subtitleView
  ) {
    // Zero local fields: nothing is observed, so changes reach the row only through setters.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setDataModel(ReadingBase dataModel);

  /** The result feedback text shown in the title view, set by the screen that includes the row. */
  public abstract void setFeedback(String feedback);
}
