/*
 * Declares the typed binding for the fragment_update_easy_dens_v2 layout. It holds the
 * UpdateEasyDensV2ViewModel variable and the one ImageView that has an id, and offers static
 * inflate and bind factories that all resolve to that layout and cast the result to this type.
 * Subclasses supply setViewModel and the view updates.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensV2ViewModel;

/**
 * This class holds all View objects with ids and the Variables needed to create the fragment.
 */
public abstract class FragmentUpdateEasyDensV2Binding extends ViewDataBinding {

    /**
     * The correctly typed View Model
     */
    @Bindable
    protected UpdateEasyDensV2ViewModel mViewModel;
    /**
     * The View Object with this given id
     */
    @NonNull
    public final android.widget.ImageView fragmentHomeNcEasydensIv;

    /**
     * The subclass captures the ImageView from its mapped views and passes it in here, so the
     * field is final and set right after construction.
     */
    protected FragmentUpdateEasyDensV2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView fragmentHomeNcEasydensIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentHomeNcEasydensIv = fragmentHomeNcEasydensIv;
    }

    /**
     * The implementation shown, FragmentUpdateEasyDensV2BindingImpl, also registers the model and
     * schedules a rebind. getViewModel returns only what that setter stored in mViewModel.
     */
    public abstract void setViewModel(@Nullable com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensV2ViewModel viewModel);

    @Nullable
    public com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensV2ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUpdateEasyDensV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component configured through DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpdateEasyDensV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentUpdateEasyDensV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_easy_dens_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUpdateEasyDensV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpdateEasyDensV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        return (FragmentUpdateEasyDensV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_easy_dens_v2, null, false, bindingComponent);
    }

    public static FragmentUpdateEasyDensV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpdateEasyDensV2Binding bind(View view, Object bindingComponent) {
        // Binds an already inflated root of fragment_update_easy_dens_v2 and casts the result to
        // this type.
        return (FragmentUpdateEasyDensV2Binding)bind(bindingComponent, view, R.layout.fragment_update_easy_dens_v2);
    }
}
