/*
 * Declares the binding for the action sheet layout. It exposes the item container and a bindable
 * BaseActionSheetViewModel, and it provides static factories that inflate or bind
 * R.layout.fragment_base_action_sheet. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes an Object. That
 * overload then hands off to inflateInternal or to ViewDataBinding's bind.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.base.viewmodels.BaseActionSheetViewModel;

public abstract class FragmentBaseActionSheetBinding extends ViewDataBinding {

    /**
     * This container is passed in by the subclass from its bindings array and is not bound to any
     * expression.
     */
    @NonNull
    public final LinearLayout fragmentBaseActionSheetItemContainer;


    /**
     * Subclasses store the model here inside setViewModel, and getViewModel returns it.
     */
    @Bindable
    protected BaseActionSheetViewModel mViewModel;

    protected FragmentBaseActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout fragmentBaseActionSheetItemContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentBaseActionSheetItemContainer = fragmentBaseActionSheetItemContainer;
    }
    /**
     * Implemented by the binding subclass, which also registers for changes and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable BaseActionSheetViewModel viewModel);

    @Nullable
    public BaseActionSheetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBaseActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentBaseActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the inflated root is left detached and is
        // not given parent layout params.
        return ViewDataBinding.<FragmentBaseActionSheetBinding>inflateInternal(inflater, R.layout.fragment_base_action_sheet, null, false, component);
    }

    @NonNull
    public static FragmentBaseActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentBaseActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentBaseActionSheetBinding>inflateInternal(inflater, R.layout.fragment_base_action_sheet, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentBaseActionSheetBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentBaseActionSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view that already holds this layout; the cast relies on the
        // layout id passed in.
        return (FragmentBaseActionSheetBinding)bind(component, view, R.layout.fragment_base_action_sheet);
    }
}
