/*
 * Declares the binding type for the fragment_batch_all_recordings layout. It holds the
 * RecyclerView reference and the BatchAllRecordingsViewModel variable, and offers static inflate
 * and bind factories. Each factory routes to ViewDataBinding.inflateInternal or bind with that
 * layout id, using DataBindingUtil's default component when none is given. setViewModel is
 * abstract, so a subclass decides how the view model reaches the views.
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

import com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsViewModel;

public abstract class FragmentBatchAllRecordingsBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the mapped views and final after that.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fragmentBatchAllRecordingsRecyclerView;
    /**
     * Written by the subclass's setViewModel and null until one is set.
     */
    @Bindable
    protected BatchAllRecordingsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected FragmentBatchAllRecordingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView fragmentBatchAllRecordingsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentBatchAllRecordingsRecyclerView = fragmentBatchAllRecordingsRecyclerView;
    }
    public abstract void setViewModel(@Nullable BatchAllRecordingsViewModel viewModel);

    @Nullable
    public BatchAllRecordingsViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentBatchAllRecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBatchAllRecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBatchAllRecordingsBinding>inflateInternal(inflater, com.jalrezo.homebrew.R.layout.fragment_batch_all_recordings, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root view is detached.
     */
    @NonNull
    public static FragmentBatchAllRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBatchAllRecordingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBatchAllRecordingsBinding>inflateInternal(inflater, com.jalrezo.homebrew.R.layout.fragment_batch_all_recordings, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout rather than inflating a new one.
     */
    @NonNull
    public static FragmentBatchAllRecordingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBatchAllRecordingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBatchAllRecordingsBinding) bind(component, view, com.jalrezo.homebrew.R.layout.fragment_batch_all_recordings);
    }
}
