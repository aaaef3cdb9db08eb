/*
 * Declares the typed binding for the fragment_premium_membership_easy_dens layout. It holds five
 * views looked up by id plus the bindable PremiumMembershipEasyDensViewModel field, whose setter a
 * concrete subclass supplies. The inflate overloads inflate this layout, and bind wraps a view
 * already inflated from it. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipEasyDensViewModel;

public abstract class FragmentPremiumMembershipEasyDensBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentHomeNcEasydensIv;

  @NonNull
  public final LinearLayout fragmentPremiumMembershipEasydensTopContainer;

  @NonNull
  public final View fragmentPremiumMembershipOrDividor1;

  @NonNull
  public final View fragmentPremiumMembershipOrDividor2;

  @NonNull
  public final TextView fragmentPremiumMembershipOrTv;

  @Bindable
  protected PremiumMembershipEasyDensViewModel mViewModel;

  /**
   * The five views arrive in parameter order from the subclass, which must match each view to its
   * parameter; they are stored without checks.
   */
  protected FragmentPremiumMembershipEasyDensBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fragmentHomeNcEasydensIv,
      LinearLayout fragmentPremiumMembershipEasydensTopContainer,
      View fragmentPremiumMembershipOrDividor1, View fragmentPremiumMembershipOrDividor2,
      TextView fragmentPremiumMembershipOrTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHomeNcEasydensIv = fragmentHomeNcEasydensIv;
    this.fragmentPremiumMembershipEasydensTopContainer = fragmentPremiumMembershipEasydensTopContainer;
    this.fragmentPremiumMembershipOrDividor1 = fragmentPremiumMembershipOrDividor1;
    this.fragmentPremiumMembershipOrDividor2 = fragmentPremiumMembershipOrDividor2;
    this.fragmentPremiumMembershipOrTv = fragmentPremiumMembershipOrTv;
  }

  public abstract void setViewModel(@Nullable PremiumMembershipEasyDensViewModel viewModel);

  @Nullable
  public PremiumMembershipEasyDensViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumMembershipEasyDensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumMembershipEasyDensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself; with true, the inflated view is added to root.
    return ViewDataBinding.<FragmentPremiumMembershipEasyDensBinding>inflateInternal(inflater, R.layout.fragment_premium_membership_easy_dens, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumMembershipEasyDensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumMembershipEasyDensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned
    // binding's root.
    return ViewDataBinding.<FragmentPremiumMembershipEasyDensBinding>inflateInternal(inflater, R.layout.fragment_premium_membership_easy_dens, null, false, component);
  }

  public static FragmentPremiumMembershipEasyDensBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumMembershipEasyDensBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the matching binding is built for the view, then casts the result
    // to this type.
    return (FragmentPremiumMembershipEasyDensBinding)bind(component, view, R.layout.fragment_premium_membership_easy_dens);
  }
}
