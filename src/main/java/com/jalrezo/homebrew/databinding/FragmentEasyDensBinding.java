/*
 * Exposes the binding for the fragment_easy_dens layout: final references to its named text and
 * image views, the bound EasyDensViewModel, and static factories. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already
 * exists. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * setViewModel is abstract, so a concrete subclass does the observing and the view updates, while
 * this constructor only stores the views it is given.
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
import com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel;

/**
 * Abstract so that callers hold this type while a concrete subclass supplies setViewModel and the
 * binding logic.
 */
public abstract class FragmentEasyDensBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView easyDensChangeNameArrowIv;

  @NonNull
  public final ImageView fragmentEasyDensAdjustArrowIv;

  @NonNull
  public final TextView fragmentEasyDensAdjustTitle;

  @NonNull
  public final TextView fragmentEasyDensBatteryTv;

  @NonNull
  public final TextView fragmentEasyDensBatteryValue;

  @NonNull
  public final ImageView fragmentEasyDensChangeLedArrowIv;

  @NonNull
  public final TextView fragmentEasyDensChangeLedTitle;

  @NonNull
  public final TextView fragmentEasyDensChangeLedValue;

  @NonNull
  public final TextView fragmentEasyDensChangeNameTv;

  @NonNull
  public final TextView fragmentEasyDensChangeNameValue;

  @NonNull
  public final ImageView fragmentEasyDensChangeSbtArrowIv;

  @NonNull
  public final TextView fragmentEasyDensChangeSbtTitle;

  @NonNull
  public final TextView fragmentEasyDensChangeSbtValue;

  @NonNull
  public final ImageView fragmentEasyDensTorsaNiaArrowIv;

  @NonNull
  public final TextView fragmentEasyDensTorsaNiaTitle;

  @NonNull
  public final ImageView fragmentEasyDensDeviceInfoArrowIv;

  @NonNull
  public final TextView fragmentEasyDensDeviceInfoTitle;

  @NonNull
  public final TextView fragmentEasyDensDisconnectTitle;

  @NonNull
  public final TextView fragmentEasyDensResetTitle;

  @NonNull
  public final ImageView fragmentEasyDensUpdateArrowIv;

  @NonNull
  public final TextView fragmentEasyDensUpdateTitle;

  @NonNull
  public final ImageView fragmentHomeNcEasydensIv;

  @Bindable
  protected EasyDensViewModel mViewModel;

  /**
   * The subclass must pass views in exactly this parameter order. Many neighbouring parameters
   * share a type, so a swap would compile but point a field at the wrong view. _localFieldCount
   * tells the base class how many observable slots the subclass will register.
   */
  protected FragmentEasyDensBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView easyDensChangeNameArrowIv, ImageView fragmentEasyDensAdjustArrowIv,
      TextView fragmentEasyDensAdjustTitle, TextView fragmentEasyDensBatteryTv,
      TextView fragmentEasyDensBatteryValue, ImageView fragmentEasyDensChangeLedArrowIv,
      TextView fragmentEasyDensChangeLedTitle, TextView fragmentEasyDensChangeLedValue,
      TextView fragmentEasyDensChangeNameTv, TextView fragmentEasyDensChangeNameValue,
      ImageView fragmentEasyDensChangeSbtArrowIv, TextView fragmentEasyDensChangeSbtTitle,
      TextView fragmentEasyDensChangeSbtValue, ImageView fragmentEasyDensTorsaNiaArrowIv,
      TextView fragmentEasyDensTorsaNiaTitle, ImageView fragmentEasyDensDeviceInfoArrowIv,
      TextView fragmentEasyDensDeviceInfoTitle, TextView fragmentEasyDensDisconnectTitle,
      TextView fragmentEasyDensResetTitle, ImageView fragmentEasyDensUpdateArrowIv,
      TextView fragmentEasyDensUpdateTitle, ImageView fragmentHomeNcEasydensIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.easyDensChangeNameArrowIv = easyDensChangeNameArrowIv;
    this.fragmentEasyDensAdjustArrowIv = fragmentEasyDensAdjustArrowIv;
    this.fragmentEasyDensAdjustTitle = fragmentEasyDensAdjustTitle;
    this.fragmentEasyDensBatteryTv = fragmentEasyDensBatteryTv;
    this.fragmentEasyDensBatteryValue = fragmentEasyDensBatteryValue;
    this.fragmentEasyDensChangeLedArrowIv = fragmentEasyDensChangeLedArrowIv;
    this.fragmentEasyDensChangeLedTitle = fragmentEasyDensChangeLedTitle;
    this.fragmentEasyDensChangeLedValue = fragmentEasyDensChangeLedValue;
    this.fragmentEasyDensChangeNameTv = fragmentEasyDensChangeNameTv;
    this.fragmentEasyDensChangeNameValue = fragmentEasyDensChangeNameValue;
    this.fragmentEasyDensChangeSbtArrowIv = fragmentEasyDensChangeSbtArrowIv;
    this.fragmentEasyDensChangeSbtTitle = fragmentEasyDensChangeSbtTitle;
    this.fragmentEasyDensChangeSbtValue = fragmentEasyDensChangeSbtValue;
    this.fragmentEasyDensTorsaNiaArrowIv = fragmentEasyDensTorsaNiaArrowIv;
    this.fragmentEasyDensTorsaNiaTitle = fragmentEasyDensTorsaNiaTitle;
    this.fragmentEasyDensDeviceInfoArrowIv = fragmentEasyDensDeviceInfoArrowIv;
    this.fragmentEasyDensDeviceInfoTitle = fragmentEasyDensDeviceInfoTitle;
    this.fragmentEasyDensDisconnectTitle = fragmentEasyDensDisconnectTitle;
    this.fragmentEasyDensResetTitle = fragmentEasyDensResetTitle;
    this.fragmentEasyDensUpdateArrowIv = fragmentEasyDensUpdateArrowIv;
    this.fragmentEasyDensUpdateTitle = fragmentEasyDensUpdateTitle;
    this.fragmentHomeNcEasydensIv = fragmentHomeNcEasydensIv;
  }

  public abstract void setViewModel(@Nullable EasyDensViewModel viewModel);

  @Nullable
  public EasyDensViewModel getViewModel() {
    // Returns the value that setViewModel last stored, which is null until one is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentEasyDensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the LayoutInflater meaning: when it is true and root is not null, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyDensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated overloads route through this one with the default component.
    return ViewDataBinding.<FragmentEasyDensBinding>inflateInternal(inflater, R.layout.fragment_easy_dens, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEasyDensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyDensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the view is created detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentEasyDensBinding>inflateInternal(inflater, R.layout.fragment_easy_dens, null, false, component);
  }

  public static FragmentEasyDensBinding bind(@NonNull View view) {
    // Wraps a view that already holds the fragment_easy_dens layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEasyDensBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which relies on the view having been inflated from
    // R.layout.fragment_easy_dens.
    return (FragmentEasyDensBinding)bind(component, view, R.layout.fragment_easy_dens);
  }
}
