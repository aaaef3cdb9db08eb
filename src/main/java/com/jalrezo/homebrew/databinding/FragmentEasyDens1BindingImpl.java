/*
 * Binds a settings screen's views to an EasyDens1ViewModel: it keeps the layout's views from a
 * 23-slot array, watches the view model and four of its observable fields, and copies their values
 * into text and text colors. A field change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock, re-reads only the
 * affected fields and updates only the views that depend on them. Seven clickable rows share one
 * click route: each listener carries a source id, and _internalCallbackOnClick turns that id into
 * a call on the current view model, or does nothing if no view model is set.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.homebrew.BR;
import com.jalrezo.homebrew.R;

/**
 * Implements the callback Listener interface so the seven OnClickListener objects built in the
 * constructor can report clicks back here, each with its own source id.
 */
public class FragmentEasyDens1BindingImpl extends FragmentEasyDens1Binding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are mapped to slots 17–22 of the bindings
        // array, so the constructor can pass them to the superclass by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_home_nc_easydens_1_iv, 17);
        sViewsWithIds.put(R.id.fragment_easy_dens_1_battery_tv, 18);
        sViewsWithIds.put(R.id.easy_dens_1_change_name_arrow_iv, 19);
        sViewsWithIds.put(R.id.fragment_easy_dens_device_info_arrow_iv, 20);
        sViewsWithIds.put(R.id.fragment_easy_dens_device_diagnosis_arrow_iv, 21);
        sViewsWithIds.put(R.id.fragment_easy_dens_1_adjust_arrow_iv, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback37;
    /**
     * mCallback32 through mCallback38 carry source ids 1 through 7 in that order. executeBindings
     * attaches them to the clickable layouts only when bit 0x20 is set.
     */
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback32;
    // dirty flags, one bit per observed field plus one for the listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEasyDens1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 23 slots, one for each view index the layout uses (0–22), then
        // hands the array to the private constructor, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentEasyDens1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count and matches registration slots 0–4, which are used by
        // updateRegistration and onFieldChange. The views that follow must stay in the
        // superclass's parameter order, because a swap between two arguments of the same type
        // would still compile.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            );
        // Once a bound view is held in a field, its tag is reset to null.
        this.fragmentEasyDens1AdjustTitle.setTag(null);
        this.fragmentEasyDens1BatteryValue.setTag(null);
        this.fragmentEasyDens1ChangeNameTv.setTag(null);
        this.fragmentEasyDens1ChangeNameValue.setTag(null);
        this.fragmentEasyDens1DisconnectTitle.setTag(null);
        this.fragmentEasyDens1ResetTitle.setTag(null);
        this.fragmentEasyDensTorsaNiaTitle.setTag(null);
        this.fragmentEasyDensDeviceInfoTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns it.
        setRootTag(root);
        // listeners
        mCallback37 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 6);
        mCallback35 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 7);
        mCallback36 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of the flags with 0x20, so the first
        // executeBindings reads every field and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the one bit that no field change sets, and every mask in executeBindings
                // includes it, so this single bit forces a full refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. The check runs under the same lock that
            // executeBindings uses to take and clear the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Its value must be an EasyDens1ViewModel or null,
        // otherwise the cast throws ClassCastException. Any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel ViewModel) {
        // Registers the new view model in slot 3 so its own change notifications reach
        // onChangeViewModel. Bit 0x8 then makes every field branch in executeBindings re-read from
        // the new object.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's property 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 battery, 1 buttonTextColor, 2
        // name, 3 the view model itself, 4 commonTextColor. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBattery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelCommonTextColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBattery(androidx.databinding.ObservableField<java.lang.String> ViewModelBattery, int fieldId) {
        // Only a BR._all notification sets the battery bit 0x1. A change reported with a specific
        // field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonTextColor(androidx.databinding.ObservableInt ViewModelButtonTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 drives the text color of the disconnect title and of mboundView16.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 drives only the text of the name value.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 appears in every field mask, because each observable field is
                    // reached through the view model. A change here therefore refreshes everything
                    // except the listeners.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommonTextColor(androidx.databinding.ObservableInt ViewModelCommonTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 drives the text color of the six title and value views.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bit layout: 0x1 battery, 0x2 buttonTextColor, 0x4 name, 0x8 view model, 0x10
        // commonTextColor, 0x20 full refresh plus listeners. The locals start at null or 0, so a
        // missing view model or field shows null text and color 0.
        long dirtyFlags = 0;
        com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelBattery1 = null;
        androidx.databinding.ObservableInt viewModelButtonTextColor1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName1 = null;
        java.lang.String viewModelNameGet = null;
        int viewModelButtonTextColorGet = 0;
        int viewModelCommonTextColorGet = 0;
        androidx.databinding.ObservableInt viewModelCommonTextColor1 = null;
        java.lang.String viewModelBatteryGet = null;

        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // this pass therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 = 0x20 | 0x8 | 0x1, so the battery is re-read on a full refresh, on a new view
            // model, or on a battery change. For example, a name change alone (0x4) skips this
            // branch.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.battery
                        viewModelBattery1 = viewModel.getBattery();
                    }
                    // Slot 0 is registered with whatever field was just read, null included. This
                    // keeps observation on the current view model's field rather than on one from
                    // an earlier view model.
                    updateRegistration(0, viewModelBattery1);


                    if (viewModelBattery1 != null) {
                        // read viewModel.battery.get()
                        viewModelBatteryGet = viewModelBattery1.get();
                    }
            }
            // 0x2a = 0x20 | 0x8 | 0x2, so a battery-only change (0x1) does not re-read the button
            // color.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonTextColor
                        viewModelButtonTextColor1 = viewModel.getButtonTextColor();
                    }
                    updateRegistration(1, viewModelButtonTextColor1);


                    if (viewModelButtonTextColor1 != null) {
                        // read viewModel.buttonTextColor.get()
                        viewModelButtonTextColorGet = viewModelButtonTextColor1.get();
                    }
            }
            // 0x2c = 0x20 | 0x8 | 0x4, so the name is re-read on a full refresh, on a new view
            // model, or on a name change.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.getName();
                    }
                    updateRegistration(2, viewModelName1);


                    if (viewModelName1 != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName1.get();
                    }
            }
            // 0x38 = 0x20 | 0x8 | 0x10, so the common text color is re-read on a full refresh, on
            // a new view model, or on its own change.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commonTextColor
                        viewModelCommonTextColor1 = viewModel.getCommonTextColor();
                    }
                    updateRegistration(4, viewModelCommonTextColor1);


                    if (viewModelCommonTextColor1 != null) {
                        // read viewModel.commonTextColor.get()
                        viewModelCommonTextColorGet = viewModelCommonTextColor1.get();
                    }
            }
        }
        // Each view update uses the same mask as the read that feeds it, so a setter runs only
        // when its value was just read. Otherwise it would write the default 0 or null.
        if ((dirtyFlags & 0x38L) != 0) {

            this.fragmentEasyDens1AdjustTitle.setTextColor(viewModelCommonTextColorGet);
            this.fragmentEasyDens1ChangeNameTv.setTextColor(viewModelCommonTextColorGet);
            this.fragmentEasyDens1ChangeNameValue.setTextColor(viewModelCommonTextColorGet);
            this.fragmentEasyDens1ResetTitle.setTextColor(viewModelCommonTextColorGet);
            this.fragmentEasyDensTorsaNiaTitle.setTextColor(viewModelCommonTextColorGet);
            this.fragmentEasyDensDeviceInfoTitle.setTextColor(viewModelCommonTextColorGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDens1BatteryValue, viewModelBatteryGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The name value view receives its text from bit 0x4 and its color from bit 0x10,
            // through two separate branches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDens1ChangeNameValue, viewModelNameGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.fragmentEasyDens1DisconnectTitle.setTextColor(viewModelButtonTextColorGet);
            this.mboundView16.setTextColor(viewModelButtonTextColorGet);
        }
        // Only 0x20 attaches the listeners, so this happens once per invalidateAll. Because the
        // listeners read mViewModel at click time, replacing the view model does not require
        // attaching them again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView11.setOnClickListener(mCallback36);
            this.mboundView13.setOnClickListener(mCallback37);
            this.mboundView15.setOnClickListener(mCallback38);
            this.mboundView2.setOnClickListener(mCallback32);
            this.mboundView5.setOnClickListener(mCallback33);
            this.mboundView7.setOnClickListener(mCallback34);
            this.mboundView9.setOnClickListener(mCallback35);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId maps to the rows as follows: 1 mboundView2, 2 mboundView5, 3 mboundView7, 4
        // mboundView9, 5 mboundView11, 6 mboundView13, 7 mboundView15. An unknown id falls through
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel viewModel = mViewModel;
                // viewModel.onChangeNameClicked()
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read when the click happens and checked for null, so a click
                // before setViewModel, or after the view model is set to null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onChangeNameClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel viewModel = mViewModel;
                // viewModel.onDeviceInformationClicked()
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 2 comes from mCallback33, which is attached to mboundView5.
                    viewModel.onDeviceInformationClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel viewModel = mViewModel;
                // viewModel.onTorsaNiaClicked()
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTorsaNiaClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel viewModel = mViewModel;
                // viewModel.onAdjustClicked()
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 4 comes from mCallback35, which is attached to mboundView9.
                    viewModel.onAdjustClicked();
                }
                break;
            }
            case 5: {
                // viewModel
                com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel viewModel = mViewModel;
                // viewModel.onResetClicked()
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onResetClicked();
                }
                break;
            }
            case 6: {
                // viewModel
                com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel viewModel = mViewModel;
                // viewModel.onDisconnectClicked()
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 6 comes from mCallback37, which is attached to mboundView13.
                    viewModel.onDisconnectClicked();
                }
                break;
            }
            case 7: {
                // viewModel
                com.jalrezo.homebrew.settings.easy_dens_1.viewmodels.EasyDens1ViewModel viewModel = mViewModel;
                // viewModel.onForgetDeviceClicked()
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 7 comes from mCallback38, which is attached to mboundView15, the
                    // last clickable row.
                    viewModel.onForgetDeviceClicked();
                }
                break;
            }
        }
    }
}
