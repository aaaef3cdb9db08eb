/*
 * Gives typed access to the six id-bearing views of the fragment_alcohol_calulation layout and to
 * the bound AlcoholCalculationViewModel; the views are three formula labels, each paired with a
 * check ImageView. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_alcohol_calulation. That call returns the concrete binding for the
 * layout, and that subclass implements setViewModel. The overloads without a component argument
 * pass DataBindingUtil's default component.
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
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel;

/**
 * Views with ids of the alcohol formula layout, plus the bound AlcoholCalculationViewModel.
 */
public abstract class FragmentAlcoholCalulationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView fragmentAlcoholCalculationAlternativeCheckIv;

    @NonNull
    public final TextView fragmentAlcoholCalculationAlternativeTv;

    @NonNull
    public final ImageView fragmentAlcoholCalculationHanghoferCheckIv;

    @NonNull
    public final TextView fragmentAlcoholCalculationHanghoferTv;

    @NonNull
    public final ImageView fragmentAlcoholCalculationStandardCheckIv;

    @NonNull
    public final TextView fragmentAlcoholCalculationStandardTv;

    /**
     * Null until setViewModel stores a model, and getViewModel returns it as is, so callers must
     * handle null.
     */
    @Bindable
    protected AlcoholCalculationViewModel mViewModel;

    /**
     * Receives the views already located in the inflated tree; _localFieldCount tells
     * ViewDataBinding how many observable slots the subclass will register.
     */
    protected FragmentAlcoholCalulationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView fragmentAlcoholCalculationAlternativeCheckIv
        , TextView fragmentAlcoholCalculationAlternativeTv
        , ImageView fragmentAlcoholCalculationHanghoferCheckIv
        , TextView fragmentAlcoholCalculationHanghoferTv
        , ImageView fragmentAlcoholCalculationStandardCheckIv
        , TextView fragmentAlcoholCalculationStandardTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentAlcoholCalculationAlternativeCheckIv = fragmentAlcoholCalculationAlternativeCheckIv;
        this.fragmentAlcoholCalculationAlternativeTv = fragmentAlcoholCalculationAlternativeTv;
        this.fragmentAlcoholCalculationHanghoferCheckIv = fragmentAlcoholCalculationHanghoferCheckIv;
        this.fragmentAlcoholCalculationHanghoferTv = fragmentAlcoholCalculationHanghoferTv;
        this.fragmentAlcoholCalculationStandardCheckIv = fragmentAlcoholCalculationStandardCheckIv;
        this.fragmentAlcoholCalculationStandardTv = fragmentAlcoholCalculationStandardTv;
    }

    /**
     * Left to the concrete binding for this layout; the annotation permits null.
     */
    public abstract void setViewModel(@Nullable AlcoholCalculationViewModel viewModel);

    @Nullable
    public AlcoholCalculationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static FragmentAlcoholCalulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast inside inflateInternal yields this type because the layout id selects a binding
     * that extends it.
     */
    @NonNull
    @Deprecated
    public static FragmentAlcoholCalulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAlcoholCalulationBinding>inflateInternal(inflater, R.layout.fragment_alcohol_calulation, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is detached and gets no parent layout params.
     */
    @NonNull
    public static FragmentAlcoholCalulationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlcoholCalulationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAlcoholCalulationBinding>inflateInternal(inflater, R.layout.fragment_alcohol_calulation, null, false, component);
    }

    /**
     * Wraps an existing view tree of this layout, for example one a Fragment already inflated,
     * instead of inflating a new one.
     */
    public static FragmentAlcoholCalulationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlcoholCalulationBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding by layout id, so view must come from
        // fragment_alcohol_calulation for the cast to hold.
        return (FragmentAlcoholCalulationBinding)bind(component, view, R.layout.fragment_alcohol_calulation);
    }
}
