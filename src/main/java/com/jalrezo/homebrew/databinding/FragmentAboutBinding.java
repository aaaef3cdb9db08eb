/*
 * Declares the typed view holder for the R.layout.fragment_about layout: it exposes the layout's
 * image view as a public field and holds the AboutViewModel that the concrete subclass pushes into
 * the views. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * that one layout id and casts the result. The overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setViewModel, which stores the view
 * model into mViewModel.
 */
package com.jalrezo.homebrew.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.about.viewmodels.AboutViewModel;

public abstract class FragmentAboutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView fragmentHomeNcEasydensIv;
    /**
     * Written by the subclass's setViewModel; getViewModel returns it unchanged, or null before
     * any view model is set.
     */
    @Bindable
    protected AboutViewModel mViewModel;

    /**
     * localFieldCount is how many observable slots the subclass tracks with updateRegistration;
     * the subclass finds the image view in the inflated layout and passes it in.
     */
    protected FragmentAboutBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ImageView fragmentHomeNcEasydensIv
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.fragmentHomeNcEasydensIv = fragmentHomeNcEasydensIv;
    }

    public abstract void setViewModel(@Nullable com.jalrezo.homebrew.settings.about.viewmodels.AboutViewModel viewModel);

    @Nullable
    public com.jalrezo.homebrew.settings.about.viewmodels.AboutViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root has no parent and the
        // caller must add it to a container.
        return (FragmentAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentAboutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAboutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentAboutBinding) bind(bindingComponent, view, R.layout.fragment_about);
    }
}
