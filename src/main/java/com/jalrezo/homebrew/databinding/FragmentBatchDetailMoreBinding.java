/*
 * Base binding for fragment_batch_detail_more that keeps its cancel and edit TextViews and the
 * bound BatchDetailMoreViewModel. The static inflate and bind methods all hand
 * R.layout.fragment_batch_detail_more to ViewDataBinding, which builds the concrete binding.
 * Storing a model is left to that subclass's setViewModel.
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
import com.jalrezo.homebrew.batches.viewmodels.BatchDetailMoreViewModel;

/**
 * Binding of the fragment_batch_detail_more layout; its one variable is viewModel.
 */
public abstract class FragmentBatchDetailMoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView fragmentBatchDetailMoreCancelTv;

    @NonNull
    public final TextView fragmentBatchDetailMoreEditTv;

    /**
     * Null until a model is set; getViewModel reads it back.
     */
    @Bindable
    protected BatchDetailMoreViewModel mViewModel;

    /**
     * The subclass passes the two TextViews it located, in cancel-then-edit order.
     */
    protected FragmentBatchDetailMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fragmentBatchDetailMoreCancelTv
        , TextView fragmentBatchDetailMoreEditTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentBatchDetailMoreCancelTv = fragmentBatchDetailMoreCancelTv;
        this.fragmentBatchDetailMoreEditTv = fragmentBatchDetailMoreEditTv;
    }

    /**
     * Null is allowed; the concrete binding decides what is stored.
     */
    public abstract void setViewModel(@Nullable BatchDetailMoreViewModel viewModel);

    @Nullable
    public BatchDetailMoreViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates into root with DataBindingUtil's default component, attaching only if attachToRoot
     * is true.
     */
    @NonNull
    public static FragmentBatchDetailMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBatchDetailMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBatchDetailMoreBinding>inflateInternal(inflater, R.layout.fragment_batch_detail_more, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the tree is returned detached.
     */
    @NonNull
    public static FragmentBatchDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBatchDetailMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBatchDetailMoreBinding>inflateInternal(inflater, R.layout.fragment_batch_detail_more, null, false, component);
    }

    /**
     * Wraps an already inflated fragment_batch_detail_more tree rather than inflating one.
     */
    public static FragmentBatchDetailMoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBatchDetailMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view of this layout, because the base bind resolves the
        // binding by layout id.
        return (FragmentBatchDetailMoreBinding)bind(component, view, R.layout.fragment_batch_detail_more);
    }
}
