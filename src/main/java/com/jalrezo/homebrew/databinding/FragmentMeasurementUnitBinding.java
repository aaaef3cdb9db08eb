/*
 * Binds the fragment_measurement_unit layout to a MeasurementUnitViewModel. It exposes nineteen
 * final view fields, eight ImageViews and eleven TextViews, and holds the view model in
 * mViewModel. Instances come only from the static inflate or bind factories, which pass the layout
 * id to ViewDataBinding and return the binding it creates. A subclass supplies setViewModel and
 * fills every view field through the protected constructor.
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
import com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel;

public abstract class FragmentMeasurementUnitBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is set once in the constructor and never reassigned; callers
   * read it directly.
   */
  @NonNull
  public final ImageView fragmentMeasurementUnitAlcVolumeCheckIv;

  @NonNull
  public final ImageView fragmentMeasurementUnitAlcVolumeDmaCheckIv;

  @NonNull
  public final TextView fragmentMeasurementUnitAlcVolumeTv;

  @NonNull
  public final ImageView fragmentMeasurementUnitAlcWeightCheckIv;

  @NonNull
  public final TextView fragmentMeasurementUnitAlcWeightTv;

  @NonNull
  public final TextView fragmentMeasurementUnitAlcoholTv;

  @NonNull
  public final TextView fragmentMeasurementUnitBeerTv;

  @NonNull
  public final ImageView fragmentMeasurementUnitBrixCheckIv;

  @NonNull
  public final TextView fragmentMeasurementUnitBrixTv;

  @NonNull
  public final ImageView fragmentMeasurementUnitDensityCheckIv;

  @NonNull
  public final TextView fragmentMeasurementUnitDensityTv;

  @NonNull
  public final ImageView fragmentMeasurementUnitPlatoCheckIv;

  @NonNull
  public final TextView fragmentMeasurementUnitPlatoTv;

  @NonNull
  public final ImageView fragmentMeasurementUnitSgBeerCoeffCheckIv;

  @NonNull
  public final TextView fragmentMeasurementUnitSgBeerCoeffTv;

  @NonNull
  public final ImageView fragmentMeasurementUnitSgCurrentTempCheckIv;

  @NonNull
  public final TextView fragmentMeasurementUnitSgCurrentTempTv;

  @NonNull
  public final TextView fragmentMeasurementUnitSugarTv;

  @NonNull
  public final TextView fragmentMeasurementUnitVolumeDmaTv;

  /**
   * The subclass stores the view model here; getViewModel returns it, or null before any set.
   */
  @Bindable
  protected MeasurementUnitViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names. Adjacent parameters often share a
   * type, so swapping two still compiles but wires the wrong view. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentMeasurementUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentMeasurementUnitAlcVolumeCheckIv,
      ImageView fragmentMeasurementUnitAlcVolumeDmaCheckIv,
      TextView fragmentMeasurementUnitAlcVolumeTv,
      ImageView fragmentMeasurementUnitAlcWeightCheckIv,
      TextView fragmentMeasurementUnitAlcWeightTv, TextView fragmentMeasurementUnitAlcoholTv,
      TextView fragmentMeasurementUnitBeerTv, ImageView fragmentMeasurementUnitBrixCheckIv,
      TextView fragmentMeasurementUnitBrixTv, ImageView fragmentMeasurementUnitDensityCheckIv,
      TextView fragmentMeasurementUnitDensityTv, ImageView fragmentMeasurementUnitPlatoCheckIv,
      TextView fragmentMeasurementUnitPlatoTv, ImageView fragmentMeasurementUnitSgBeerCoeffCheckIv,
      TextView fragmentMeasurementUnitSgBeerCoeffTv,
      ImageView fragmentMeasurementUnitSgCurrentTempCheckIv,
      TextView fragmentMeasurementUnitSgCurrentTempTv, TextView fragmentMeasurementUnitSugarTv,
      TextView fragmentMeasurementUnitVolumeDmaTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMeasurementUnitAlcVolumeCheckIv = fragmentMeasurementUnitAlcVolumeCheckIv;
    this.fragmentMeasurementUnitAlcVolumeDmaCheckIv = fragmentMeasurementUnitAlcVolumeDmaCheckIv;
    this.fragmentMeasurementUnitAlcVolumeTv = fragmentMeasurementUnitAlcVolumeTv;
    this.fragmentMeasurementUnitAlcWeightCheckIv = fragmentMeasurementUnitAlcWeightCheckIv;
    this.fragmentMeasurementUnitAlcWeightTv = fragmentMeasurementUnitAlcWeightTv;
    this.fragmentMeasurementUnitAlcoholTv = fragmentMeasurementUnitAlcoholTv;
    this.fragmentMeasurementUnitBeerTv = fragmentMeasurementUnitBeerTv;
    this.fragmentMeasurementUnitBrixCheckIv = fragmentMeasurementUnitBrixCheckIv;
    this.fragmentMeasurementUnitBrixTv = fragmentMeasurementUnitBrixTv;
    this.fragmentMeasurementUnitDensityCheckIv = fragmentMeasurementUnitDensityCheckIv;
    this.fragmentMeasurementUnitDensityTv = fragmentMeasurementUnitDensityTv;
    this.fragmentMeasurementUnitPlatoCheckIv = fragmentMeasurementUnitPlatoCheckIv;
    this.fragmentMeasurementUnitPlatoTv = fragmentMeasurementUnitPlatoTv;
    this.fragmentMeasurementUnitSgBeerCoeffCheckIv = fragmentMeasurementUnitSgBeerCoeffCheckIv;
    this.fragmentMeasurementUnitSgBeerCoeffTv = fragmentMeasurementUnitSgBeerCoeffTv;
    this.fragmentMeasurementUnitSgCurrentTempCheckIv = fragmentMeasurementUnitSgCurrentTempCheckIv;
    this.fragmentMeasurementUnitSgCurrentTempTv = fragmentMeasurementUnitSgCurrentTempTv;
    this.fragmentMeasurementUnitSugarTv = fragmentMeasurementUnitSugarTv;
    this.fragmentMeasurementUnitVolumeDmaTv = fragmentMeasurementUnitVolumeDmaTv;
  }

  /**
   * Left to the subclass, which must write mViewModel for getViewModel to report the value.
   */
  public abstract void setViewModel(@Nullable MeasurementUnitViewModel viewModel);

  @Nullable
  public MeasurementUnitViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default DataBindingComponent. When attachToRoot is true, root must be
   * non-null and receives the inflated view.
   */
  @NonNull
  public static FragmentMeasurementUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component. The other inflate overloads funnel into this one
   * or the two-argument form, both calling inflateInternal with fragment_measurement_unit.
   */
  @NonNull
  @Deprecated
  public static FragmentMeasurementUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasurementUnitBinding>inflateInternal(inflater, R.layout.fragment_measurement_unit, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root's layout parameters are not resolved and the view is
   * returned unattached.
   */
  @NonNull
  public static FragmentMeasurementUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasurementUnitBinding>inflateInternal(inflater, R.layout.fragment_measurement_unit, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one, using the default
   * component.
   */
  public static FragmentMeasurementUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasurementUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_measurement_unit.
    return (FragmentMeasurementUnitBinding)bind(component, view, R.layout.fragment_measurement_unit);
  }
}
