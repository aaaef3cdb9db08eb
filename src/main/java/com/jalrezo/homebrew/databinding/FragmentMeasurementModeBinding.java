/*
 * Binds the fragment_measurement_mode layout to a MeasurementModeViewModel. It exposes two check
 * ImageViews and two TextViews from that layout as final fields, and holds the view model in
 * mViewModel. Callers get an instance only through the static inflate or bind factories, which
 * hand the layout to ViewDataBinding. setViewModel is left abstract so that
 * FragmentMeasurementModeBindingImpl can register observers and schedule a rebind.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.measurement_mode.viewmodels.MeasurementModeViewModel;

public abstract class FragmentMeasurementModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentMeasurementModeContinuousCheckIv;

  @NonNull
  public final TextView fragmentMeasurementModeContinuousTv;

  @NonNull
  public final ImageView fragmentMeasurementModeQuickCheckIv;

  @NonNull
  public final TextView fragmentMeasurementModeQuickTv;

  /**
   * The subclass writes this in setViewModel. It is null until a view model is set, which
   * getViewModel then reports.
   */
  @Bindable
  protected MeasurementModeViewModel mViewModel;

  /**
   * Stores views the subclass has already located. _localFieldCount tells ViewDataBinding how many
   * observable slots to track; the subclass passes 3.
   */
  protected FragmentMeasurementModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentMeasurementModeContinuousCheckIv, TextView fragmentMeasurementModeContinuousTv,
      ImageView fragmentMeasurementModeQuickCheckIv, TextView fragmentMeasurementModeQuickTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMeasurementModeContinuousCheckIv = fragmentMeasurementModeContinuousCheckIv;
    this.fragmentMeasurementModeContinuousTv = fragmentMeasurementModeContinuousTv;
    this.fragmentMeasurementModeQuickCheckIv = fragmentMeasurementModeQuickCheckIv;
    this.fragmentMeasurementModeQuickTv = fragmentMeasurementModeQuickTv;
  }

  public abstract void setViewModel(@Nullable MeasurementModeViewModel viewModel);

  @Nullable
  public MeasurementModeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the new view is added to root,
   * so root must then be non-null.
   */
  @NonNull
  public static FragmentMeasurementModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both public inflate overloads end in ViewDataBinding.inflateInternal, which inflates
   * fragment_measurement_mode.
   */
  @NonNull
  @Deprecated
  public static FragmentMeasurementModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasurementModeBinding>inflateInternal(inflater, R.layout.fragment_measurement_mode, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view's layout parameters are not resolved against any container
   * and the view is left unattached.
   */
  @NonNull
  public static FragmentMeasurementModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasurementModeBinding>inflateInternal(inflater, R.layout.fragment_measurement_mode, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMeasurementModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasurementModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMeasurementModeBinding)bind(component, view, R.layout.fragment_measurement_mode);
  }
}
