/*
 * Declares the binding for the fragment_easy_dens1 layout: the image and text views it exposes as
 * final fields and the EasyDens1ViewModel it binds. Callers obtain it through the static inflate
 * and bind methods. These hand the layout resource to ViewDataBinding and return a concrete
 * subclass that implements setViewModel and the rebinding. The view fields are set once in the
 * constructor and never change, while the view model changes only through setViewModel.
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
import com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel;

public abstract class FragmentEasyDens1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView easyDens1ChangeNameArrowIv;

  @NonNull
  public final ImageView fragmentEasyDens1AdjustArrowIv;

  @NonNull
  public final TextView fragmentEasyDens1AdjustTitle;

  @NonNull
  public final TextView fragmentEasyDens1BatteryTv;

  @NonNull
  public final TextView fragmentEasyDens1BatteryValue;

  @NonNull
  public final TextView fragmentEasyDens1ChangeNameTv;

  @NonNull
  public final TextView fragmentEasyDens1ChangeNameValue;

  @NonNull
  public final TextView fragmentEasyDens1DisconnectTitle;

  @NonNull
  public final TextView fragmentEasyDens1ResetTitle;

  @NonNull
  public final ImageView fragmentEasyDensTorsaNiaArrowIv;

  @NonNull
  public final TextView fragmentEasyDensTorsaNiaTitle;

  @NonNull
  public final ImageView fragmentEasyDensDeviceInfoArrowIv;

  @NonNull
  public final TextView fragmentEasyDensDeviceInfoTitle;

  @NonNull
  public final ImageView fragmentHomeNcEasydens1Iv;

  /**
   * Null until setViewModel is called on the concrete binding; getViewModel returns it as it is.
   */
  @Bindable
  protected EasyDens1ViewModel mViewModel;

  /**
   * The views arrive already looked up from the inflated layout, so every field is assigned here.
   * _localFieldCount sizes the observable slots in the base class.
   */
  protected FragmentEasyDens1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView easyDens1ChangeNameArrowIv, ImageView fragmentEasyDens1AdjustArrowIv,
      TextView fragmentEasyDens1AdjustTitle, TextView fragmentEasyDens1BatteryTv,
      TextView fragmentEasyDens1BatteryValue, TextView fragmentEasyDens1ChangeNameTv,
      TextView fragmentEasyDens1ChangeNameValue, TextView fragmentEasyDens1DisconnectTitle,
      TextView fragmentEasyDens1ResetTitle, ImageView fragmentEasyDensTorsaNiaArrowIv,
      TextView fragmentEasyDensTorsaNiaTitle, ImageView fragmentEasyDensDeviceInfoArrowIv,
      TextView fragmentEasyDensDeviceInfoTitle, ImageView fragmentHomeNcEasydens1Iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.easyDens1ChangeNameArrowIv = easyDens1ChangeNameArrowIv;
    this.fragmentEasyDens1AdjustArrowIv = fragmentEasyDens1AdjustArrowIv;
    this.fragmentEasyDens1AdjustTitle = fragmentEasyDens1AdjustTitle;
    this.fragmentEasyDens1BatteryTv = fragmentEasyDens1BatteryTv;
    this.fragmentEasyDens1BatteryValue = fragmentEasyDens1BatteryValue;
    this.fragmentEasyDens1ChangeNameTv = fragmentEasyDens1ChangeNameTv;
    this.fragmentEasyDens1ChangeNameValue = fragmentEasyDens1ChangeNameValue;
    this.fragmentEasyDens1DisconnectTitle = fragmentEasyDens1DisconnectTitle;
    this.fragmentEasyDens1ResetTitle = fragmentEasyDens1ResetTitle;
    this.fragmentEasyDensTorsaNiaArrowIv = fragmentEasyDensTorsaNiaArrowIv;
    this.fragmentEasyDensTorsaNiaTitle = fragmentEasyDensTorsaNiaTitle;
    this.fragmentEasyDensDeviceInfoArrowIv = fragmentEasyDensDeviceInfoArrowIv;
    this.fragmentEasyDensDeviceInfoTitle = fragmentEasyDensDeviceInfoTitle;
    this.fragmentHomeNcEasydens1Iv = fragmentHomeNcEasydens1Iv;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mViewModel and schedules a
   * rebind of the views.
   */
  public abstract void setViewModel(@Nullable EasyDens1ViewModel viewModel);

  @Nullable
  public EasyDens1ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEasyDens1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyDens1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parent-less variant below, both with the
    // fragment_easy_dens1 resource.
    return ViewDataBinding.<FragmentEasyDens1Binding>inflateInternal(inflater, R.layout.fragment_easy_dens1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEasyDens1Binding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyDens1Binding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEasyDens1Binding>inflateInternal(inflater, R.layout.fragment_easy_dens1, null, false, component);
  }

  public static FragmentEasyDens1Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEasyDens1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_easy_dens1, since bind looks the binding up
    // by that layout id.
    return (FragmentEasyDens1Binding)bind(component, view, R.layout.fragment_easy_dens1);
  }
}
