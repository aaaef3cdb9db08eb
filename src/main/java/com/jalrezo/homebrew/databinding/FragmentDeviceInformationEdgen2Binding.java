/*
 * Declares the binding for the fragment_device_information_edgen2 layout. It holds the four value
 * text views and the bound view model, and offers static ways to inflate the layout or wrap an
 * existing view. A concrete subclass supplies setViewModel and the rebinding logic, while callers
 * work only with this abstract type returned by inflate and bind.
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
import com.jalrezo.homebrew.settings.easy_dens.device_information.viewmodels.DeviceInformationEDGen2ViewModel;

public abstract class FragmentDeviceInformationEdgen2Binding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentEasyDensFirmwareValue;

  @NonNull
  public final TextView fragmentEasyDensModelValue;

  @NonNull
  public final TextView fragmentEasyDensSerialNumberValue;

  @NonNull
  public final TextView fragmentEasyDensSoftwareValue;

  @Bindable
  protected DeviceInformationEDGen2ViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected FragmentDeviceInformationEdgen2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fragmentEasyDensFirmwareValue,
      TextView fragmentEasyDensModelValue,
      TextView fragmentEasyDensSerialNumberValue,
      TextView fragmentEasyDensSoftwareValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentEasyDensFirmwareValue = fragmentEasyDensFirmwareValue;
    this.fragmentEasyDensModelValue = fragmentEasyDensModelValue;
    this.fragmentEasyDensSerialNumberValue = fragmentEasyDensSerialNumberValue;
    this.fragmentEasyDensSoftwareValue = fragmentEasyDensSoftwareValue;
  }

  public abstract void setViewModel(@Nullable DeviceInformationEDGen2ViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public DeviceInformationEDGen2ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentDeviceInformationEdgen2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInformationEdgen2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and wraps the result in the matching binding
    // subclass.
    return ViewDataBinding.<FragmentDeviceInformationEdgen2Binding>inflateInternal(inflater, R.layout.fragment_device_information_edgen2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceInformationEdgen2Binding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInformationEdgen2Binding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceInformationEdgen2Binding>inflateInternal(inflater, R.layout.fragment_device_information_edgen2, null, false, component);
  }

  public static FragmentDeviceInformationEdgen2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceInformationEdgen2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_device_information_edgen2, the layout
    // id that bind looks the binding up by.
    return (FragmentDeviceInformationEdgen2Binding)bind(component, view, R.layout.fragment_device_information_edgen2);
  }
}
