/*
 * Connects a HomeViewModel2 to the home screen views through a bit mask of pending work.
 * setViewModel and onFieldChange set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock, reads every observable field of the view
 * model, re-registers each field under its own local id, and pushes text, colors, backgrounds and
 * visibilities into the views. Click listeners are attached only when the invalidate-all bit is
 * set, and each one routes through _internalCallbackOnClick by a numeric source id to a view-model
 * action. The constructor ends with invalidateAll, so the first pass does both the values and the
 * listeners.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.home.viewmodels.HomeViewModel2;

/**
 * Binds HomeViewModel2 to the fragment_home2 layout: every change of the view model or of one of its observed fields rebinds all bound views.
 */
public class FragmentHome2BindingImpl extends FragmentHome2Binding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout embeds no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an android id but no binding expression are found by id rather than by
        // tag. This table gives each one its slot in the bindings array: the circular progress
        // view goes to slot 2, which the constructor casts as bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circular_progress_view, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener field is built once in the constructor with a fixed source id from 1 to 8. It
     * is final and read by executeBindings when listeners are attached.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.connectedBackgroundDrawable
        flag 1 (0x2L): viewModel.measuring
        flag 2 (0x4L): viewModel.measurementAvailable
        flag 3 (0x8L): viewModel.measurementValue
        flag 4 (0x10L): viewModel.mainFontColor
        flag 5 (0x20L): viewModel.measurementUnit
        flag 6 (0x40L): viewModel.tapToChangeActive
        flag 7 (0x80L): viewModel.temperature
        flag 8 (0x100L): viewModel.temperatureUnit
        flag 9 (0x200L): viewModel.errorMessageVisibility
        flag 10 (0x400L): viewModel.connected
        flag 11 (0x800L): viewModel.scanning
        flag 12 (0x1000L): viewModel.connectingVisibility
        flag 13 (0x2000L): viewModel.startMeasurementButtonColor
        flag 14 (0x4000L): viewModel.startMeasurementButtonBackgroundDrawable
        flag 15 (0x8000L): viewModel.repeatStopButtonColor
        flag 16 (0x10000L): viewModel.saveButtonColor
        flag 17 (0x20000L): viewModel.saveButtonBackgroundDrawable
        flag 18 (0x40000L): viewModel.alreadyWasConnectedToEasyDens
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
    flag mapping end*/

    public FragmentHome2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an array of 19 slots, 0 to 18. Slot 0 is
        // the root RelativeLayout and the rest come from view tags or from sViewsWithIds. The
        // count must exceed the highest index used, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHome2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of local observable ids the base class tracks: the 19 view-model fields
        // use ids 0 to 18 and the view model itself uses id 19. The casts must match the slot each
        // view was placed in by mapBindings.
        super(bindingComponent, root, 20
            , (com.jalrezo.homebrew.custom_views.CustomCircularProgressView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        // These views were located by their tags during mapBindings, so the tags are cleared once
        // the references are held. The circular progress view is located by id and keeps its tag
        // untouched.
        this.fragmentHome2Background.setTag(null);
        this.fragmentChangeMeasurementValueView.setTag(null);
        this.fragmentHomeCenterPbContainer.setTag(null);
        this.fragmentHomeCenterStartMeasContainer.setTag(null);
        this.fragmentHome2MeasurementValueTv.setTag(null);
        this.fragmentHome2MeasurementUnitTv.setTag(null);
        this.fragmentMeasurementUnitRenewIv.setTag(null);
        this.fragmentHome2TemperatureTv.setTag(null);
        this.fragmentHome2TemperatureUnitTv.setTag(null);
        this.fragmentHome2ErrorMessage.setTag(null);
        this.fragmentHome2ConnectTv.setTag(null);
        this.fragmentHome2ScanningPb.setTag(null);
        this.fragmentHome2ConnectingTv.setTag(null);
        this.fragmentHome2StartMeasurementTv.setTag(null);
        this.fragmentHome2StopMeasurementTv.setTag(null);
        this.fragmentHome2SaveTv.setTag(null);
        this.fragmentHome2BuyEasydensTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        // Each OnClickListener keeps a reference to this binding and its source id. A click comes
        // back into _internalCallbackOnClick with that id, so ids 1 to 8 here must match the
        // switch cases there.
        mCallback2 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 8);
        // Marks the whole binding dirty, so the first executeBindings pass sets every view value
        // and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced. It is safe
                // because 0x100000 (flag 20) passes both tests in executeBindings and forces the
                // full pass anyway.
                mDirtyFlags = 0x100000L;
        }
        // Schedules executeBindings rather than running it immediately, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. The field starts at -1L, so the binding reports
            // pending work from the moment it exists.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so a caller that
        // sets variables generically can tell it was ignored.
        if (com.jalrezo.homebrew.BR.viewModel == variableId) {
            setViewModel((com.jalrezo.homebrew.home.viewmodels.HomeViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.home.viewmodels.HomeViewModel2 ViewModel) {
        // Swaps the change listener onto the new view model under local id 19. Its property-change
        // notifications then arrive in onFieldChange as id 19, and a null model simply drops the
        // listener.
        updateRegistration(19, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 19 (0x80000) lies inside the 0x1fffff mask. The next pass therefore re-reads
            // every field from the new model; without this bit the views would keep showing the
            // old model's values.
            mDirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding object itself that its viewModel property changed.
        notifyPropertyChanged(com.jalrezo.homebrew.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 18 are the fields registered in executeBindings and 19 is the view model. Each
        // sets its own bit: for example, a temperature change (id 7) sets 1L << 7 = 0x80. Any id
        // outside that range returns false, so no rebind is requested.
        if (localFieldId >= 0 && localFieldId <= 19) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.homebrew.home.viewmodels.HomeViewModel2 viewModel = mViewModel;
        // These locals start null and stay null when there is no view model. Each setter below
        // then falls back to its null default.
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelConnectedBackgroundDrawable = null;
        androidx.databinding.ObservableBoolean viewModelMeasuring = null;
        androidx.databinding.ObservableBoolean viewModelMeasurementAvailable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMainFontColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementUnit = null;
        androidx.databinding.ObservableBoolean viewModelTapToChangeActive = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperature = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureUnit = null;
        androidx.databinding.ObservableBoolean viewModelErrorMessageVisibility = null;
        androidx.databinding.ObservableBoolean viewModelConnected = null;
        androidx.databinding.ObservableBoolean viewModelScanning = null;
        androidx.databinding.ObservableBoolean viewModelConnectingVisibility = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelStartMeasurementButtonColor = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStartMeasurementButtonBackgroundDrawable = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRepeatStopButtonColor = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSaveButtonColor = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSaveButtonBackgroundDrawable = null;
        androidx.databinding.ObservableBoolean viewModelAlreadyWasConnectedToEasyDens = null;
        // 0x1fffff covers bits 0 to 20. Any dirty bit, including the invalidate-all bit, therefore
        // reads every field and updates every view; a single field change is not handled
        // selectively.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // With a null view model, every field local stays null. The registrations below then
            // detach all field listeners, and the views get null text and backgrounds, color 0,
            // and the null-case visibility of each expression.
            if (viewModel != null) {
                viewModelConnectedBackgroundDrawable = viewModel.getConnectedBackgroundDrawable();
                viewModelMeasuring = viewModel.getMeasuring();
                viewModelMeasurementAvailable = viewModel.getMeasurementAvailable();
                viewModelMeasurementValue = viewModel.getMeasurementValue();
                viewModelMainFontColor = viewModel.getMainFontColor();
                viewModelMeasurementUnit = viewModel.getMeasurementUnit();
                viewModelTapToChangeActive = viewModel.getTapToChangeActive();
                viewModelTemperature = viewModel.getTemperature();
                viewModelTemperatureUnit = viewModel.getTemperatureUnit();
                viewModelErrorMessageVisibility = viewModel.getErrorMessageVisibility();
                viewModelConnected = viewModel.getConnected();
                viewModelScanning = viewModel.getScanning();
                viewModelConnectingVisibility = viewModel.getConnectingVisibility();
                viewModelStartMeasurementButtonColor = viewModel.getStartMeasurementButtonColor();
                viewModelStartMeasurementButtonBackgroundDrawable = viewModel.getStartMeasurementButtonBackgroundDrawable();
                viewModelRepeatStopButtonColor = viewModel.getRepeatStopButtonColor();
                viewModelSaveButtonColor = viewModel.getSaveButtonColor();
                viewModelSaveButtonBackgroundDrawable = viewModel.getSaveButtonBackgroundDrawable();
                viewModelAlreadyWasConnectedToEasyDens = viewModel.getAlreadyWasConnectedToEasyDens();
            }
            // Each field is registered under the same local id as its flag in the mapping, so a
            // change to it sets the matching bit in onFieldChange. Re-registering replaces the
            // previous listener: if the view model hands out a different field object, the new
            // object is observed instead of the old one.
            updateRegistration(0, viewModelConnectedBackgroundDrawable);
            updateRegistration(1, viewModelMeasuring);
            updateRegistration(2, viewModelMeasurementAvailable);
            updateRegistration(3, viewModelMeasurementValue);
            updateRegistration(4, viewModelMainFontColor);
            updateRegistration(5, viewModelMeasurementUnit);
            updateRegistration(6, viewModelTapToChangeActive);
            updateRegistration(7, viewModelTemperature);
            updateRegistration(8, viewModelTemperatureUnit);
            updateRegistration(9, viewModelErrorMessageVisibility);
            updateRegistration(10, viewModelConnected);
            updateRegistration(11, viewModelScanning);
            updateRegistration(12, viewModelConnectingVisibility);
            updateRegistration(13, viewModelStartMeasurementButtonColor);
            updateRegistration(14, viewModelStartMeasurementButtonBackgroundDrawable);
            updateRegistration(15, viewModelRepeatStopButtonColor);
            updateRegistration(16, viewModelSaveButtonColor);
            updateRegistration(17, viewModelSaveButtonBackgroundDrawable);
            updateRegistration(18, viewModelAlreadyWasConnectedToEasyDens);
            // A missing field or a null drawable clears the background to null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentHome2Background, (viewModelConnectedBackgroundDrawable != null ? viewModelConnectedBackgroundDrawable.get() : null));
            // For every boolean below, a null field counts as false. Here it hides the progress
            // container with GONE.
            this.fragmentHomeCenterPbContainer.setVisibility((viewModelMeasuring != null && viewModelMeasuring.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // measurementAvailable drives three views with the same test: this container, the
            // start button and the save button are shown or hidden together.
            this.fragmentHomeCenterStartMeasContainer.setVisibility((viewModelMeasurementAvailable != null && viewModelMeasurementAvailable.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHome2MeasurementValueTv, (viewModelMeasurementValue != null ? viewModelMeasurementValue.get() : null));
            // safeUnbox turns a null Integer into 0, so a missing color becomes 0, which is a
            // fully transparent color int. The same main font color is applied to all four value
            // and unit text views.
            this.fragmentHome2MeasurementValueTv.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox((viewModelMainFontColor != null ? viewModelMainFontColor.get() : null)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHome2MeasurementUnitTv, (viewModelMeasurementUnit != null ? viewModelMeasurementUnit.get() : null));
            this.fragmentHome2MeasurementUnitTv.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox((viewModelMainFontColor != null ? viewModelMainFontColor.get() : null)));
            this.fragmentMeasurementUnitRenewIv.setVisibility((viewModelTapToChangeActive != null && viewModelTapToChangeActive.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHome2TemperatureTv, (viewModelTemperature != null ? viewModelTemperature.get() : null));
            this.fragmentHome2TemperatureTv.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox((viewModelMainFontColor != null ? viewModelMainFontColor.get() : null)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHome2TemperatureUnitTv, (viewModelTemperatureUnit != null ? viewModelTemperatureUnit.get() : null));
            this.fragmentHome2TemperatureUnitTv.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox((viewModelMainFontColor != null ? viewModelMainFontColor.get() : null)));
            this.fragmentHome2ErrorMessage.setVisibility((viewModelErrorMessageVisibility != null && viewModelErrorMessageVisibility.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // This test is inverted: the connect text is VISIBLE when connected is false or the
            // field is null, and GONE only when connected is true.
            this.fragmentHome2ConnectTv.setVisibility((viewModelConnected != null && viewModelConnected.get()) ? android.view.View.GONE : android.view.View.VISIBLE);
            this.fragmentHome2ScanningPb.setVisibility((viewModelScanning != null && viewModelScanning.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.fragmentHome2ConnectingTv.setVisibility((viewModelConnectingVisibility != null && viewModelConnectingVisibility.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.fragmentHome2StartMeasurementTv.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox((viewModelStartMeasurementButtonColor != null ? viewModelStartMeasurementButtonColor.get() : null)));
            // The start button takes its text color and background from two separate fields, each
            // with its own null fallback.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentHome2StartMeasurementTv, (viewModelStartMeasurementButtonBackgroundDrawable != null ? viewModelStartMeasurementButtonBackgroundDrawable.get() : null));
            this.fragmentHome2StartMeasurementTv.setVisibility((viewModelMeasurementAvailable != null && viewModelMeasurementAvailable.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.fragmentHome2StopMeasurementTv.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox((viewModelRepeatStopButtonColor != null ? viewModelRepeatStopButtonColor.get() : null)));
            // measuring shows the stop button together with the center progress container set
            // above.
            this.fragmentHome2StopMeasurementTv.setVisibility((viewModelMeasuring != null && viewModelMeasuring.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.fragmentHome2SaveTv.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox((viewModelSaveButtonColor != null ? viewModelSaveButtonColor.get() : null)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fragmentHome2SaveTv, (viewModelSaveButtonBackgroundDrawable != null ? viewModelSaveButtonBackgroundDrawable.get() : null));
            this.fragmentHome2SaveTv.setVisibility((viewModelMeasurementAvailable != null && viewModelMeasurementAvailable.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // This test is also inverted: the buy text stays visible unless
            // alreadyWasConnectedToEasyDens is true, so a null field leaves it shown.
            this.fragmentHome2BuyEasydensTv.setVisibility((viewModelAlreadyWasConnectedToEasyDens != null && viewModelAlreadyWasConnectedToEasyDens.get()) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Listeners are attached only on the invalidate-all bit. The listener objects never change
        // and read mViewModel at click time, so a new view model takes effect without attaching
        // them again.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.fragmentChangeMeasurementValueView.setOnClickListener(mCallback1);
            this.fragmentHome2MeasurementValueTv.setOnClickListener(mCallback2);
            this.fragmentHome2ErrorMessage.setOnClickListener(mCallback3);
            this.fragmentHome2ConnectTv.setOnClickListener(mCallback4);
            this.fragmentHome2StartMeasurementTv.setOnClickListener(mCallback5);
            this.fragmentHome2StopMeasurementTv.setOnClickListener(mCallback6);
            this.fragmentHome2SaveTv.setOnClickListener(mCallback7);
            this.fragmentHome2BuyEasydensTv.setOnClickListener(mCallback8);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with. Every case reads mViewModel at
        // click time and does nothing when it is null. Ids 1 and 2 both call
        // onMeasurementValueClicked, from the change-value view and the value text respectively.
        // An id with no case is ignored.
        switch(sourceId) {
            case 1: {
                com.jalrezo.homebrew.home.viewmodels.HomeViewModel2 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMeasurementValueClicked();
                }
                break;
            }
            case 2: {
                com.jalrezo.homebrew.home.viewmodels.HomeViewModel2 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMeasurementValueClicked();
                }
                break;
            }
            case 3: {
                com.jalrezo.homebrew.home.viewmodels.HomeViewModel2 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMeasurementOutOfRangeClicked();
                }
                break;
            }
            case 4: {
                com.jalrezo.homebrew.home.viewmodels.HomeViewModel2 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.startScan(true);
                }
                break;
            }
            case 5: {
                com.jalrezo.homebrew.home.viewmodels.HomeViewModel2 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.startMeasurement();
                }
                break;
            }
            case 6: {
                com.jalrezo.homebrew.home.viewmodels.HomeViewModel2 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.stopMeasurement();
                }
                break;
            }
            case 7: {
                com.jalrezo.homebrew.home.viewmodels.HomeViewModel2 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.save();
                }
                break;
            }
            case 8: {
                com.jalrezo.homebrew.home.viewmodels.HomeViewModel2 viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBuyEasyDensClicked();
                }
                break;
            }
        }
    }
}
