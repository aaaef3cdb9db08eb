/*
 * Declares the typed binding for the item_view_record row layout: seven view fields that the
 * constructor fills once, and a nullable RecordItemViewModel that the concrete subclass stores and
 * binds. Instances come from one of the static inflate methods, which inflate the layout and wrap
 * it, or from bind, which wraps a view that already exists. Every overload without a component
 * argument passes the library's default binding component on to the overload that takes one.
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
import com.jalrezo.homebrew.general.viewmodels.RecordItemViewModel;

/**
 * Binding of the item_view_record layout; its one variable is viewModel.
 */
public abstract class ItemViewRecordBinding extends ViewDataBinding {

    /**
     * The root layout of the row, placed in slot 0 of the bindings array.
     */
    @NonNull
    public final LinearLayout itemViewRecord;

    /**
     * Shows the view model's abvValue string as given; no formatting happens in the binding.
     */
    @NonNull
    public final TextView itemViewRecordAbvTv;

    /**
     * Shows the view model's date string, already formatted by the view model.
     */
    @NonNull
    public final TextView itemViewRecordDateTv;

    /**
     * The temperature value and its unit sit in separate views, so each can change without
     * rewriting the other's source field.
     */
    @NonNull
    public final TextView itemViewRecordTemperatureTv;

    @NonNull
    public final TextView itemViewRecordTemperatureUnitTv;

    /**
     * The unit that belongs to the measurement value text.
     */
    @NonNull
    public final TextView itemViewRecordUnitTv;

    @NonNull
    public final TextView itemViewRecordValueTv;

    /**
     * Null until setViewModel runs, and every text stays empty in that case.
     */
    @Bindable
    protected RecordItemViewModel mViewModel;

    /**
     * The views are passed in already cast from the bindings array, in the order the subclass maps
     * to each slot index.
     */
    protected ItemViewRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemViewRecord
        , TextView itemViewRecordAbvTv
        , TextView itemViewRecordDateTv
        , TextView itemViewRecordTemperatureTv
        , TextView itemViewRecordTemperatureUnitTv
        , TextView itemViewRecordUnitTv
        , TextView itemViewRecordValueTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemViewRecord = itemViewRecord;
        this.itemViewRecordAbvTv = itemViewRecordAbvTv;
        this.itemViewRecordDateTv = itemViewRecordDateTv;
        this.itemViewRecordTemperatureTv = itemViewRecordTemperatureTv;
        this.itemViewRecordTemperatureUnitTv = itemViewRecordTemperatureUnitTv;
        this.itemViewRecordUnitTv = itemViewRecordUnitTv;
        this.itemViewRecordValueTv = itemViewRecordValueTv;
    }

    /**
     * Implementations must observe the new model and schedule a rebind, not only store it.
     */
    public abstract void setViewModel(@Nullable RecordItemViewModel viewModel);

    @Nullable
    public RecordItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemViewRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemViewRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row under root, attaching it only when attachToRoot is true, and wraps the
        // result with the given component.
        return ViewDataBinding.<ItemViewRecordBinding>inflateInternal(inflater, R.layout.item_view_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemViewRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemViewRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not resolved against any container.
        return ViewDataBinding.<ItemViewRecordBinding>inflateInternal(inflater, R.layout.item_view_record, null, false, component);
    }

    public static ItemViewRecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemViewRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's generic binding for the view; the view must have been inflated from
        // item_view_record.
        return (ItemViewRecordBinding)bind(component, view, R.layout.item_view_record);
    }
}
