/*
 * Binds the fragment_update_easy_dens layout to an UpdateEasyDensViewModel without exposing any of
 * its views as fields, so callers reach the views through getRoot(). The inflate overloads create
 * the tree from R.layout.fragment_update_easy_dens and the bind overloads wrap an existing one,
 * all through ViewDataBinding. A concrete subclass implements setViewModel and decides how the
 * model is stored and observed.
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
import com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensViewModel;

public abstract class FragmentUpdateEasyDensBinding extends ViewDataBinding {
  @Bindable
  protected UpdateEasyDensViewModel mViewModel;

  /**
   * Takes no view arguments, only the component, the root and the observable slot count for the
   * superclass.
   */
  protected FragmentUpdateEasyDensBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable UpdateEasyDensViewModel viewModel);

  /**
   * Returns null until a concrete setViewModel stores a model in mViewModel.
   */
  @Nullable
  public UpdateEasyDensViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpdateEasyDensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateEasyDensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload with an explicit component; inflateInternal inflates this layout and
    // returns its binding.
    return ViewDataBinding.<FragmentUpdateEasyDensBinding>inflateInternal(inflater, R.layout.fragment_update_easy_dens, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateEasyDensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateEasyDensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateEasyDensBinding>inflateInternal(inflater, R.layout.fragment_update_easy_dens, null, false, component);
  }

  public static FragmentUpdateEasyDensBinding bind(@NonNull View view) {
    // Attaches to a tree already inflated from this layout, using the default component; the
    // overload below casts the superclass result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateEasyDensBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpdateEasyDensBinding)bind(component, view, R.layout.fragment_update_easy_dens);
  }
}
