/*
 * Binds the fragment_new_easy_dens_discount layout to a NewEasyDensDiscountViewModel. It exposes
 * one ImageView and one TextView as final fields and holds the view model in mViewModel. The
 * static inflate and bind factories hand the layout id to ViewDataBinding, and a subclass supplies
 * setViewModel.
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
import com.jalrezo.homebrew.custom_views.viewmodels.NewEasyDensDiscountViewModel;

public abstract class FragmentNewEasyDensDiscountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentHomeNcEasydensIv;

  @NonNull
  public final TextView textView;

  @Bindable
  protected NewEasyDensDiscountViewModel mViewModel;

  /**
   * Stores the two views located by the subclass and passes _localFieldCount to ViewDataBinding
   * unchanged.
   */
  protected FragmentNewEasyDensDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fragmentHomeNcEasydensIv, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHomeNcEasydensIv = fragmentHomeNcEasydensIv;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable NewEasyDensDiscountViewModel viewModel);

  /**
   * Null until a subclass stores a view model through setViewModel.
   */
  @Nullable
  public NewEasyDensDiscountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the view to root, which then must be non-null; the other inflate
   * overloads pass root null and false.
   */
  @NonNull
  public static FragmentNewEasyDensDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewEasyDensDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewEasyDensDiscountBinding>inflateInternal(inflater, R.layout.fragment_new_easy_dens_discount, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewEasyDensDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewEasyDensDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewEasyDensDiscountBinding>inflateInternal(inflater, R.layout.fragment_new_easy_dens_discount, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout with the default component.
   */
  public static FragmentNewEasyDensDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewEasyDensDiscountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewEasyDensDiscountBinding)bind(component, view, R.layout.fragment_new_easy_dens_discount);
  }
}
