/*
 * Declares the binding for the fragment_info_modal layout. It exposes no views as fields, only an
 * InfoModalViewModel variable, and FragmentInfoModalBindingImpl implements setViewModel and the
 * view updates. The inflate and bind factories resolve through ViewDataBinding with
 * R.layout.fragment_info_modal. When no component is given, they use DataBindingUtil's default
 * one.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.custom_views.viewmodels.InfoModalViewModel;

public abstract class FragmentInfoModalBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setViewModel, and null before any model is set. getViewModel
   * returns it as is.
   */
  @Bindable
  protected InfoModalViewModel mViewModel;

  /**
   * Takes no view arguments, because every view the modal binds is kept in private fields of the
   * subclass.
   */
  protected FragmentInfoModalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable InfoModalViewModel viewModel);

  @Nullable
  public InfoModalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root gives layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated modal.
   */
  @NonNull
  public static FragmentInfoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoModalBinding>inflateInternal(inflater, R.layout.fragment_info_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the modal root comes back unattached.
   */
  @Deprecated
  @NonNull
  public static FragmentInfoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoModalBinding>inflateInternal(inflater, R.layout.fragment_info_modal, null, false, component);
  }

  @NonNull
  public static FragmentInfoModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an inflated fragment_info_modal layout. The cast relies on that
   * layout id mapping to this binding type.
   */
  @Deprecated
  @NonNull
  public static FragmentInfoModalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInfoModalBinding)bind(component, view, R.layout.fragment_info_modal);
  }
}
