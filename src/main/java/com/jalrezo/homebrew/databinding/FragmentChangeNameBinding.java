/*
 * Declares the name EditText, the too-long warning TextView and the ChangeNameViewModel variable
 * of the change-name screen. It also offers static factories that either inflate
 * fragment_change_name or wrap a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind, so the concrete binding object comes from the data binding library.
 * Callers hand over the view model through the abstract setViewModel and read it back with
 * getViewModel.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.easy_dens.change_name.viewmodels.ChangeNameViewModel;

/**
 * Binding of the fragment_change_name layout; its one variable is viewModel.
 */
public abstract class FragmentChangeNameBinding extends ViewDataBinding {

    @NonNull
    public final EditText fragmentChangeNameEt;

    @NonNull
    public final TextView fragmentChangeNameTooLongTv;

    /**
     * Holds the current view model; it stays null until a subclass's setViewModel stores one.
     */
    @Bindable
    protected ChangeNameViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the base class tracks for this binding;
     * the two views come from the subclass.
     */
    protected FragmentChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText fragmentChangeNameEt
        , TextView fragmentChangeNameTooLongTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentChangeNameEt = fragmentChangeNameEt;
        this.fragmentChangeNameTooLongTv = fragmentChangeNameTooLongTv;
    }

    public abstract void setViewModel(@Nullable ChangeNameViewModel viewModel);

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public ChangeNameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null root or attachToRoot false, the inflated view comes back detached; component is
     * passed on to the library unchanged.
     */
    @NonNull
    @Deprecated
    public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChangeNameBinding>inflateInternal(inflater, R.layout.fragment_change_name, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    @NonNull
    @Deprecated
    public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChangeNameBinding>inflateInternal(inflater, R.layout.fragment_change_name, null, false, component);
    }

    public static FragmentChangeNameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated fragment_change_name view and casts the library's result to this
     * type.
     */
    @Deprecated
    public static FragmentChangeNameBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChangeNameBinding)bind(component, view, R.layout.fragment_change_name);
    }
}
