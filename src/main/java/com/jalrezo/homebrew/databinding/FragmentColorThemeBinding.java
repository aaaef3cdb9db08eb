/*
 * Holds the six views of the fragment_color_theme layout that carry ids (two rows, each a
 * container, a label and a check image) together with the ColorThemeViewModel variable. The static
 * inflate and bind methods produce an instance for R.layout.fragment_color_theme through
 * ViewDataBinding. setViewModel is abstract, so the concrete subclass decides how a new view model
 * is observed and rebound. Callers read views from the public final fields and read the current
 * model through getViewModel.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.color_theme.viewmodels.ColorThemeViewModel;

/**
 * Binding of the fragment_color_theme layout; its one variable is viewModel.
 */
public abstract class FragmentColorThemeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView fragmentColorThemeColorCheckIv;

    @NonNull
    public final RelativeLayout fragmentColorThemeColorContainer;

    @NonNull
    public final TextView fragmentColorThemeColorTv;

    @NonNull
    public final ImageView fragmentColorThemeNeutralCheckIv;

    @NonNull
    public final RelativeLayout fragmentColorThemeNeutralContainer;

    @NonNull
    public final TextView fragmentColorThemeNeutralTv;

    /**
     * Last view model passed to setViewModel, and it may be null. The subclass reads this field on
     * each rebind and on each click.
     */
    @Bindable
    protected ColorThemeViewModel mViewModel;

    /**
     * Only stores the view references. _localFieldCount tells the base class how many observable
     * slots to reserve for later updateRegistration calls.
     */
    protected FragmentColorThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView fragmentColorThemeColorCheckIv
        , RelativeLayout fragmentColorThemeColorContainer
        , TextView fragmentColorThemeColorTv
        , ImageView fragmentColorThemeNeutralCheckIv
        , RelativeLayout fragmentColorThemeNeutralContainer
        , TextView fragmentColorThemeNeutralTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentColorThemeColorCheckIv = fragmentColorThemeColorCheckIv;
        this.fragmentColorThemeColorContainer = fragmentColorThemeColorContainer;
        this.fragmentColorThemeColorTv = fragmentColorThemeColorTv;
        this.fragmentColorThemeNeutralCheckIv = fragmentColorThemeNeutralCheckIv;
        this.fragmentColorThemeNeutralContainer = fragmentColorThemeNeutralContainer;
        this.fragmentColorThemeNeutralTv = fragmentColorThemeNeutralTv;
    }

    public abstract void setViewModel(@Nullable ColorThemeViewModel viewModel);

    @Nullable
    public ColorThemeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentColorThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent(), so the result matches the four-argument
        // overload called with that component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentColorThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_color_theme, adds it to root only when
        // attachToRoot is true, and returns the binding for the new view tree as this type.
        return ViewDataBinding.<FragmentColorThemeBinding>inflateInternal(inflater, R.layout.fragment_color_theme, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentColorThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentColorThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated view detached, so the caller must add
        // binding.getRoot() to a container itself.
        return ViewDataBinding.<FragmentColorThemeBinding>inflateInternal(inflater, R.layout.fragment_color_theme, null, false, component);
    }

    public static FragmentColorThemeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentColorThemeBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view that is already inflated. The cast holds only when that view came
        // from fragment_color_theme.
        return (FragmentColorThemeBinding)bind(component, view, R.layout.fragment_color_theme);
    }
}
