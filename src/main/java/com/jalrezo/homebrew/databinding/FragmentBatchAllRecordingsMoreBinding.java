/*
 * Declares the binding type for the fragment_batch_all_recordings_more layout, holding only a
 * BatchAllRecordingsMoreViewModel variable and no view references. The static inflate and bind
 * overloads all reach ViewDataBinding.inflateInternal or bind with that layout id, with
 * DataBindingUtil's default component filled in when none is passed. setViewModel is abstract and
 * left to a subclass.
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

import com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsMoreViewModel;

public abstract class FragmentBatchAllRecordingsMoreBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and null until one is set.
     */
    @Bindable
    protected BatchAllRecordingsMoreViewModel mViewModel;

    /**
     * With no view fields to store, the constructor only hands the observed field count to the
     * base class.
     */
    protected FragmentBatchAllRecordingsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable BatchAllRecordingsMoreViewModel viewModel);

    @Nullable
    public BatchAllRecordingsMoreViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * With attachToRoot true the view joins root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentBatchAllRecordingsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBatchAllRecordingsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBatchAllRecordingsMoreBinding>inflateInternal(inflater, com.jalrezo.homebrew.R.layout.fragment_batch_all_recordings_more, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view comes back detached.
     */
    @NonNull
    public static FragmentBatchAllRecordingsMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBatchAllRecordingsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBatchAllRecordingsMoreBinding>inflateInternal(inflater, com.jalrezo.homebrew.R.layout.fragment_batch_all_recordings_more, null, false, component);
    }
    /**
     * Binds an existing view inflated from this layout instead of creating a new one.
     */
    @NonNull
    public static FragmentBatchAllRecordingsMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBatchAllRecordingsMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBatchAllRecordingsMoreBinding) bind(component, view, com.jalrezo.homebrew.R.layout.fragment_batch_all_recordings_more);
    }
}
