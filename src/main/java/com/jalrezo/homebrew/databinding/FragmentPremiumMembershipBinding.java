/*
 * Declares the typed binding for the fragment_premium_membership layout. It exposes three views
 * looked up by id plus the bindable view model field, and leaves setViewModel to a concrete
 * subclass. The static inflate overloads inflate that layout and return the binding, while bind
 * wraps a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component.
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
import com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipViewModel;

public abstract class FragmentPremiumMembershipBinding extends ViewDataBinding {
  @NonNull
  public final View fragmentPremiumMembershipOrDividor1;

  @NonNull
  public final View fragmentPremiumMembershipOrDividor2;

  @NonNull
  public final TextView fragmentPremiumMembershipOrTv;

  @Bindable
  protected PremiumMembershipViewModel mViewModel;

  /**
   * The view arguments arrive in the order the subclass pulls them from its bindings array, and
   * they are stored as they are.
   */
  protected FragmentPremiumMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fragmentPremiumMembershipOrDividor1, View fragmentPremiumMembershipOrDividor2,
      TextView fragmentPremiumMembershipOrTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPremiumMembershipOrDividor1 = fragmentPremiumMembershipOrDividor1;
    this.fragmentPremiumMembershipOrDividor2 = fragmentPremiumMembershipOrDividor2;
    this.fragmentPremiumMembershipOrTv = fragmentPremiumMembershipOrTv;
  }

  public abstract void setViewModel(@Nullable PremiumMembershipViewModel viewModel);

  @Nullable
  public PremiumMembershipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumMembershipBinding>inflateInternal(inflater, R.layout.fragment_premium_membership, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned
    // binding's root to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumMembershipBinding>inflateInternal(inflater, R.layout.fragment_premium_membership, null, false, component);
  }

  public static FragmentPremiumMembershipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumMembershipBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the matching binding is built for the view, then casts the result
    // to this type.
    return (FragmentPremiumMembershipBinding)bind(component, view, R.layout.fragment_premium_membership);
  }
}
