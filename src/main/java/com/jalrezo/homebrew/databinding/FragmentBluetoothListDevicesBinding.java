/*
 * Exposes the device container LinearLayout and the help TextView of the
 * fragment_bluetooth_list_devices layout as fields, and holds the BluetoothListDevicesViewModel
 * that the concrete subclass binds to them. Instances come from the inflate overloads, which build
 * the view tree from the layout, or from bind, which attaches to an existing root. Each overload
 * lacking a component argument passes DataBindingUtil's default component to its counterpart.
 * setViewModel is abstract so the subclass can observe the model and flag a rebind.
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
import com.jalrezo.homebrew.bluetooth.viewmodels.BluetoothListDevicesViewModel;

/**
 * Binding of the fragment_bluetooth_list_devices layout; its one variable is viewModel.
 */
public abstract class FragmentBluetoothListDevicesBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout fragmentBluetoothListDevicesContainer;

    @NonNull
    public final TextView fragmentBluetoothListDevicesHelpTv;

    /**
     * Null until setViewModel runs; read by getViewModel, by the subclass's visibility binding and
     * by its click handler.
     */
    @Bindable
    protected BluetoothListDevicesViewModel mViewModel;

    protected FragmentBluetoothListDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout fragmentBluetoothListDevicesContainer
        , TextView fragmentBluetoothListDevicesHelpTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentBluetoothListDevicesContainer = fragmentBluetoothListDevicesContainer;
        this.fragmentBluetoothListDevicesHelpTv = fragmentBluetoothListDevicesHelpTv;
    }

    public abstract void setViewModel(@Nullable BluetoothListDevicesViewModel viewModel);

    @Nullable
    public BluetoothListDevicesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBluetoothListDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBluetoothListDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_bluetooth_list_devices and returns its binding; with attachToRoot
        // false, root only lends layout parameters and the view is not added to it.
        return ViewDataBinding.<FragmentBluetoothListDevicesBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_list_devices, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBluetoothListDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBluetoothListDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back unattached and its root element receives no
        // layout parameters from a container.
        return ViewDataBinding.<FragmentBluetoothListDevicesBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_list_devices, null, false, component);
    }

    public static FragmentBluetoothListDevicesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBluetoothListDevicesBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses the fragment_bluetooth_list_devices layout id, so view is expected to be
        // the root of that layout.
        return (FragmentBluetoothListDevicesBinding)bind(component, view, R.layout.fragment_bluetooth_list_devices);
    }
}
