/*
 * Declares four choice TextViews and the ChangeStandByTimeViewModel variable of the stand-by time
 * screen. It offers static factories that inflate fragment_change_stand_by_time or wrap a view
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload ends in ViewDataBinding.bind, so the concrete binding
 * object comes from the data binding library. The view model is set through the abstract
 * setViewModel, and clicks on the four views reach it through the subclass.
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
import com.jalrezo.homebrew.settings.easy_dens.change_stand_by_time.viewmodels.ChangeStandByTimeViewModel;

/**
 * Binding of the fragment_change_stand_by_time layout; its one variable is viewModel.
 */
public abstract class FragmentChangeStandByTimeBinding extends ViewDataBinding {

    /**
     * Clicking this view makes the subclass call setStandByTime(120) on the view model, if one is
     * set.
     */
    @NonNull
    public final TextView fragmentChangeStandByTime120Tv;

    /**
     * Clicking this view makes the subclass call setStandByTime(300) on the view model, if one is
     * set.
     */
    @NonNull
    public final TextView fragmentChangeStandByTime300Tv;

    /**
     * Clicking this view makes the subclass call setStandByTime(30) on the view model, if one is
     * set.
     */
    @NonNull
    public final TextView fragmentChangeStandByTime30Tv;

    /**
     * Clicking this view makes the subclass call setStandByTime(60) on the view model, if one is
     * set.
     */
    @NonNull
    public final TextView fragmentChangeStandByTime60Tv;

    /**
     * Holds the current view model; it stays null until a subclass's setViewModel stores one.
     */
    @Bindable
    protected ChangeStandByTimeViewModel mViewModel;

    /**
     * The views arrive in the order 120, 300, 30, 60 rather than in numeric order, so arguments
     * must be matched by name.
     */
    protected FragmentChangeStandByTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fragmentChangeStandByTime120Tv
        , TextView fragmentChangeStandByTime300Tv
        , TextView fragmentChangeStandByTime30Tv
        , TextView fragmentChangeStandByTime60Tv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentChangeStandByTime120Tv = fragmentChangeStandByTime120Tv;
        this.fragmentChangeStandByTime300Tv = fragmentChangeStandByTime300Tv;
        this.fragmentChangeStandByTime30Tv = fragmentChangeStandByTime30Tv;
        this.fragmentChangeStandByTime60Tv = fragmentChangeStandByTime60Tv;
    }

    public abstract void setViewModel(@Nullable ChangeStandByTimeViewModel viewModel);

    @Nullable
    public ChangeStandByTimeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChangeStandByTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeStandByTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root or attachToRoot false, the inflated view comes back detached; component
        // is passed on to the library unchanged.
        return ViewDataBinding.<FragmentChangeStandByTimeBinding>inflateInternal(inflater, R.layout.fragment_change_stand_by_time, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeStandByTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeStandByTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FragmentChangeStandByTimeBinding>inflateInternal(inflater, R.layout.fragment_change_stand_by_time, null, false, component);
    }

    public static FragmentChangeStandByTimeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChangeStandByTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChangeStandByTimeBinding)bind(component, view, R.layout.fragment_change_stand_by_time);
    }
}
