/*
 * Holds the eighteen id-bearing views of the fragment_home2 layout together with the
 * HomeViewModel2 variable. The views include a CustomCircularProgressView and a scanning
 * ProgressBar, and texts for connect, connecting, error, measurement value and unit, temperature
 * and its unit, start, stop and save. They also include two plain Views, two RelativeLayout
 * containers and one image. inflate and bind create or attach an instance for
 * R.layout.fragment_home2 through ViewDataBinding. The abstract setViewModel leaves observing the
 * model and rebinding to the concrete subclass.
 */
package com.jalrezo.homebrew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jalrezo.homebrew.custom_views.CustomCircularProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.home.viewmodels.HomeViewModel2;

/**
 * Binding of the fragment_home2 layout; its one variable is viewModel.
 */
public abstract class FragmentHome2Binding extends ViewDataBinding {

    @NonNull
    public final CustomCircularProgressView circularProgressView;

    /**
     * Typed as a plain View, so anything specific to a subclass needs a cast first.
     */
    @NonNull
    public final View fragmentChangeMeasurementValueView;

    /**
     * Also a plain View; only View methods are available without a cast.
     */
    @NonNull
    public final View fragmentHome2Background;

    @NonNull
    public final TextView fragmentHome2BuyEasydensTv;

    @NonNull
    public final TextView fragmentHome2ConnectTv;

    @NonNull
    public final TextView fragmentHome2ConnectingTv;

    @NonNull
    public final TextView fragmentHome2ErrorMessage;

    @NonNull
    public final TextView fragmentHome2MeasurementUnitTv;

    @NonNull
    public final TextView fragmentHome2MeasurementValueTv;

    @NonNull
    public final TextView fragmentHome2SaveTv;

    /**
     * ProgressBar, so its visibility and progress are set directly through this field.
     */
    @NonNull
    public final ProgressBar fragmentHome2ScanningPb;

    @NonNull
    public final TextView fragmentHome2StartMeasurementTv;

    @NonNull
    public final TextView fragmentHome2StopMeasurementTv;

    @NonNull
    public final TextView fragmentHome2TemperatureTv;

    @NonNull
    public final TextView fragmentHome2TemperatureUnitTv;

    /**
     * Container typed as RelativeLayout, so children can be added or queried through ViewGroup
     * methods.
     */
    @NonNull
    public final RelativeLayout fragmentHomeCenterPbContainer;

    @NonNull
    public final RelativeLayout fragmentHomeCenterStartMeasContainer;

    @NonNull
    public final ImageView fragmentMeasurementUnitRenewIv;

    /**
     * Model last handed to setViewModel. It stays null until a caller sets one, and getViewModel
     * returns it as is.
     */
    @Bindable
    protected HomeViewModel2 mViewModel;

    /**
     * The parameter order fixes which mapped view each field receives, so a subclass must pass the
     * views in exactly this order.
     */
    protected FragmentHome2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomCircularProgressView circularProgressView
        , View fragmentChangeMeasurementValueView
        , View fragmentHome2Background
        , TextView fragmentHome2BuyEasydensTv
        , TextView fragmentHome2ConnectTv
        , TextView fragmentHome2ConnectingTv
        , TextView fragmentHome2ErrorMessage
        , TextView fragmentHome2MeasurementUnitTv
        , TextView fragmentHome2MeasurementValueTv
        , TextView fragmentHome2SaveTv
        , ProgressBar fragmentHome2ScanningPb
        , TextView fragmentHome2StartMeasurementTv
        , TextView fragmentHome2StopMeasurementTv
        , TextView fragmentHome2TemperatureTv
        , TextView fragmentHome2TemperatureUnitTv
        , RelativeLayout fragmentHomeCenterPbContainer
        , RelativeLayout fragmentHomeCenterStartMeasContainer
        , ImageView fragmentMeasurementUnitRenewIv
        ) {
        // The base class gets the root and local field count before the final view fields are
        // assigned, and each of those fields is set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.circularProgressView = circularProgressView;
        this.fragmentChangeMeasurementValueView = fragmentChangeMeasurementValueView;
        this.fragmentHome2Background = fragmentHome2Background;
        this.fragmentHome2BuyEasydensTv = fragmentHome2BuyEasydensTv;
        this.fragmentHome2ConnectTv = fragmentHome2ConnectTv;
        this.fragmentHome2ConnectingTv = fragmentHome2ConnectingTv;
        this.fragmentHome2ErrorMessage = fragmentHome2ErrorMessage;
        this.fragmentHome2MeasurementUnitTv = fragmentHome2MeasurementUnitTv;
        this.fragmentHome2MeasurementValueTv = fragmentHome2MeasurementValueTv;
        this.fragmentHome2SaveTv = fragmentHome2SaveTv;
        this.fragmentHome2ScanningPb = fragmentHome2ScanningPb;
        this.fragmentHome2StartMeasurementTv = fragmentHome2StartMeasurementTv;
        this.fragmentHome2StopMeasurementTv = fragmentHome2StopMeasurementTv;
        this.fragmentHome2TemperatureTv = fragmentHome2TemperatureTv;
        this.fragmentHome2TemperatureUnitTv = fragmentHome2TemperatureUnitTv;
        this.fragmentHomeCenterPbContainer = fragmentHomeCenterPbContainer;
        this.fragmentHomeCenterStartMeasContainer = fragmentHomeCenterStartMeasContainer;
        this.fragmentMeasurementUnitRenewIv = fragmentMeasurementUnitRenewIv;
    }

    public abstract void setViewModel(@Nullable HomeViewModel2 viewModel);

    @Nullable
    public HomeViewModel2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_home2, attaches it to root only when
        // attachToRoot is true, and returns the binding for the new view tree.
        return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation that uses the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root is detached, and its layout parameters
        // are left for whatever container it is later added to.
        return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, null, false, component);
    }

    public static FragmentHome2Binding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_home2, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHome2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_home2.
        return (FragmentHome2Binding)bind(component, view, R.layout.fragment_home2);
    }
}
