/*
 * Declares the binding type for the fragment_batch_chart layout, exposing its WebView as
 * fragmentBatchCartWebview and a BatchChartViewModel variable. The static inflate and bind methods
 * all route to ViewDataBinding.inflateInternal or bind with that layout id, using
 * DataBindingUtil's default component when none is passed. setViewModel is abstract, so a subclass
 * supplies how the view model reaches the WebView.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.batches.viewmodels.BatchChartViewModel;

public abstract class FragmentBatchChartBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the mapped views and final after that.
     */
    @NonNull
    public final android.webkit.WebView fragmentBatchCartWebview;
    /**
     * Written by the subclass's setViewModel and null until one is set.
     */
    @Bindable
    protected BatchChartViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected FragmentBatchChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView fragmentBatchCartWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentBatchCartWebview = fragmentBatchCartWebview;
    }
    public abstract void setViewModel(@Nullable BatchChartViewModel viewModel);

    @Nullable
    public BatchChartViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentBatchChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBatchChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBatchChartBinding>inflateInternal(inflater, com.jalrezo.homebrew.R.layout.fragment_batch_chart, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root view is detached.
     */
    @NonNull
    public static FragmentBatchChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBatchChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBatchChartBinding>inflateInternal(inflater, com.jalrezo.homebrew.R.layout.fragment_batch_chart, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout rather than inflating a new one.
     */
    @NonNull
    public static FragmentBatchChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBatchChartBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBatchChartBinding) bind(component, view, com.jalrezo.homebrew.R.layout.fragment_batch_chart);
    }
}
