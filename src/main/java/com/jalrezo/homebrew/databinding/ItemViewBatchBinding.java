/*
 * Declares the typed binding for the item_view_batch row layout: six view fields that the
 * constructor fills once, and a nullable BatchesItemViewModel that the concrete subclass stores
 * and binds. Instances come from one of the static inflate methods, which inflate the row layout
 * and wrap it, or from bind, which wraps a row view that already exists. Overloads without a
 * component argument pass the default binding component on to the overloads that take one.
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
import com.jalrezo.homebrew.batches.viewmodels.BatchesItemViewModel;

/**
 * Binding of the item_view_batch layout; its one variable is viewModel.
 */
public abstract class ItemViewBatchBinding extends ViewDataBinding {

    /**
     * The root layout of the row, which is also the view that mapBindings puts in slot 0.
     */
    @NonNull
    public final LinearLayout itemViewBatch;

    /**
     * Shown, together with the unit text, only while dataAvailable is true.
     */
    @NonNull
    public final TextView itemViewBatchDataTv;

    @NonNull
    public final TextView itemViewBatchDateTv;

    /**
     * The only view in the row with a click callback; a click reaches the view model's
     * onItemClicked.
     */
    @NonNull
    public final TextView itemViewBatchNameTv;

    /**
     * The inverse of the data text: visible whenever dataAvailable is not true, including when no
     * view model is set.
     */
    @NonNull
    public final TextView itemViewBatchNoDataTv;

    @NonNull
    public final TextView itemViewBatchUnitTv;

    /**
     * Null until setViewModel runs; a click while it is null does nothing.
     */
    @Bindable
    protected BatchesItemViewModel mViewModel;

    /**
     * The views are passed in already cast from the bindings array, in an order the subclass keeps
     * consistent with the slot indexes.
     */
    protected ItemViewBatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemViewBatch
        , TextView itemViewBatchDataTv
        , TextView itemViewBatchDateTv
        , TextView itemViewBatchNameTv
        , TextView itemViewBatchNoDataTv
        , TextView itemViewBatchUnitTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemViewBatch = itemViewBatch;
        this.itemViewBatchDataTv = itemViewBatchDataTv;
        this.itemViewBatchDateTv = itemViewBatchDateTv;
        this.itemViewBatchNameTv = itemViewBatchNameTv;
        this.itemViewBatchNoDataTv = itemViewBatchNoDataTv;
        this.itemViewBatchUnitTv = itemViewBatchUnitTv;
    }

    /**
     * Implementations must observe the new model and schedule a rebind as well as storing it.
     */
    public abstract void setViewModel(@Nullable BatchesItemViewModel viewModel);

    @Nullable
    public BatchesItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemViewBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemViewBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row under root, attaching it only when attachToRoot is true; for list rows
        // the caller usually passes false and lets the list attach the view.
        return ViewDataBinding.<ItemViewBatchBinding>inflateInternal(inflater, R.layout.item_view_batch, root, attachToRoot, component);
    }

    @NonNull
    public static ItemViewBatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemViewBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root element's layout params are not resolved against
        // any container.
        return ViewDataBinding.<ItemViewBatchBinding>inflateInternal(inflater, R.layout.item_view_batch, null, false, component);
    }

    public static ItemViewBatchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewBatchBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's generic binding for this view; the view must come from
        // item_view_batch.
        return (ItemViewBatchBinding)bind(component, view, R.layout.item_view_batch);
    }
}
