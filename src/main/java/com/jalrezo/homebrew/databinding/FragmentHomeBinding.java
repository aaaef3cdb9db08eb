/*
 * Declares the binding for the fragment_home layout. It holds eight views from that layout as
 * non-null public fields, plus a bindable HomeViewModel; a subclass implements setViewModel and
 * does the view updates. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_home. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.custom_views.CustomCircularProgressView;
import com.jalrezo.homebrew.home.viewmodels.HomeViewModel;

/**
 * Callers hold this type and reach the views through its fields. Pushing model values into those
 * views is left to the subclass that implements setViewModel.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CustomCircularProgressView circularProgressView;

  @NonNull
  public final RelativeLayout fragmentHomeCenterPbContainer;

  @NonNull
  public final RelativeLayout fragmentHomeCenterStartMeasContainer;

  @NonNull
  public final RelativeLayout fragmentHomeConnectedRootLayout;

  @NonNull
  public final LinearLayout fragmentHomeNcBottomContainer;

  @NonNull
  public final ImageView fragmentHomeNcEasydensIv;

  @NonNull
  public final TextView fragmentHomeNcEasydensTv;

  @NonNull
  public final TextView fragmentHomeNcInfoTv;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments are views already located in the inflated layout, and they are stored unchanged in
   * the final fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCircularProgressView circularProgressView,
      RelativeLayout fragmentHomeCenterPbContainer,
      RelativeLayout fragmentHomeCenterStartMeasContainer,
      RelativeLayout fragmentHomeConnectedRootLayout,
      LinearLayout fragmentHomeNcBottomContainer, ImageView fragmentHomeNcEasydensIv,
      TextView fragmentHomeNcEasydensTv, TextView fragmentHomeNcInfoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressView = circularProgressView;
    this.fragmentHomeCenterPbContainer = fragmentHomeCenterPbContainer;
    this.fragmentHomeCenterStartMeasContainer = fragmentHomeCenterStartMeasContainer;
    this.fragmentHomeConnectedRootLayout = fragmentHomeConnectedRootLayout;
    this.fragmentHomeNcBottomContainer = fragmentHomeNcBottomContainer;
    this.fragmentHomeNcEasydensIv = fragmentHomeNcEasydensIv;
    this.fragmentHomeNcEasydensTv = fragmentHomeNcEasydensTv;
    this.fragmentHomeNcInfoTv = fragmentHomeNcInfoTv;
  }

  /**
   * Each subclass decides how assigning the model updates views and registers listeners.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters for the inflated view. When attachToRoot is true, root also
   * becomes the view's parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the binding so that its binding adapters can be found through it.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from fragment_home instead of inflating a new one.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
