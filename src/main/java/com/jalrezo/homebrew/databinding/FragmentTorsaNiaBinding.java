/*
 * Abstract binding for the fragment_device_diagnosis layout that holds a TorsaNiaViewModel.
 * Overloads without a component fetch the default one from DataBindingUtil and delegate, and the
 * component overloads pass that layout id to ViewDataBinding.inflateInternal or bind; subclasses
 * implement setViewModel.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.device_diagnosis.viewmodels.TorsaNiaViewModel;

public abstract class FragmentTorsaNiaBinding extends ViewDataBinding {
  @Bindable
  protected TorsaNiaViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected FragmentTorsaNiaBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(TorsaNiaViewModel viewModel);

  /**
   * Returns the stored view model, null until a subclass has set one.
   */
  public TorsaNiaViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentTorsaNiaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTorsaNiaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTorsaNiaBinding>inflateInternal(inflater, R.layout.fragment_device_diagnosis, root, attachToRoot, component);
  }

  public static FragmentTorsaNiaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTorsaNiaBinding inflate(LayoutInflater inflater, Object component) {
    // The view is built with no parent and not attached, so the caller must add the returned
    // binding's root itself.
    return ViewDataBinding.<FragmentTorsaNiaBinding>inflateInternal(inflater, R.layout.fragment_device_diagnosis, null, false, component);
  }

  public static FragmentTorsaNiaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTorsaNiaBinding bind(View view, Object component) {
    // The cast assumes the view came from fragment_device_diagnosis; the layout id is checked by
    // the base class.
    return (FragmentTorsaNiaBinding)bind(component, view, R.layout.fragment_device_diagnosis);
  }
}
