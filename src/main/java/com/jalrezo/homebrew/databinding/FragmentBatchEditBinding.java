/*
 * Base binding for fragment_batch_edit that keeps the cancel, delete and finish TextViews, the
 * name and note EditTexts, and the bound BatchEditViewModel. Every static inflate and bind method
 * passes R.layout.fragment_batch_edit to ViewDataBinding, which builds the concrete binding. The
 * short overloads add DataBindingUtil's default component.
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
import com.jalrezo.homebrew.batches.viewmodels.BatchEditViewModel;

/**
 * Binding of the fragment_batch_edit layout; its one variable is viewModel.
 */
public abstract class FragmentBatchEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView fragmentBatchEditCancelTv;

    @NonNull
    public final TextView fragmentBatchEditDeleteTv;

    @NonNull
    public final TextView fragmentBatchEditFinishTv;

    /**
     * Name and note are EditTexts, and the concrete binding keeps them in sync with the model in
     * both directions.
     */
    @NonNull
    public final EditText fragmentBatchEditNameEt;

    @NonNull
    public final EditText fragmentBatchEditNoteEt;

    /**
     * Null until the concrete setViewModel stores a model, so getViewModel can return null.
     */
    @Bindable
    protected BatchEditViewModel mViewModel;

    /**
     * The subclass supplies the five views in this fixed order: cancel, delete, finish, name,
     * note.
     */
    protected FragmentBatchEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fragmentBatchEditCancelTv
        , TextView fragmentBatchEditDeleteTv
        , TextView fragmentBatchEditFinishTv
        , EditText fragmentBatchEditNameEt
        , EditText fragmentBatchEditNoteEt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentBatchEditCancelTv = fragmentBatchEditCancelTv;
        this.fragmentBatchEditDeleteTv = fragmentBatchEditDeleteTv;
        this.fragmentBatchEditFinishTv = fragmentBatchEditFinishTv;
        this.fragmentBatchEditNameEt = fragmentBatchEditNameEt;
        this.fragmentBatchEditNoteEt = fragmentBatchEditNoteEt;
    }

    /**
     * Implemented by the concrete binding; null is permitted.
     */
    public abstract void setViewModel(@Nullable BatchEditViewModel viewModel);

    @Nullable
    public BatchEditViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates into root, attaching only when attachToRoot is true.
     */
    @NonNull
    public static FragmentBatchEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBatchEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBatchEditBinding>inflateInternal(inflater, R.layout.fragment_batch_edit, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and returns a detached tree.
     */
    @NonNull
    public static FragmentBatchEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBatchEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above, with root null and attachToRoot false.
        return ViewDataBinding.<FragmentBatchEditBinding>inflateInternal(inflater, R.layout.fragment_batch_edit, null, false, component);
    }

    /**
     * Wraps a tree already inflated from fragment_batch_edit instead of inflating one.
     */
    public static FragmentBatchEditBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBatchEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view of fragment_batch_edit, since the base bind resolves the
        // binding by that layout id.
        return (FragmentBatchEditBinding)bind(component, view, R.layout.fragment_batch_edit);
    }
}
