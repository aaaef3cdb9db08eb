/*
 * Declares the binding for the batch-add layout. It exposes the name EditText and a bindable
 * BatchAddViewModel that a subclass stores through setViewModel. The static inflate and bind
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). They then hand off
 * to the deprecated overloads that take an Object, which call inflateInternal or ViewDataBinding's
 * bind with R.layout.fragment_batch_add.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.batches.viewmodels.BatchAddViewModel;

public abstract class FragmentBatchAddBinding extends ViewDataBinding {

    /**
     * Passed in by the subclass from its bindings array, so code that holds the binding can read
     * or edit the name field directly.
     */
    @NonNull
    public final EditText fragmentBatchAddNameEt;


    /**
     * Holds the last model handed to setViewModel; getViewModel returns it, or null before any
     * model is set.
     */
    @Bindable
    protected BatchAddViewModel mViewModel;

    protected FragmentBatchAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText fragmentBatchAddNameEt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentBatchAddNameEt = fragmentBatchAddNameEt;
    }
    /**
     * The subclass implements this, keeping mViewModel and any change registration in step.
     */
    public abstract void setViewModel(@Nullable BatchAddViewModel viewModel);

    @Nullable
    public BatchAddViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBatchAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentBatchAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated without a parent and stays detached.
        return ViewDataBinding.<FragmentBatchAddBinding>inflateInternal(inflater, R.layout.fragment_batch_add, null, false, component);
    }

    @NonNull
    public static FragmentBatchAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentBatchAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to parent.
        return ViewDataBinding.<FragmentBatchAddBinding>inflateInternal(inflater, R.layout.fragment_batch_add, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentBatchAddBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentBatchAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout, and casts the result to this
        // type.
        return (FragmentBatchAddBinding)bind(component, view, R.layout.fragment_batch_add);
    }
}
