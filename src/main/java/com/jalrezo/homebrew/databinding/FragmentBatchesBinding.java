/*
 * Exposes the add TextView and the RecyclerView of the fragment_batches layout as fields, and
 * holds the BatchesViewModel that a concrete subclass pushes into them. An instance comes either
 * from inflating the layout through an inflate overload or from attaching to an already inflated
 * root through bind. Each overload without a component argument forwards DataBindingUtil's default
 * component to the overload that takes one. setViewModel is abstract so the subclass can mark what
 * must be rebound when the model changes.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.batches.viewmodels.BatchesViewModel;

/**
 * Binding of the fragment_batches layout; its one variable is viewModel.
 */
public abstract class FragmentBatchesBinding extends ViewDataBinding {

    @NonNull
    public final TextView fragmentBatchesAddTv;

    @NonNull
    public final RecyclerView fragmentBatchesRecyclerView;

    /**
     * Stays null until setViewModel runs; getViewModel and the subclass's binding pass and click
     * handler read it.
     */
    @Bindable
    protected BatchesViewModel mViewModel;

    protected FragmentBatchesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fragmentBatchesAddTv
        , RecyclerView fragmentBatchesRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentBatchesAddTv = fragmentBatchesAddTv;
        this.fragmentBatchesRecyclerView = fragmentBatchesRecyclerView;
    }

    public abstract void setViewModel(@Nullable BatchesViewModel viewModel);

    @Nullable
    public BatchesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_batches and returns the binding made for it; with attachToRoot false,
        // root only supplies layout parameters and the view is not added to it.
        return ViewDataBinding.<FragmentBatchesBinding>inflateInternal(inflater, R.layout.fragment_batches, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBatchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned view is unattached and its root element gets no layout
        // parameters from a container.
        return ViewDataBinding.<FragmentBatchesBinding>inflateInternal(inflater, R.layout.fragment_batches, null, false, component);
    }

    public static FragmentBatchesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBatchesBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on the fragment_batches layout id, so view is expected to be the
        // root of that layout.
        return (FragmentBatchesBinding)bind(component, view, R.layout.fragment_batches);
    }
}
