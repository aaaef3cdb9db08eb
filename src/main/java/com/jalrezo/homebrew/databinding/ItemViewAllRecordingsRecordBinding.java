/*
 * Abstract binding for one row of the all-recordings list. It exposes the eight views of
 * item_view_all_recordings_record as final fields, which the subclass fills through the protected
 * constructor. It also keeps the bindable row view model that the subclass sets. The static
 * inflate and bind overloads create a binding for that layout or attach one to an existing view.
 * The forms without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * forms, which call ViewDataBinding.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsItemViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemViewAllRecordingsRecordBinding extends ViewDataBinding {
  /**
   * Root row container; the subclass paints its background from the view model's background color
   * and never hides it.
   */
  @NonNull
  public final LinearLayout itemViewAllRecordingsRecord;

  /**
   * Visible only while the view model's edit mode is on; it contains the check-state views that
   * the subclass shows or hides.
   */
  @NonNull
  public final RelativeLayout itemViewAllRecordingsRecordCheckboxContainer;

  /**
   * The text views below receive, in field order, the view model's abv value, date, temperature
   * value, temperature unit, measurement unit and measurement value strings.
   */
  @NonNull
  public final TextView itemViewAllRecordingsRecordRecordingsAbvTv;

  @NonNull
  public final TextView itemViewAllRecordingsRecordRecordingsDateTv;

  @NonNull
  public final TextView itemViewAllRecordingsRecordRecordingsTempTv;

  @NonNull
  public final TextView itemViewAllRecordingsRecordRecordingsTempUnitTv;

  @NonNull
  public final TextView itemViewAllRecordingsRecordRecordingsUnitTv;

  @NonNull
  public final TextView itemViewAllRecordingsRecordRecordingsValueTv;

  /**
   * Row view model, null until setViewModel runs; the subclass reads it both while binding and
   * when the row's click target is tapped.
   */
  @Bindable
  protected BatchAllRecordingsItemViewModel mViewModel;

  /**
   * The view arguments must come from the layout's binding slots in this order; each is stored in
   * the matching final field and never reassigned.
   */
  protected ItemViewAllRecordingsRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemViewAllRecordingsRecord,
      RelativeLayout itemViewAllRecordingsRecordCheckboxContainer,
      TextView itemViewAllRecordingsRecordRecordingsAbvTv,
      TextView itemViewAllRecordingsRecordRecordingsDateTv,
      TextView itemViewAllRecordingsRecordRecordingsTempTv,
      TextView itemViewAllRecordingsRecordRecordingsTempUnitTv,
      TextView itemViewAllRecordingsRecordRecordingsUnitTv,
      TextView itemViewAllRecordingsRecordRecordingsValueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemViewAllRecordingsRecord = itemViewAllRecordingsRecord;
    this.itemViewAllRecordingsRecordCheckboxContainer = itemViewAllRecordingsRecordCheckboxContainer;
    this.itemViewAllRecordingsRecordRecordingsAbvTv = itemViewAllRecordingsRecordRecordingsAbvTv;
    this.itemViewAllRecordingsRecordRecordingsDateTv = itemViewAllRecordingsRecordRecordingsDateTv;
    this.itemViewAllRecordingsRecordRecordingsTempTv = itemViewAllRecordingsRecordRecordingsTempTv;
    this.itemViewAllRecordingsRecordRecordingsTempUnitTv = itemViewAllRecordingsRecordRecordingsTempUnitTv;
    this.itemViewAllRecordingsRecordRecordingsUnitTv = itemViewAllRecordingsRecordRecordingsUnitTv;
    this.itemViewAllRecordingsRecordRecordingsValueTv = itemViewAllRecordingsRecordRecordingsValueTv;
  }

  /**
   * The subclass implements this: it observes the model and each of its observable fields and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BatchAllRecordingsItemViewModel viewModel);

  @Nullable
  public BatchAllRecordingsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemViewAllRecordingsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemViewAllRecordingsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<ItemViewAllRecordingsRecordBinding>inflateInternal(inflater, R.layout.item_view_all_recordings_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewAllRecordingsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemViewAllRecordingsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives a detached row, so no parent layout parameters are applied to its root.
    return ViewDataBinding.<ItemViewAllRecordingsRecordBinding>inflateInternal(inflater, R.layout.item_view_all_recordings_record, null, false, component);
  }

  @NonNull
  public static ItemViewAllRecordingsRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  @NonNull
  public static ItemViewAllRecordingsRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_view_all_recordings_record layout; bind looks
    // up the binding for that layout id and the result is cast to this type.
    return (ItemViewAllRecordingsRecordBinding)bind(component, view, R.layout.item_view_all_recordings_record);
  }
}
