/*
 * Keeps the debug settings views and a DebugViewModel in sync in both directions. The constructor
 * takes the views from a binding array, clears their tags, creates seven click forwarders numbered
 * 1 to 7 and marks everything dirty. Changes to the view model, or to its observable passwordText
 * and authenticated fields, arrive through onFieldChange and set bits in mDirtyFlags;
 * executeBindings takes and clears those bits, reads only the affected values and pushes them into
 * the views. User edits flow back through four inverse listeners and clicks through
 * _internalCallbackOnClick, and with no view model set both are dropped.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.homebrew.R;

public class FragmentDebugBindingImpl extends FragmentDebugBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These four views have ids but no expressions; the number is each view's slot in the
        // bindings array, so slot 14 becomes the premium text view passed to the superclass and
        // slot 17 the logs image view.
        sViewsWithIds.put(R.id.fragment_debug_premium_tv, 14);
        sViewsWithIds.put(R.id.fragment_debug_detailed_measurement_tv, 15);
        sViewsWithIds.put(R.id.fragment_debug_logs_tv, 16);
        sViewsWithIds.put(R.id.fragment_debug_logs_iv, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    @NonNull
    private final android.widget.EditText mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    /**
     * Each forwarder keeps a numeric source id that _internalCallbackOnClick switches on, and the
     * field suffix does not match it: mCallback130 has id 1 and mCallback136 has id 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback131;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fragmentDebugDetailedMeasurementSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the detailed-measurement switch is toggled, copying its checked state into the
        // view model; with no view model the toggle is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.detailedMeasurementChecked
            //         is viewModel.setDetailedMeasurementChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = fragmentDebugDetailedMeasurementSwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            com.jalrezo.homebrew.settings.debug.viewmodels.DebugViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setDetailedMeasurementChecked(((boolean) callbackArg_0));
            }
        }
    };
    /**
     * Runs when the premium switch is toggled, writing its checked state through setPremiumChecked
     * under the same null rule.
     */
    private androidx.databinding.InverseBindingListener fragmentDebugPremiumSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.premiumChecked
            //         is viewModel.setPremiumChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = fragmentDebugPremiumSwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            com.jalrezo.homebrew.settings.debug.viewmodels.DebugViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPremiumChecked(((boolean) callbackArg_0));
            }
        }
    };
    /**
     * Runs on every text change in the EditText in slot 10 and hands the whole current text as a
     * String to setBatteryValue.
     */
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.batteryValue
            //         is viewModel.setBatteryValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel
            com.jalrezo.homebrew.settings.debug.viewmodels.DebugViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setBatteryValue(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Runs on every text change in the EditText in slot 2 and needs two non-null links: the view
     * model and its passwordText field; if either is null the typed text is dropped.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordText.get()
            //         is viewModel.passwordText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.jalrezo.homebrew.settings.debug.viewmodels.DebugViewModel viewModel = mViewModel;
            // viewModel.passwordText
            androidx.databinding.ObservableField<java.lang.String> viewModelPasswordText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordText != null
            boolean viewModelPasswordTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordText = viewModel.getPasswordText();

                viewModelPasswordTextJavaLangObjectNull = (viewModelPasswordText) != (null);
                if (viewModelPasswordTextJavaLangObjectNull) {

                    // Setting the observable field notifies its listeners, and this binding is one
                    // of them once slot 0 is registered, so the change comes back as dirty bit
                    // 0x1.
                    viewModelPasswordText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills an 18-slot array (indices 0 to 17) from the
     * tagged views and the ids in sViewsWithIds, then hands it to the private constructor.
     */
    public FragmentDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding registers: 0 for passwordText, 1
        // for authenticated, 2 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[11]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag that mapBindings used to find each bound view, once the view is held in a
        // field.
        this.fragmentDebugBatteryResetTv.setTag(null);
        this.fragmentDebugDetailedMeasurementSwitch.setTag(null);
        this.fragmentDebugPremiumSwitch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback136 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 7);
        mCallback134 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 5);
        mCallback132 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallback130 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallback135 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 6);
        mCallback133 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
        mCallback131 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        // Triggers the first binding pass, in which listeners are attached and every value is
        // read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 passwordText changed, 0x2 authenticated changed, 0x4 view model
                // set or changed, 0x8 full rebind; assigning rather than OR-ing replaces any
                // earlier bits, including the all-ones start value, with 0x8 alone.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings to consume it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // Variable id 1 is the only one accepted; a value that is not a DebugViewModel fails
            // the cast with a ClassCastException.
            setViewModel((com.jalrezo.homebrew.settings.debug.viewmodels.DebugViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.debug.viewmodels.DebugViewModel ViewModel) {
        // Slot 2 drops its listener on the previous view model and listens to the new one, so
        // later changes reach onChangeViewModel; passing null leaves the slot with nothing to
        // watch.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xc, 0xd and 0xe masks, so the next pass re-reads every
            // value, but not inside 0x8, so listeners are not attached again.
            mDirtyFlags |= 0x4L;
        }
        // Tells anything observing this binding that its viewModel property (id 1) has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the base
        // class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthenticated((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.jalrezo.homebrew.settings.debug.viewmodels.DebugViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordText(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordText, int fieldId) {
        // Only a change reported with id 0, the all-properties id, counts; any other property id
        // returns false and causes no rebind. The same rule holds for the two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthenticated(androidx.databinding.ObservableBoolean ViewModelAuthenticated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.debug.viewmodels.DebugViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordTextGet = null;
        int viewModelAuthenticatedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBatteryValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordText1 = null;
        int viewModelAuthenticatedViewGONEViewVISIBLE = 0;
        com.jalrezo.homebrew.settings.debug.viewmodels.DebugViewModel viewModel = mViewModel;
        boolean viewModelPremiumChecked = false;
        androidx.databinding.ObservableBoolean viewModelAuthenticated = null;
        boolean viewModelDetailedMeasurementChecked = false;
        boolean viewModelAuthenticatedGet = false;

        // 0xf covers all four bits, so the reads below are skipped only when nothing relevant is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xc means the view model changed or a full rebind is due; a password-only change
                // (0x1) skips these three reads.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.detailedMeasurementChecked
                            viewModelDetailedMeasurementChecked = viewModel.getDetailedMeasurementChecked();
                            // read viewModel.batteryValue
                            viewModelBatteryValue = viewModel.getBatteryValue();
                            // read viewModel.premiumChecked
                            viewModelPremiumChecked = viewModel.getPremiumChecked();
                        }
                }
                // 0xd covers passwordText, the view model and a full rebind.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordText
                            viewModelPasswordText1 = viewModel.getPasswordText();
                        }
                        // Registration runs even when the field is null, so slot 0 follows
                        // whichever ObservableField the current view model holds, or none.
                        updateRegistration(0, viewModelPasswordText1);


                        if (viewModelPasswordText1 != null) {
                            // read viewModel.passwordText.get()
                            viewModelPasswordTextGet = viewModelPasswordText1.get();
                        }
                }
                // 0xe covers authenticated, the view model and a full rebind.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.authenticated
                            viewModelAuthenticated = viewModel.getAuthenticated();
                        }
                        // As with slot 0, slot 1 is moved to the current authenticated field, or
                        // emptied when there is none.
                        updateRegistration(1, viewModelAuthenticated);


                        if (viewModelAuthenticated != null) {
                            // read viewModel.authenticated.get()
                            viewModelAuthenticatedGet = viewModelAuthenticated.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelAuthenticatedGet) {
                                dirtyFlags |= 0x20L | 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L | 0x40L;
                        }
                    }


                    // read viewModel.authenticated.get() ? View.VISIBLE : View.GONE
                    viewModelAuthenticatedViewVISIBLEViewGONE = ((viewModelAuthenticatedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.authenticated.get() ? View.GONE : View.VISIBLE
                    viewModelAuthenticatedViewGONEViewVISIBLE = ((viewModelAuthenticatedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Bit 0x8 is set only by invalidateAll, so the click and inverse listeners are attached on
        // the first pass and not again after a setViewModel.
        if ((dirtyFlags & 0x8L) != 0) {

            this.fragmentDebugBatteryResetTv.setOnClickListener(mCallback134);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fragmentDebugDetailedMeasurementSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, fragmentDebugDetailedMeasurementSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fragmentDebugPremiumSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, fragmentDebugPremiumSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            this.mboundView12.setOnClickListener(mCallback135);
            this.mboundView13.setOnClickListener(mCallback136);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback130);
            this.mboundView5.setOnClickListener(mCallback131);
            this.mboundView7.setOnClickListener(mCallback132);
            this.mboundView9.setOnClickListener(mCallback133);
        }
        // Example: setViewModel sets 0x4, and 0x4 & 0xc is non-zero, so both switches and the
        // battery text are refreshed; a passwordText change alone (0x1) leaves them untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fragmentDebugDetailedMeasurementSwitch, viewModelDetailedMeasurementChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fragmentDebugPremiumSwitch, viewModelPremiumChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelBatteryValue);
        }
        // With no view model both visibility values come from a false authenticated, so the layout
        // in slot 1 shows and the one in slot 4 hides.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(viewModelAuthenticatedViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelAuthenticatedViewVISIBLEViewGONE);
        }
        // A null value here, from a missing view model or field, is passed straight to setText.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.jalrezo.homebrew.settings.debug.viewmodels.DebugViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source ids come from the forwarders: 1 is slot 3, 2 slot 5, 3 slot 7, 4 slot 9, 5 the
        // battery reset text, 6 slot 12 and 7 slot 13; ids 3 and 4 call the same method, and any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSignInClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPremiumClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDetailedMeasurementClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDetailedMeasurementClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.resetBatteryValue();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLogsClicked();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The view model is copied into a local before the switch, so each case checks
                    // and calls the same instance.
                    viewModel.crashApp();
                }
                break;
            }
        }
    }
}
