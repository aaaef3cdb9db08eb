/*
 * Declares the batches container, the create-batch TextView and the ChooseBatchViewModel variable
 * of the batch choice screen. It offers static factories that inflate fragment_choose_batch or
 * wrap a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind, so the concrete binding object comes from the data binding library. The
 * view model is set through the abstract setViewModel and read back with getViewModel.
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
import com.jalrezo.homebrew.home.viewmodels.ChooseBatchViewModel;

/**
 * Binding of the fragment_choose_batch layout; its one variable is viewModel.
 */
public abstract class FragmentChooseBatchBinding extends ViewDataBinding {

    /**
     * Shown only while the view model reports batches as available; hidden otherwise.
     */
    @NonNull
    public final LinearLayout fragmentChooseBatchBatchesContainer;

    /**
     * Clicking this view makes the subclass call onCreateBatchClicked on the view model, if one is
     * set.
     */
    @NonNull
    public final TextView fragmentChooseBatchCreateTv;

    /**
     * Holds the current view model; it stays null until a subclass's setViewModel stores one.
     */
    @Bindable
    protected ChooseBatchViewModel mViewModel;

    protected FragmentChooseBatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout fragmentChooseBatchBatchesContainer
        , TextView fragmentChooseBatchCreateTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentChooseBatchBatchesContainer = fragmentChooseBatchBatchesContainer;
        this.fragmentChooseBatchCreateTv = fragmentChooseBatchCreateTv;
    }

    public abstract void setViewModel(@Nullable ChooseBatchViewModel viewModel);

    @Nullable
    public ChooseBatchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChooseBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChooseBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root or attachToRoot false, the inflated view comes back detached; component
        // is passed on to the library unchanged.
        return ViewDataBinding.<FragmentChooseBatchBinding>inflateInternal(inflater, R.layout.fragment_choose_batch, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChooseBatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChooseBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FragmentChooseBatchBinding>inflateInternal(inflater, R.layout.fragment_choose_batch, null, false, component);
    }

    public static FragmentChooseBatchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseBatchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChooseBatchBinding)bind(component, view, R.layout.fragment_choose_batch);
    }
}
