/*
 * Base binding for the device information layout: it holds four text views, named for firmware,
 * model, serial number and software values, and a bindable view model. The static inflate and bind
 * overloads build an instance from the layout resource or attach one to existing views. A concrete
 * subclass implements setViewModel and pushes the view model's values into those views.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.easy_dens_1.device_information.viewmodels.DeviceInformationEDGen1ViewModel;

public abstract class FragmentDeviceInformationEdgen1Binding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentEasyDens1FirmwareValue;

  @NonNull
  public final TextView fragmentEasyDens1ModelValue;

  @NonNull
  public final TextView fragmentEasyDens1SerialNumberValue;

  @NonNull
  public final TextView fragmentEasyDens1SoftwareValue;

  /**
   * Stays null until a view model is set, and getViewModel returns it unchanged.
   */
  @Bindable
  protected DeviceInformationEDGen1ViewModel mViewModel;

  /**
   * Receives views that were already found in the inflated layout. _localFieldCount is passed to
   * ViewDataBinding as the number of observable fields the subclass can register.
   */
  protected FragmentDeviceInformationEdgen1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fragmentEasyDens1FirmwareValue,
      TextView fragmentEasyDens1ModelValue, TextView fragmentEasyDens1SerialNumberValue,
      TextView fragmentEasyDens1SoftwareValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentEasyDens1FirmwareValue = fragmentEasyDens1FirmwareValue;
    this.fragmentEasyDens1ModelValue = fragmentEasyDens1ModelValue;
    this.fragmentEasyDens1SerialNumberValue = fragmentEasyDens1SerialNumberValue;
    this.fragmentEasyDens1SoftwareValue = fragmentEasyDens1SoftwareValue;
  }

  /**
   * Left abstract: the generated subclass stores the model, registers it and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DeviceInformationEDGen1ViewModel viewModel);

  @Nullable
  public DeviceInformationEDGen1ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeviceInformationEdgen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInformationEdgen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the device information layout under the given root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentDeviceInformationEdgen1Binding>inflateInternal(inflater, R.layout.fragment_device_information_edgen1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceInformationEdgen1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInformationEdgen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached.
    return ViewDataBinding.<FragmentDeviceInformationEdgen1Binding>inflateInternal(inflater, R.layout.fragment_device_information_edgen1, null, false, component);
  }

  public static FragmentDeviceInformationEdgen1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceInformationEdgen1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to views that already exist; the cast holds only when the view comes from the device
    // information layout.
    return (FragmentDeviceInformationEdgen1Binding)bind(component, view, R.layout.fragment_device_information_edgen1);
  }
}
