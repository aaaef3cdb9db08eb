/*
 * Keeps the visibility of the device diagnosis views in step with the view model's observable
 * booleans and sends four buttons' clicks back to it. Setting a view model, or a change in any
 * watched observable, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and recomputes only the visibilities that depend on them. The derived
 * states are built in order: started and checking, started and not checking, then failed or
 * succeeded. Values needed only after a failure are read only when the check failed, and the click
 * listeners are attached only on a full invalidation.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.jalrezo.homebrew.settings.device_diagnosis.viewmodels.TorsaNiaViewModel;

/**
 * Binds the device diagnosis layout to a TorsaNiaViewModel. Clicks are routed back through
 * _internalCallbackOnClick by source id 1 to 4.
 */
public class FragmentTorsaNiaBindingImpl extends FragmentTorsaNiaBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views found by id alone, so
     * mapBindings collects only the tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each view is cached from the mapped bindings array at its own index, 0 to 12, so
     * executeBindings can set visibility without lookups.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    /**
     * Each listener wraps this binding with a source id that _internalCallbackOnClick switches on:
     * mCallback80 carries 1, mCallback81 carries 2, mCallback82 carries 3 and mCallback83 carries
     * 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public FragmentTorsaNiaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged views under root and returns a 13-slot array with one slot
        // per mboundView index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTorsaNiaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding can register, local ids 0 to 6 as used
        // by onFieldChange.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tags serve only as markers for mapBindings, so each view's tag is cleared
        // once the view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can later be found from it.
        setRootTag(root);
        // listeners
        mCallback82 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallback80 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallback83 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
        mCallback81 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first pass computes every visibility and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit. Every mask that updates views in
                // executeBindings includes it, and it is the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because the layout has no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id is reported as unhandled by returning
        // false.
        if (1 == variableId) {
            setViewModel((TorsaNiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TorsaNiaViewModel viewModel) {
        // Registers the view model itself in slot 5 so that its change notifications reach
        // onChangeViewModel; the listener on a previous model is dropped.
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 is in the masks that read startedCheck and isEasyDens1, so the next pass
            // rereads every needed observable from the new model.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 1, the view model, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 checkingDevice, 1 isEasyDens1,
        // 2 checkWasSuccessful, 3 measurementValuesAreOff, 4 startedCheck, 5 the view model and 6
        // contactSupportNecessary. Each slot sets its own bit, from 0x1 up to 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckingDevice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsEasyDens1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCheckWasSuccessful((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMeasurementValuesAreOff((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelStartedCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((TorsaNiaViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelContactSupportNecessary((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // For an unknown slot no bit is set, and returning false means no rebind follows.
        return false;
    }
    private boolean onChangeViewModelCheckingDevice(androidx.databinding.ObservableBoolean ViewModelCheckingDevice, int fieldId) {
        // An ObservableBoolean reports a change of its value with field id 0. Any other id returns
        // false, and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEasyDens1(androidx.databinding.ObservableBoolean ViewModelIsEasyDens1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckWasSuccessful(androidx.databinding.ObservableBoolean ViewModelCheckWasSuccessful, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementValuesAreOff(androidx.databinding.ObservableBoolean ViewModelMeasurementValuesAreOff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartedCheck(androidx.databinding.ObservableBoolean ViewModelStartedCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TorsaNiaViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed. A notification for a single property id
        // returns false, so such changes do not cause a rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactSupportNecessary(androidx.databinding.ObservableBoolean ViewModelContactSupportNecessary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pending bits are taken and cleared under the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. Every getter below is guarded against null, so
        // with no view model all booleans stay false.
        TorsaNiaViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsEasyDens1 = null;
        ObservableBoolean viewModelStartedCheck = null;
        ObservableBoolean viewModelCheckingDevice = null;
        ObservableBoolean viewModelCheckWasSuccessful = null;
        ObservableBoolean viewModelMeasurementValuesAreOff = null;
        ObservableBoolean viewModelContactSupportNecessary = null;
        boolean viewModelIsEasyDens1Boolean = false;
        boolean viewModelStartedCheckBoolean = false;
        boolean viewModelCheckingDeviceBoolean = false;
        boolean viewModelCheckWasSuccessfulBoolean = false;
        boolean viewModelMeasurementValuesAreOffBoolean = false;
        boolean viewModelContactSupportNecessaryBoolean = false;
        // startedCheck && !checkingDevice
        boolean startedCheckAndNotCheckingDevice = false;
        // startedCheck && !checkingDevice && !checkWasSuccessful
        boolean checkFailed = false;
        int viewModelIsEasyDens1ViewVisibleViewGone = 0;
        int viewModelIsEasyDens1ViewGoneViewVisible = 0;
        int viewModelStartedCheckViewGoneViewVisible = 0;
        int checkingDeviceLayoutVisibility = 0;
        int finishedLayoutVisibility = 0;
        int contactSupportLayoutVisibility = 0;
        int adjustmentLayoutVisibility = 0;

        // 0xff covers the seven slot bits and the full-invalidation bit. Bits above 0xff are never
        // stored; they only record branch results within this pass.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xa2 means a full invalidation, a new view model or a change to isEasyDens1.
            if ((dirtyFlags & 0xa2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEasyDens1()
                    viewModelIsEasyDens1 = viewModel.isEasyDens1();
                }
                // Re-registers slot 1 on the current observable; passing null when there is no
                // view model drops the listener.
                updateRegistration(1, viewModelIsEasyDens1);
                // read viewModel.isEasyDens1().get()
                viewModelIsEasyDens1Boolean = (viewModelIsEasyDens1 != null) ? viewModelIsEasyDens1.get() : false;
                if(viewModelIsEasyDens1Boolean) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                }

                    // read viewModelIsEasyDens1Boolean ? View.VISIBLE : View.GONE
                    viewModelIsEasyDens1ViewVisibleViewGone = (viewModelIsEasyDens1Boolean) ? (int) android.view.View.VISIBLE : android.view.View.GONE;

                    // read viewModelIsEasyDens1Boolean ? View.GONE : View.VISIBLE
                    viewModelIsEasyDens1ViewGoneViewVisible = (viewModelIsEasyDens1Boolean) ? (int) android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0xfd is every bit except 0x2. Every other visibility depends on startedCheck, so
            // startedCheck is read whenever any of those visibilities may change.
            if((dirtyFlags & 0xfdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.startedCheck
                    viewModelStartedCheck = viewModel.getStartedCheck();
                }
                updateRegistration(4, viewModelStartedCheck);
                // read viewModel.startedCheck.get()
                viewModelStartedCheckBoolean = (viewModelStartedCheck != null) ? viewModelStartedCheck.get() : false;
                // 0x200 records that startedCheck is true, which later allows checkingDevice to be
                // read. When startedCheck is false, checkingDevice is never read and the checking,
                // finished, contact and adjustment views all resolve to GONE.
                if(viewModelStartedCheckBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // 0xb1 lists the checking layout's inputs: full invalidation, view model,
                // startedCheck and checkingDevice. 0x2000 again marks startedCheck as true so that
                // checkingDevice is read.
                if((dirtyFlags & 0xb1L) != 0) {
                        dirtyFlags |= viewModelStartedCheckBoolean ? 0x2000L : 0x1000L;
                }
                // 0xb0 covers the views shown only before a check starts; once startedCheck is
                // true they become GONE.
                if((dirtyFlags & 0xb0L) != 0) {
                    if(!viewModelStartedCheckBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }

                        // read viewModelStartedCheckBoolean ? View.GONE : View.VISIBLE
                        viewModelStartedCheckViewGoneViewVisible = (viewModelStartedCheckBoolean) ? (int) android.view.View.GONE : android.view.View.VISIBLE;
                }
            }
        }
        // 0x2200 is set only when startedCheck is true, so checkingDevice is read, and slot 0
        // registered, only after a check has started.
        if((dirtyFlags & 0x2200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkingDevice
                    viewModelCheckingDevice = viewModel.getCheckingDevice();
                }
                updateRegistration(0, viewModelCheckingDevice);
                // read viewModel.checkingDevice.get()
                viewModelCheckingDeviceBoolean = (viewModelCheckingDevice != null) ? viewModelCheckingDevice.get() : false;
            // For now this holds only !checkingDevice; it is combined with startedCheck below.
            if((dirtyFlags & 0x200L) != 0) {
                    // read !viewModelCheckingDeviceBoolean
                    startedCheckAndNotCheckingDevice = !viewModelCheckingDeviceBoolean;
            }
        }
        // Produces startedCheck && !checkingDevice. For example, started true and checking false
        // give true, and every not-started case gives false.
        if((dirtyFlags & 0xfdL) != 0) {
                // read viewModelStartedCheckBoolean ? !viewModelCheckingDeviceBoolean : false
                startedCheckAndNotCheckingDevice = viewModelStartedCheckBoolean ? startedCheckAndNotCheckingDevice : false;
                if(startedCheckAndNotCheckingDevice) {
                        // 0x8000 records that a started check is no longer running, which allows
                        // checkWasSuccessful to be read.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            if((dirtyFlags & 0xb5L) != 0) {
                    dirtyFlags |= startedCheckAndNotCheckingDevice ? 0x200000L : 0x100000L;
            }
        }
        else {
                // When none of these bits is dirty the value is unused, because every view that
                // depends on it is skipped.
                startedCheckAndNotCheckingDevice = false;
        }
        // The checking layout is VISIBLE only while a started check is still running, that is,
        // started true and checking true; otherwise it is GONE.
        if((dirtyFlags & 0xb1L) != 0) {
                // read viewModelStartedCheckBoolean ? viewModelCheckingDeviceBoolean : false
                boolean startedCheckAndCheckingDevice = viewModelStartedCheckBoolean ? viewModelCheckingDeviceBoolean : false;
                dirtyFlags |= startedCheckAndCheckingDevice ? 0x800L : 0x400L;

                checkingDeviceLayoutVisibility = (startedCheckAndCheckingDevice) ? (int) android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x208000 is set only when startedCheck && !checkingDevice is true, so checkWasSuccessful
        // is read only after a check has ended.
        if((dirtyFlags & 0x208000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkWasSuccessful
                    viewModelCheckWasSuccessful = viewModel.getCheckWasSuccessful();
                }
                updateRegistration(2, viewModelCheckWasSuccessful);
                // read viewModel.checkWasSuccessful.get()
                viewModelCheckWasSuccessfulBoolean = (viewModelCheckWasSuccessful != null) ? viewModelCheckWasSuccessful.get() : false;
            if((dirtyFlags & 0x8000L) != 0) {
                    checkFailed = !viewModelCheckWasSuccessfulBoolean;
            }
        }
        // checkFailed becomes startedCheck && !checkingDevice && !checkWasSuccessful, and it stays
        // false while no check has run or one is still running.
        if((dirtyFlags & 0xfdL) != 0) {
                // read startedCheckAndNotCheckingDevice ? !viewModelCheckWasSuccessfulBoolean : false
                checkFailed = startedCheckAndNotCheckingDevice ? checkFailed : false;
            // 0xf5 lists the contact-support views' inputs. 0x8000000 marks a failed check so that
            // contactSupportNecessary is read.
            if((dirtyFlags & 0xf5L) != 0) {
                    dirtyFlags |= checkFailed ? 0x8000000L : 0x4000000L;
            }
            // 0xbd lists the adjustment views' inputs. 0x80000000 marks a failed check so that
            // measurementValuesAreOff is read.
            if((dirtyFlags & 0xbdL) != 0) {
                if(checkFailed) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        else {
                checkFailed = false;
        }
        // Success is the mirror case: started, not checking and checkWasSuccessful true, which
        // makes the finished views VISIBLE.
        if((dirtyFlags & 0xb5L) != 0) {
                // read startedCheckAndNotCheckingDevice ? viewModelCheckWasSuccessfulBoolean : false
                boolean checkSucceeded = startedCheckAndNotCheckingDevice ? viewModelCheckWasSuccessfulBoolean : false;
                dirtyFlags |= checkSucceeded ? 0x800000L : 0x400000L;

                finishedLayoutVisibility = (checkSucceeded) ? (int) android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Read only after a failed check; otherwise it stays false and the adjustment views are
        // GONE.
        if((dirtyFlags & 0x80000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.measurementValuesAreOff
                    viewModelMeasurementValuesAreOff = viewModel.getMeasurementValuesAreOff();
                }
                updateRegistration(3, viewModelMeasurementValuesAreOff);
                // read viewModel.measurementValuesAreOff.get()
                viewModelMeasurementValuesAreOffBoolean = (viewModelMeasurementValuesAreOff != null) ? viewModelMeasurementValuesAreOff.get() : false;
        }
        // Like the block above, this is read only after a failed check.
        if((dirtyFlags & 0x8000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contactSupportNecessary
                    viewModelContactSupportNecessary = viewModel.getContactSupportNecessary();
                }
                updateRegistration(6, viewModelContactSupportNecessary);
                // read viewModel.contactSupportNecessary.get()
                viewModelContactSupportNecessaryBoolean = (viewModelContactSupportNecessary != null) ? viewModelContactSupportNecessary.get() : false;
        }
        // Example: started true, checking false, successful false and contactSupportNecessary true
        // give checkFailed true, so mboundView11 and mboundView5 become VISIBLE.
        if((dirtyFlags & 0xf5L) != 0) {
                // read checkFailed ? viewModelContactSupportNecessaryBoolean : false
                boolean showContactSupport = checkFailed ? viewModelContactSupportNecessaryBoolean : false;
                dirtyFlags |= showContactSupport ? 0x2000000L : 0x1000000L;

                contactSupportLayoutVisibility = (showContactSupport) ? (int) android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The adjustment views show only when the check failed and measurementValuesAreOff is
        // true; a failed check with that value false leaves them GONE.
        if((dirtyFlags & 0xbdL) != 0) {
                // read checkFailed ? viewModelMeasurementValuesAreOffBoolean : false
                boolean showAdjustment = checkFailed ? viewModelMeasurementValuesAreOffBoolean : false;
                dirtyFlags |= showAdjustment ? 0x20000L : 0x10000L;

                adjustmentLayoutVisibility = (showAdjustment) ? (int) android.view.View.VISIBLE : android.view.View.GONE;
        }

        // mboundView1 is VISIBLE when isEasyDens1 is false and mboundView2 when it is true, so
        // exactly one of the two shows.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.mboundView1.setVisibility(viewModelIsEasyDens1ViewGoneViewVisible);
            this.mboundView2.setVisibility(viewModelIsEasyDens1ViewVisibleViewGone);
        }
        // Listeners are attached only on a full invalidation; the fields are final, so they never
        // change afterwards.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView10.setOnClickListener(mCallback82);
            this.mboundView12.setOnClickListener(mCallback83);
            this.mboundView8.setOnClickListener(mCallback80);
            this.mboundView9.setOnClickListener(mCallback81);
        }
        // Each block applies values computed above under the same mask, so a view is touched only
        // when one of its inputs was dirty.
        if ((dirtyFlags & 0xb5L) != 0) {
            this.mboundView10.setVisibility(finishedLayoutVisibility);
            this.mboundView7.setVisibility(finishedLayoutVisibility);
        }
        if ((dirtyFlags & 0xf5L) != 0) {
            this.mboundView11.setVisibility(contactSupportLayoutVisibility);
            this.mboundView5.setVisibility(contactSupportLayoutVisibility);
        }
        // Both views show only before a check starts and become GONE once startedCheck is true.
        if ((dirtyFlags & 0xb0L) != 0) {
            this.mboundView3.setVisibility(viewModelStartedCheckViewGoneViewVisible);
            this.mboundView8.setVisibility(viewModelStartedCheckViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            this.mboundView4.setVisibility(checkingDeviceLayoutVisibility);
        }
        if ((dirtyFlags & 0xbdL) != 0) {
            this.mboundView6.setVisibility(adjustmentLayoutVisibility);
            this.mboundView9.setVisibility(adjustmentLayoutVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the generated OnClickListener in the constructor; the
        // clicked view argument is not used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TorsaNiaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The view model is copied to a local before the null check, so it cannot become
                // null between the check and the call. With no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStartDiagnosisClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TorsaNiaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 2, the mboundView9 button, shown with the adjustment views.
                    viewModel.onStartAdjustmentClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                TorsaNiaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 3, the mboundView10 button, shown after a successful check.
                    viewModel.onFinishedClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                TorsaNiaViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source 4, the mboundView12 button, visible along with the rest of the
                    // contact-support group after a failed check.
                    viewModel.onContactSupportClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
