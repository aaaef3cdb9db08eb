/*
 * Data-binding base type for fragment_adjust_easy_dens1. It exposes the start and title TextViews
 * as final fields and holds the bound AdjustEasyDens1ViewModel. Every static inflate and bind
 * method ends in ViewDataBinding, which maps the layout id to the concrete binding class. That
 * class implements setViewModel, which stores mViewModel and schedules a rebind.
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
import com.jalrezo.homebrew.settings.easy_dens_1.adjust.viewmodels.AdjustEasyDens1ViewModel;

/**
 * Binding of the fragment_adjust_easy_dens1 layout; its one variable is viewModel.
 */
public abstract class FragmentAdjustEasyDens1Binding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from the views found in the inflated layout.
     */
    @NonNull
    public final TextView fragmentAdjustEasyDens1StartTv;

    @NonNull
    public final TextView fragmentAdjustEasyDens1TitleTv;

    @Bindable
    protected AdjustEasyDens1ViewModel mViewModel;

    /**
     * _localFieldCount is how many observables the subclass tracks; the implementation passes 1,
     * for the view model.
     */
    protected FragmentAdjustEasyDens1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fragmentAdjustEasyDens1StartTv
        , TextView fragmentAdjustEasyDens1TitleTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentAdjustEasyDens1StartTv = fragmentAdjustEasyDens1StartTv;
        this.fragmentAdjustEasyDens1TitleTv = fragmentAdjustEasyDens1TitleTv;
    }

    public abstract void setViewModel(@Nullable AdjustEasyDens1ViewModel viewModel);

    /**
     * Null until a view model is set, and null again after null is set.
     */
    @Nullable
    public AdjustEasyDens1ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAdjustEasyDens1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdjustEasyDens1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true; when it is not, root still
        // supplies the layout params.
        return ViewDataBinding.<FragmentAdjustEasyDens1Binding>inflateInternal(inflater, R.layout.fragment_adjust_easy_dens1, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAdjustEasyDens1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdjustEasyDens1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout params stay unapplied until the view is
        // added somewhere.
        return ViewDataBinding.<FragmentAdjustEasyDens1Binding>inflateInternal(inflater, R.layout.fragment_adjust_easy_dens1, null, false, component);
    }

    public static FragmentAdjustEasyDens1Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdjustEasyDens1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated fragment_adjust_easy_dens1 layout.
        return (FragmentAdjustEasyDens1Binding)bind(component, view, R.layout.fragment_adjust_easy_dens1);
    }
}
