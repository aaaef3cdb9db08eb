/*
 * Exposes the four views of the fragment_temperature_unit layout, a check ImageView and a label
 * TextView for each of Celsius and Fahrenheit, together with the TemperatureViewModel they are
 * bound to. The inflate overloads build the tree and the bind overloads attach to an existing one,
 * both through ViewDataBinding. The concrete FragmentTemperatureUnitBindingImpl passes the views
 * into the constructor and implements setViewModel, which stores the model in mViewModel and
 * watches its two checked flags.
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
import com.jalrezo.homebrew.settings.temperature_unit.viewmodels.TemperatureViewModel;

public abstract class FragmentTemperatureUnitBinding extends ViewDataBinding {
  /**
   * In the concrete class only the two check images get visibility bindings; the two TextViews are
   * found by id alone.
   */
  @NonNull
  public final ImageView fragmentTemperatureUnitCelsiusCheckIv;

  @NonNull
  public final TextView fragmentTemperatureUnitCelsiusTv;

  @NonNull
  public final ImageView fragmentTemperatureUnitFahrenheitCheckIv;

  @NonNull
  public final TextView fragmentTemperatureUnitFahrenheitTv;

  /**
   * Protected so FragmentTemperatureUnitBindingImpl.setViewModel can store the model it registers;
   * the field is null until then.
   */
  @Bindable
  protected TemperatureViewModel mViewModel;

  /**
   * The concrete class passes 3 for _localFieldCount: one slot for each checked flag and one for
   * the view model itself.
   */
  protected FragmentTemperatureUnitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fragmentTemperatureUnitCelsiusCheckIv,
      TextView fragmentTemperatureUnitCelsiusTv,
      ImageView fragmentTemperatureUnitFahrenheitCheckIv,
      TextView fragmentTemperatureUnitFahrenheitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentTemperatureUnitCelsiusCheckIv = fragmentTemperatureUnitCelsiusCheckIv;
    this.fragmentTemperatureUnitCelsiusTv = fragmentTemperatureUnitCelsiusTv;
    this.fragmentTemperatureUnitFahrenheitCheckIv = fragmentTemperatureUnitFahrenheitCheckIv;
    this.fragmentTemperatureUnitFahrenheitTv = fragmentTemperatureUnitFahrenheitTv;
  }

  /**
   * The implementation registers the model for change callbacks before storing it, and null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable TemperatureViewModel viewModel);

  @Nullable
  public TemperatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTemperatureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemperatureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component. inflateInternal inflates
    // R.layout.fragment_temperature_unit and returns its binding.
    return ViewDataBinding.<FragmentTemperatureUnitBinding>inflateInternal(inflater, R.layout.fragment_temperature_unit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemperatureUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemperatureUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTemperatureUnitBinding>inflateInternal(inflater, R.layout.fragment_temperature_unit, null, false, component);
  }

  public static FragmentTemperatureUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemperatureUnitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass result is a general ViewDataBinding tied to this layout id, so it is cast to
    // this type.
    return (FragmentTemperatureUnitBinding)bind(component, view, R.layout.fragment_temperature_unit);
  }
}
