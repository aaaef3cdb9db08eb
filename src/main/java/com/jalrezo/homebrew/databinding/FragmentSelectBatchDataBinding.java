/*
 * Declares the typed binding for the fragment_select_batch_data layout: three view fields that the
 * constructor fills once, and a nullable view model that the concrete subclass stores and binds.
 * Callers get an instance from one of the static inflate methods, which inflate the layout and
 * wrap it, or from bind, which wraps a view tree already inflated from that layout. Every overload
 * without a component argument passes the library's default binding component on to the overload
 * that takes one.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.batches.viewmodels.SelectBatchDataViewModel;

/**
 * Binding of the fragment_select_batch_data layout; its one variable is viewModel.
 */
public abstract class FragmentSelectBatchDataBinding extends ViewDataBinding {

    /**
     * Container for the batch list; the subclass finds it by view id, and no binding expression
     * writes to it.
     */
    @NonNull
    public final LinearLayout fragmentSelectBatchDataListContainer;

    /**
     * Visibility is driven by the view model's dataAvailable field, so this text shows only when
     * that field is not true.
     */
    @NonNull
    public final TextView fragmentSelectBatchDataNoDataTv;

    @NonNull
    public final TextView fragmentSelectBatchDataTitleTv;

    /**
     * Written by the subclass's setViewModel and null until then; with no view model the title is
     * blank and the no-data text is visible.
     */
    @Bindable
    protected SelectBatchDataViewModel mViewModel;

    /**
     * The local field count is how many observables the subclass can watch at once; the views
     * arrive already cast from the mapped bindings array.
     */
    protected FragmentSelectBatchDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout fragmentSelectBatchDataListContainer
        , TextView fragmentSelectBatchDataNoDataTv
        , TextView fragmentSelectBatchDataTitleTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentSelectBatchDataListContainer = fragmentSelectBatchDataListContainer;
        this.fragmentSelectBatchDataNoDataTv = fragmentSelectBatchDataNoDataTv;
        this.fragmentSelectBatchDataTitleTv = fragmentSelectBatchDataTitleTv;
    }

    /**
     * Implementations must also observe the new value and schedule a rebind, not just store it.
     */
    public abstract void setViewModel(@Nullable SelectBatchDataViewModel viewModel);

    @Nullable
    public SelectBatchDataViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSelectBatchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout under root, attaching it only when attachToRoot is true, and wraps the
     * result using the given component.
     */
    @NonNull
    @Deprecated
    public static FragmentSelectBatchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectBatchDataBinding>inflateInternal(inflater, R.layout.fragment_select_batch_data, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectBatchDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectBatchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not resolved against any container,
        // and the view is returned unattached.
        return ViewDataBinding.<FragmentSelectBatchDataBinding>inflateInternal(inflater, R.layout.fragment_select_batch_data, null, false, component);
    }

    public static FragmentSelectBatchDataBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectBatchDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the library for the binding of an existing view and casts it; the view must have
        // been inflated from fragment_select_batch_data.
        return (FragmentSelectBatchDataBinding)bind(component, view, R.layout.fragment_select_batch_data);
    }
}
