/*
 * Gives typed access to the views of the fragment_settings layout and to the SettingsViewModel
 * bound to it. The static inflate overloads build a new view tree from R.layout.fragment_settings,
 * and the bind overloads wrap a tree that already exists; both go through ViewDataBinding. A
 * concrete subclass hands each view to the constructor, so every public field is final and set
 * exactly once. The view model is kept in mViewModel and is written only by a subclass through the
 * abstract setViewModel, so getViewModel returns null until that happens.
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
import com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentSettingsAboutArrowIv;

  @NonNull
  public final ImageView fragmentSettingsAboutIconIv;

  @NonNull
  public final TextView fragmentSettingsAboutTitle;

  @NonNull
  public final ImageView fragmentSettingsAdjustmentSettingsDisconnectedIv;

  @NonNull
  public final ImageView fragmentSettingsAlcoholCalculationArrowIv;

  @NonNull
  public final TextView fragmentSettingsAlcoholCalculationTitle;

  @NonNull
  public final TextView fragmentSettingsAlcoholCalculationValue;

  @NonNull
  public final ImageView fragmentSettingsColorSchemeArrowIv;

  @NonNull
  public final TextView fragmentSettingsColorSchemeTitle;

  @NonNull
  public final TextView fragmentSettingsColorSchemeValue;

  @NonNull
  public final ImageView fragmentSettingsDmaLearnMoreIconIv;

  @NonNull
  public final TextView fragmentSettingsDmaLearnMoreTitle;

  @NonNull
  public final ImageView fragmentSettingsEasydensLearnMoreIconIv;

  @NonNull
  public final TextView fragmentSettingsEasydensLearnMoreTitle;

  @NonNull
  public final TextView fragmentSettingsEasydensValueTv;

  @NonNull
  public final ImageView fragmentSettingsEmailIconIv;

  @NonNull
  public final TextView fragmentSettingsEmailTitle;

  @NonNull
  public final ImageView fragmentSettingsFaqsArrowIv;

  @NonNull
  public final ImageView fragmentSettingsFaqsIconIv;

  @NonNull
  public final TextView fragmentSettingsFaqsTitle;

  @NonNull
  public final ImageView fragmentSettingsGetNewEasydensIconIv;

  @NonNull
  public final TextView fragmentSettingsGetNewEasydensTitle;

  @NonNull
  public final ImageView fragmentSettingsMeasureUnitArrowIv;

  @NonNull
  public final TextView fragmentSettingsMeasureUnitTitle;

  @NonNull
  public final TextView fragmentSettingsMeasureUnitValue;

  @NonNull
  public final ImageView fragmentSettingsMeasurementModeArrowIv;

  @NonNull
  public final TextView fragmentSettingsMeasurementModeTitle;

  @NonNull
  public final TextView fragmentSettingsMeasurementModeValue;

  @NonNull
  public final ImageView fragmentSettingsPrivacyPolicyArrowIv;

  @NonNull
  public final ImageView fragmentSettingsPrivacyPolicyIconIv;

  @NonNull
  public final TextView fragmentSettingsPrivacyPolicyTitle;

  @NonNull
  public final ImageView fragmentSettingsShareAppIconIv;

  @NonNull
  public final TextView fragmentSettingsShareAppTitle;

  @NonNull
  public final TextView fragmentSettingsTapToChangeTitle;

  @NonNull
  public final TextView fragmentSettingsTempUnitSwitcherCTv;

  @NonNull
  public final TextView fragmentSettingsTempUnitSwitcherFTv;

  @NonNull
  public final TextView fragmentSettingsTempUnitTitle;

  @NonNull
  public final ImageView fragmentSettingsUserGuideArrowIv;

  @NonNull
  public final ImageView fragmentSettingsUserGuideIconIv;

  @NonNull
  public final TextView fragmentSettingsUserGuideTitle;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register
   * listeners in. The view arguments arrive in the same order as the fields above and are stored
   * without any check, so the caller must pass the right view for each position.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentSettingsAboutArrowIv, ImageView fragmentSettingsAboutIconIv,
      TextView fragmentSettingsAboutTitle,
      ImageView fragmentSettingsAdjustmentSettingsDisconnectedIv,
      ImageView fragmentSettingsAlcoholCalculationArrowIv,
      TextView fragmentSettingsAlcoholCalculationTitle,
      TextView fragmentSettingsAlcoholCalculationValue,
      ImageView fragmentSettingsColorSchemeArrowIv, TextView fragmentSettingsColorSchemeTitle,
      TextView fragmentSettingsColorSchemeValue, ImageView fragmentSettingsDmaLearnMoreIconIv,
      TextView fragmentSettingsDmaLearnMoreTitle,
      ImageView fragmentSettingsEasydensLearnMoreIconIv,
      TextView fragmentSettingsEasydensLearnMoreTitle, TextView fragmentSettingsEasydensValueTv,
      ImageView fragmentSettingsEmailIconIv, TextView fragmentSettingsEmailTitle,
      ImageView fragmentSettingsFaqsArrowIv, ImageView fragmentSettingsFaqsIconIv,
      TextView fragmentSettingsFaqsTitle, ImageView fragmentSettingsGetNewEasydensIconIv,
      TextView fragmentSettingsGetNewEasydensTitle, ImageView fragmentSettingsMeasureUnitArrowIv,
      TextView fragmentSettingsMeasureUnitTitle, TextView fragmentSettingsMeasureUnitValue,
      ImageView fragmentSettingsMeasurementModeArrowIv,
      TextView fragmentSettingsMeasurementModeTitle,
      TextView fragmentSettingsMeasurementModeValue,
      ImageView fragmentSettingsPrivacyPolicyArrowIv,
      ImageView fragmentSettingsPrivacyPolicyIconIv, TextView fragmentSettingsPrivacyPolicyTitle,
      ImageView fragmentSettingsShareAppIconIv, TextView fragmentSettingsShareAppTitle,
      TextView fragmentSettingsTapToChangeTitle, TextView fragmentSettingsTempUnitSwitcherCTv,
      TextView fragmentSettingsTempUnitSwitcherFTv, TextView fragmentSettingsTempUnitTitle,
      ImageView fragmentSettingsUserGuideArrowIv, ImageView fragmentSettingsUserGuideIconIv,
      TextView fragmentSettingsUserGuideTitle) {
    // Passes the component, root and slot count up first, as Java requires; after that the fields
    // are filled one to one from the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSettingsAboutArrowIv = fragmentSettingsAboutArrowIv;
    this.fragmentSettingsAboutIconIv = fragmentSettingsAboutIconIv;
    this.fragmentSettingsAboutTitle = fragmentSettingsAboutTitle;
    this.fragmentSettingsAdjustmentSettingsDisconnectedIv = fragmentSettingsAdjustmentSettingsDisconnectedIv;
    this.fragmentSettingsAlcoholCalculationArrowIv = fragmentSettingsAlcoholCalculationArrowIv;
    this.fragmentSettingsAlcoholCalculationTitle = fragmentSettingsAlcoholCalculationTitle;
    this.fragmentSettingsAlcoholCalculationValue = fragmentSettingsAlcoholCalculationValue;
    this.fragmentSettingsColorSchemeArrowIv = fragmentSettingsColorSchemeArrowIv;
    this.fragmentSettingsColorSchemeTitle = fragmentSettingsColorSchemeTitle;
    this.fragmentSettingsColorSchemeValue = fragmentSettingsColorSchemeValue;
    this.fragmentSettingsDmaLearnMoreIconIv = fragmentSettingsDmaLearnMoreIconIv;
    this.fragmentSettingsDmaLearnMoreTitle = fragmentSettingsDmaLearnMoreTitle;
    this.fragmentSettingsEasydensLearnMoreIconIv = fragmentSettingsEasydensLearnMoreIconIv;
    this.fragmentSettingsEasydensLearnMoreTitle = fragmentSettingsEasydensLearnMoreTitle;
    this.fragmentSettingsEasydensValueTv = fragmentSettingsEasydensValueTv;
    this.fragmentSettingsEmailIconIv = fragmentSettingsEmailIconIv;
    this.fragmentSettingsEmailTitle = fragmentSettingsEmailTitle;
    this.fragmentSettingsFaqsArrowIv = fragmentSettingsFaqsArrowIv;
    this.fragmentSettingsFaqsIconIv = fragmentSettingsFaqsIconIv;
    this.fragmentSettingsFaqsTitle = fragmentSettingsFaqsTitle;
    this.fragmentSettingsGetNewEasydensIconIv = fragmentSettingsGetNewEasydensIconIv;
    this.fragmentSettingsGetNewEasydensTitle = fragmentSettingsGetNewEasydensTitle;
    this.fragmentSettingsMeasureUnitArrowIv = fragmentSettingsMeasureUnitArrowIv;
    this.fragmentSettingsMeasureUnitTitle = fragmentSettingsMeasureUnitTitle;
    this.fragmentSettingsMeasureUnitValue = fragmentSettingsMeasureUnitValue;
    this.fragmentSettingsMeasurementModeArrowIv = fragmentSettingsMeasurementModeArrowIv;
    this.fragmentSettingsMeasurementModeTitle = fragmentSettingsMeasurementModeTitle;
    this.fragmentSettingsMeasurementModeValue = fragmentSettingsMeasurementModeValue;
    this.fragmentSettingsPrivacyPolicyArrowIv = fragmentSettingsPrivacyPolicyArrowIv;
    this.fragmentSettingsPrivacyPolicyIconIv = fragmentSettingsPrivacyPolicyIconIv;
    this.fragmentSettingsPrivacyPolicyTitle = fragmentSettingsPrivacyPolicyTitle;
    this.fragmentSettingsShareAppIconIv = fragmentSettingsShareAppIconIv;
    this.fragmentSettingsShareAppTitle = fragmentSettingsShareAppTitle;
    this.fragmentSettingsTapToChangeTitle = fragmentSettingsTapToChangeTitle;
    this.fragmentSettingsTempUnitSwitcherCTv = fragmentSettingsTempUnitSwitcherCTv;
    this.fragmentSettingsTempUnitSwitcherFTv = fragmentSettingsTempUnitSwitcherFTv;
    this.fragmentSettingsTempUnitTitle = fragmentSettingsTempUnitTitle;
    this.fragmentSettingsUserGuideArrowIv = fragmentSettingsUserGuideArrowIv;
    this.fragmentSettingsUserGuideIconIv = fragmentSettingsUserGuideIconIv;
    this.fragmentSettingsUserGuideTitle = fragmentSettingsUserGuideTitle;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  /**
   * Returns whatever is stored in mViewModel, or null if nothing has been set yet.
   */
  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil. root supplies layout params and, when
   * attachToRoot is true, is also the parent the new view is added to, following the usual
   * LayoutInflater rules.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It takes an explicit binding component and hands everything to
   * inflateInternal, which inflates the layout and returns the matching binding typed as this
   * class.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached; the caller adds getRoot() where it is needed.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so this is a standalone inflate that uses the
    // given component.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_settings instead of inflating a new
   * one, using the default component.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is given R.layout.fragment_settings and returns a general
    // ViewDataBinding, so the result is cast. Unlike the inflate overloads, this method carries no
    // @NonNull.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
