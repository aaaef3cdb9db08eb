/*
 * Gives typed access to the seven id-bearing views of the fragment_batch_detail layout, among them
 * a WebView, a LinearLayout and an ImageView, and to the bound BatchDetailViewModel. All inflate
 * and bind paths pass R.layout.fragment_batch_detail to ViewDataBinding, which returns the
 * concrete binding for that layout. The short overloads supply DataBindingUtil's default
 * component. Field names follow the ids in the layout, so renaming an id renames the field.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel;

/**
 * Views with ids of the batch detail layout, plus the bound BatchDetailViewModel.
 */
public abstract class FragmentBatchDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView fragmentBatchDetailAbvGraphTv;

    @NonNull
    public final ImageView fragmentBatchDetailFinalGravityIv;

    @NonNull
    public final TextView fragmentBatchDetailToolbarShadow;

    @NonNull
    public final LinearLayout fragmentBatchDetailBrewScroll;

    @NonNull
    public final TextView fragmentBatchDetailShowAllTv2;

    @NonNull
    public final TextView fragmentBatchDetailTempGraphTv;

    @NonNull
    public final WebView fragmentBatchDetailWebview;

    /**
     * Null until the concrete setViewModel stores a model, so getViewModel may return null.
     */
    @Bindable
    protected BatchDetailViewModel mViewModel;

    /**
     * Called by the subclass with the views found in the inflated tree; the count sizes the base
     * class's table of observed objects.
     */
    protected FragmentBatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fragmentBatchDetailAbvGraphTv
        , ImageView fragmentBatchDetailFinalGravityIv
        , TextView fragmentBatchDetailToolbarShadow
        , LinearLayout fragmentBatchDetailBrewScroll
        , TextView fragmentBatchDetailShowAllTv2
        , TextView fragmentBatchDetailTempGraphTv
        , WebView fragmentBatchDetailWebview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentBatchDetailAbvGraphTv = fragmentBatchDetailAbvGraphTv;
        this.fragmentBatchDetailFinalGravityIv = fragmentBatchDetailFinalGravityIv;
        this.fragmentBatchDetailToolbarShadow = fragmentBatchDetailToolbarShadow;
        this.fragmentBatchDetailBrewScroll = fragmentBatchDetailBrewScroll;
        this.fragmentBatchDetailShowAllTv2 = fragmentBatchDetailShowAllTv2;
        this.fragmentBatchDetailTempGraphTv = fragmentBatchDetailTempGraphTv;
        this.fragmentBatchDetailWebview = fragmentBatchDetailWebview;
    }

    /**
     * Implemented by the concrete binding for fragment_batch_detail.
     */
    public abstract void setViewModel(@Nullable BatchDetailViewModel viewModel);

    @Nullable
    public BatchDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates into root and attaches only when attachToRoot is true; otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static FragmentBatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBatchDetailBinding>inflateInternal(inflater, R.layout.fragment_batch_detail, root, attachToRoot, component);
    }

    /**
     * With no parent, the tree comes back detached and without parent layout params.
     */
    @NonNull
    public static FragmentBatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflateInternal call as above, with root null and attachToRoot false.
        return ViewDataBinding.<FragmentBatchDetailBinding>inflateInternal(inflater, R.layout.fragment_batch_detail, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from fragment_batch_detail instead of inflating a new
     * one.
     */
    public static FragmentBatchDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBatchDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from fragment_batch_detail, since the base bind picks the binding by that
        // layout id before the cast.
        return (FragmentBatchDetailBinding)bind(component, view, R.layout.fragment_batch_detail);
    }
}
