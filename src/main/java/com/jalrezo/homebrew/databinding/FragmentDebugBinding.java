/*
 * Exposes the seven id-bearing views of the fragment_debug layout together with the DebugViewModel
 * variable. The views are two Switch controls with their labels, a logs image and text, and a
 * battery reset text. inflate and bind produce an instance for R.layout.fragment_debug through
 * ViewDataBinding. The abstract setViewModel leaves it to the concrete subclass to observe a new
 * model and rebind the views.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.debug.viewmodels.DebugViewModel;

/**
 * Views with ids of the debug layout, plus the bound DebugViewModel.
 */
public abstract class FragmentDebugBinding extends ViewDataBinding {

    @NonNull
    public final TextView fragmentDebugBatteryResetTv;

    /**
     * Switch rather than TextView, so callers reading or setting its checked state use this field
     * directly.
     */
    @NonNull
    public final Switch fragmentDebugDetailedMeasurementSwitch;

    @NonNull
    public final TextView fragmentDebugDetailedMeasurementTv;

    @NonNull
    public final ImageView fragmentDebugLogsIv;

    @NonNull
    public final TextView fragmentDebugLogsTv;

    @NonNull
    public final Switch fragmentDebugPremiumSwitch;

    @NonNull
    public final TextView fragmentDebugPremiumTv;

    /**
     * Model last handed to setViewModel; it stays null until one is set.
     */
    @Bindable
    protected DebugViewModel mViewModel;

    /**
     * The base constructor first reserves _localFieldCount observable slots, and then the views
     * are stored. None of the view parameters is checked for null here.
     */
    protected FragmentDebugBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fragmentDebugBatteryResetTv
        , Switch fragmentDebugDetailedMeasurementSwitch
        , TextView fragmentDebugDetailedMeasurementTv
        , ImageView fragmentDebugLogsIv
        , TextView fragmentDebugLogsTv
        , Switch fragmentDebugPremiumSwitch
        , TextView fragmentDebugPremiumTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentDebugBatteryResetTv = fragmentDebugBatteryResetTv;
        this.fragmentDebugDetailedMeasurementSwitch = fragmentDebugDetailedMeasurementSwitch;
        this.fragmentDebugDetailedMeasurementTv = fragmentDebugDetailedMeasurementTv;
        this.fragmentDebugLogsIv = fragmentDebugLogsIv;
        this.fragmentDebugLogsTv = fragmentDebugLogsTv;
        this.fragmentDebugPremiumSwitch = fragmentDebugPremiumSwitch;
        this.fragmentDebugPremiumTv = fragmentDebugPremiumTv;
    }

    public abstract void setViewModel(@Nullable DebugViewModel viewModel);

    @Nullable
    public DebugViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component and otherwise behaves like the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<FragmentDebugBinding>inflateInternal(inflater, R.layout.fragment_debug, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation that uses the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until the caller adds it to one.
        return ViewDataBinding.<FragmentDebugBinding>inflateInternal(inflater, R.layout.fragment_debug, null, false, component);
    }

    public static FragmentDebugBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDebugBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_debug, because the result of the base bind call is
        // cast to this type.
        return (FragmentDebugBinding)bind(component, view, R.layout.fragment_debug);
    }
}
