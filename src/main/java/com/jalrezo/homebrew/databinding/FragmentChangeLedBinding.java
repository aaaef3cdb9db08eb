/*
 * Exposes the off, low, medium and high TextViews of the fragment_change_led layout as fields, and
 * holds the ChangeLedViewModel that a concrete subclass wires their clicks to. Instances come from
 * the inflate overloads, which create the view tree from the layout, or from bind, which attaches
 * to an existing root. Overloads without a component argument forward DataBindingUtil's default
 * component. setViewModel is abstract so the subclass can flag a rebind when the model changes.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.easy_dens.change_led.viewmodels.ChangeLedViewModel;

/**
 * Binding of the fragment_change_led layout; its one variable is viewModel.
 */
public abstract class FragmentChangeLedBinding extends ViewDataBinding {

    @NonNull
    public final TextView fragmentChangeLedHighTv;

    @NonNull
    public final TextView fragmentChangeLedLowTv;

    @NonNull
    public final TextView fragmentChangeLedMediumTv;

    @NonNull
    public final TextView fragmentChangeLedOffTv;

    /**
     * Null until setViewModel runs; the subclass's click handler reads it at each click, so
     * swapping it redirects all four TextViews at once.
     */
    @Bindable
    protected ChangeLedViewModel mViewModel;

    protected FragmentChangeLedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fragmentChangeLedHighTv
        , TextView fragmentChangeLedLowTv
        , TextView fragmentChangeLedMediumTv
        , TextView fragmentChangeLedOffTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentChangeLedHighTv = fragmentChangeLedHighTv;
        this.fragmentChangeLedLowTv = fragmentChangeLedLowTv;
        this.fragmentChangeLedMediumTv = fragmentChangeLedMediumTv;
        this.fragmentChangeLedOffTv = fragmentChangeLedOffTv;
    }

    public abstract void setViewModel(@Nullable ChangeLedViewModel viewModel);

    @Nullable
    public ChangeLedViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChangeLedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeLedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_change_led and returns its binding; with attachToRoot false, root only
        // supplies layout parameters and the view stays detached from it.
        return ViewDataBinding.<FragmentChangeLedBinding>inflateInternal(inflater, R.layout.fragment_change_led, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeLedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeLedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is returned unattached and its root element gets no layout
        // parameters from a container.
        return ViewDataBinding.<FragmentChangeLedBinding>inflateInternal(inflater, R.layout.fragment_change_led, null, false, component);
    }

    public static FragmentChangeLedBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChangeLedBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on the fragment_change_led layout id, so view is expected to be the
        // root of that layout.
        return (FragmentChangeLedBinding)bind(component, view, R.layout.fragment_change_led);
    }
}
