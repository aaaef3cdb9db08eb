/*
 * Data-binding base type for fragment_adjust_easy_dens, exposing its start and title TextViews and
 * the bound AdjustEasyDensViewModel. All static inflate and bind overloads funnel into
 * ViewDataBinding, which looks up the concrete binding class by layout id. That subclass
 * implements setViewModel, which stores mViewModel and schedules a rebind.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.easy_dens.adjust.viewmodels.AdjustEasyDensViewModel;

/**
 * Binding of the fragment_adjust_easy_dens layout; its one variable is viewModel.
 */
public abstract class FragmentAdjustEasyDensBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never replaced.
     */
    @NonNull
    public final TextView fragmentAdjustEasyDensStartTv;

    @NonNull
    public final TextView fragmentAdjustEasyDensTitleTv;

    @Bindable
    protected AdjustEasyDensViewModel mViewModel;

    /**
     * _localFieldCount counts the observables the subclass watches; the implementation passes 1,
     * for the view model.
     */
    protected FragmentAdjustEasyDensBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fragmentAdjustEasyDensStartTv
        , TextView fragmentAdjustEasyDensTitleTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentAdjustEasyDensStartTv = fragmentAdjustEasyDensStartTv;
        this.fragmentAdjustEasyDensTitleTv = fragmentAdjustEasyDensTitleTv;
    }

    public abstract void setViewModel(@Nullable AdjustEasyDensViewModel viewModel);

    /**
     * Returns null before any view model is set, and after null is set.
     */
    @Nullable
    public AdjustEasyDensViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAdjustEasyDensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdjustEasyDensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, but the inflated view joins root only if attachToRoot is
        // true.
        return ViewDataBinding.<FragmentAdjustEasyDensBinding>inflateInternal(inflater, R.layout.fragment_adjust_easy_dens, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAdjustEasyDensBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdjustEasyDensBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the root element's layout params are not applied yet.
        return ViewDataBinding.<FragmentAdjustEasyDensBinding>inflateInternal(inflater, R.layout.fragment_adjust_easy_dens, null, false, component);
    }

    public static FragmentAdjustEasyDensBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdjustEasyDensBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated fragment_adjust_easy_dens layout.
        return (FragmentAdjustEasyDensBinding)bind(component, view, R.layout.fragment_adjust_easy_dens);
    }
}
