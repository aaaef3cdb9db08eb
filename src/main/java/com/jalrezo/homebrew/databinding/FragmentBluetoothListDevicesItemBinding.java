/*
 * Exposes the item LinearLayout, which is the root of fragment_bluetooth_list_devices_item, and
 * its name TextView as fields, and holds the BluetoothListDevicesItemViewModel that a concrete
 * subclass binds to them. The inflate overloads create a new item view from the layout, while bind
 * attaches to an item view that already exists. Each overload without a component argument passes
 * DataBindingUtil's default component on. setViewModel is abstract so the subclass can watch the
 * model and mark the views for rebinding.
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
import com.jalrezo.homebrew.bluetooth.viewmodels.BluetoothListDevicesItemViewModel;

/**
 * Binding of the fragment_bluetooth_list_devices_item layout; its one variable is viewModel.
 */
public abstract class FragmentBluetoothListDevicesItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout fragmentBluetoothListDevicesItem;

    @NonNull
    public final TextView fragmentBluetoothListDevicesItemNameTv;

    /**
     * Null until setViewModel runs; the subclass reads it to fill the name and to route each tap.
     */
    @Bindable
    protected BluetoothListDevicesItemViewModel mViewModel;

    protected FragmentBluetoothListDevicesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout fragmentBluetoothListDevicesItem
        , TextView fragmentBluetoothListDevicesItemNameTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentBluetoothListDevicesItem = fragmentBluetoothListDevicesItem;
        this.fragmentBluetoothListDevicesItemNameTv = fragmentBluetoothListDevicesItemNameTv;
    }

    public abstract void setViewModel(@Nullable BluetoothListDevicesItemViewModel viewModel);

    @Nullable
    public BluetoothListDevicesItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBluetoothListDevicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBluetoothListDevicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item layout and returns its binding; with attachToRoot false, root only
        // supplies layout parameters, which a list container can then apply.
        return ViewDataBinding.<FragmentBluetoothListDevicesItemBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_list_devices_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBluetoothListDevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBluetoothListDevicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the item's root LinearLayout gets no layout parameters from a container
        // and is returned unattached.
        return ViewDataBinding.<FragmentBluetoothListDevicesItemBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_list_devices_item, null, false, component);
    }

    public static FragmentBluetoothListDevicesItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBluetoothListDevicesItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on the fragment_bluetooth_list_devices_item layout id, so view is
        // expected to be an item root of that layout.
        return (FragmentBluetoothListDevicesItemBinding)bind(component, view, R.layout.fragment_bluetooth_list_devices_item);
    }
}
