/*
 * Connects an EasyDensViewModel to the fragment_easy_dens layout through a word of dirty bits. Six
 * observables of the model, plus the model itself, each own one bit: the common and button text
 * colours, and the name, stand-by time, LED intensity and battery strings. setViewModel or a
 * change in any of these sets its bit and requests a rebind. executeBindings then re-reads and
 * re-registers all six and pushes texts and colours to the title and value views. A further bit,
 * set only by the initial value or invalidateAll, attaches ten click listeners. Each click is
 * routed by source id through _internalCallbackOnClick to a handler on the current model.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel;

/**
 * Binds EasyDensViewModel to the fragment_easy_dens layout: every change of the view model or of one of its observed fields rebinds all bound views.
 */
public class FragmentEasyDensBindingImpl extends FragmentEasyDensBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These seven arrow images are found by id rather than through binding expressions. Each
        // number is the image's slot in the bindings array: for example, the name arrow lands in
        // slot 3 and the update arrow in slot 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.easy_dens_change_name_arrow_iv, 3);
        sViewsWithIds.put(R.id.fragment_easy_dens_change_sbt_arrow_iv, 6);
        sViewsWithIds.put(R.id.fragment_easy_dens_change_led_arrow_iv, 9);
        sViewsWithIds.put(R.id.fragment_easy_dens_device_info_arrow_iv, 13);
        sViewsWithIds.put(R.id.fragment_easy_dens_torsa_nia_arrow_iv, 15);
        sViewsWithIds.put(R.id.fragment_easy_dens_adjust_arrow_iv, 17);
        sViewsWithIds.put(R.id.fragment_easy_dens_update_arrow_iv, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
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
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.commonTextColor
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.standByTime
        flag 3 (0x8L): viewModel.ledIntensity
        flag 4 (0x10L): viewModel.battery
        flag 5 (0x20L): viewModel.buttonTextColor
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    public FragmentEasyDensBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 23 slots. Slot 0 is the root LinearLayout, and the rest include the
        // id-only arrows from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentEasyDensBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 7 local field slots, 0 to 5 for the observables and 6 for the model. The
        // bindings indexes below must follow the superclass constructor's parameter order, not the
        // slot numbers.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            );
        // Clears the tags of the views that receive values or listeners. The seven arrow images
        // from sViewsWithIds are not touched.
        this.fragmentEasyDensChangeNameTv.setTag(null);
        this.fragmentEasyDensChangeNameValue.setTag(null);
        this.fragmentEasyDensChangeSbtTitle.setTag(null);
        this.fragmentEasyDensChangeSbtValue.setTag(null);
        this.fragmentEasyDensChangeLedTitle.setTag(null);
        this.fragmentEasyDensChangeLedValue.setTag(null);
        this.fragmentEasyDensBatteryTv.setTag(null);
        this.fragmentEasyDensBatteryValue.setTag(null);
        this.fragmentEasyDensDeviceInfoTitle.setTag(null);
        this.fragmentEasyDensTorsaNiaTitle.setTag(null);
        this.fragmentEasyDensAdjustTitle.setTag(null);
        this.fragmentEasyDensUpdateTitle.setTag(null);
        this.fragmentEasyDensResetTitle.setTag(null);
        this.fragmentEasyDensDisconnectTitle.setTag(null);
        this.fragmentHomeNcEasydensIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 10);
        // Starts the first full pass, which fills texts and colours and attaches all ten
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x80. Since 0xff includes bit 7, the next pass runs
                // both the value block and the listener block.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a pass is still owed, including the -1 start value or a
            // lone 0x80.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false and changes nothing.
        if (com.jalrezo.homebrew.BR.viewModel == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel ViewModel) {
        // Slot 6 tracks the model object. Swapping models moves the listener to the new one, and
        // null unregisters it.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 (0x40) lies inside 0xff, so the next pass re-reads all six observables from
            // the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.jalrezo.homebrew.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 6 map one-to-one onto bits 0 to 6. For example, a battery change arrives as
        // localFieldId 4 and sets 1L << 4 = 0x10. Ids outside that range return false and leave
        // the flags alone.
        if (localFieldId >= 0 && localFieldId <= 6) {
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
            // Reading and clearing the flags in one locked step keeps any bit set during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelCommonTextColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStandByTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLedIntensity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBattery = null;
        androidx.databinding.ObservableInt viewModelButtonTextColor = null;
        // Any dirty bit re-runs the whole value block; there is no per-field check. So even a lone
        // battery change (0x10) resets every text and colour.
        if ((dirtyFlags & 0xffL) != 0) {
            // With no model all six observables stay null. Their registrations are dropped, texts
            // become null, and colours become 0, which as an ARGB int is fully transparent.
            if (viewModel != null) {
                viewModelCommonTextColor = viewModel.getCommonTextColor();
                viewModelName = viewModel.getName();
                viewModelStandByTime = viewModel.getStandByTime();
                viewModelLedIntensity = viewModel.getLedIntensity();
                viewModelBattery = viewModel.getBattery();
                viewModelButtonTextColor = viewModel.getButtonTextColor();
            }
            // Registering after each read keeps changes to the current observables flowing into
            // onFieldChange at slots 0 to 5.
            updateRegistration(0, viewModelCommonTextColor);
            updateRegistration(1, viewModelName);
            updateRegistration(2, viewModelStandByTime);
            updateRegistration(3, viewModelLedIntensity);
            updateRegistration(4, viewModelBattery);
            updateRegistration(5, viewModelButtonTextColor);
            // commonTextColor is applied to the titles and values of the name, stand-by, LED and
            // battery rows, and to the device info, TorsaNia, adjust and update titles.
            this.fragmentEasyDensChangeNameTv.setTextColor(viewModelCommonTextColor != null ? viewModelCommonTextColor.get() : 0);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDensChangeNameValue, (viewModelName != null ? viewModelName.get() : null));
            this.fragmentEasyDensChangeNameValue.setTextColor(viewModelCommonTextColor != null ? viewModelCommonTextColor.get() : 0);
            this.fragmentEasyDensChangeSbtTitle.setTextColor(viewModelCommonTextColor != null ? viewModelCommonTextColor.get() : 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDensChangeSbtValue, (viewModelStandByTime != null ? viewModelStandByTime.get() : null));
            this.fragmentEasyDensChangeSbtValue.setTextColor(viewModelCommonTextColor != null ? viewModelCommonTextColor.get() : 0);
            this.fragmentEasyDensChangeLedTitle.setTextColor(viewModelCommonTextColor != null ? viewModelCommonTextColor.get() : 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDensChangeLedValue, (viewModelLedIntensity != null ? viewModelLedIntensity.get() : null));
            this.fragmentEasyDensChangeLedValue.setTextColor(viewModelCommonTextColor != null ? viewModelCommonTextColor.get() : 0);
            this.fragmentEasyDensBatteryTv.setTextColor(viewModelCommonTextColor != null ? viewModelCommonTextColor.get() : 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDensBatteryValue, (viewModelBattery != null ? viewModelBattery.get() : null));
            this.fragmentEasyDensBatteryValue.setTextColor(viewModelCommonTextColor != null ? viewModelCommonTextColor.get() : 0);
            this.fragmentEasyDensDeviceInfoTitle.setTextColor(viewModelCommonTextColor != null ? viewModelCommonTextColor.get() : 0);
            this.fragmentEasyDensTorsaNiaTitle.setTextColor(viewModelCommonTextColor != null ? viewModelCommonTextColor.get() : 0);
            this.fragmentEasyDensAdjustTitle.setTextColor(viewModelCommonTextColor != null ? viewModelCommonTextColor.get() : 0);
            this.fragmentEasyDensUpdateTitle.setTextColor(viewModelCommonTextColor != null ? viewModelCommonTextColor.get() : 0);
            // Reset and disconnect follow buttonTextColor instead of commonTextColor.
            this.fragmentEasyDensResetTitle.setTextColor(viewModelButtonTextColor != null ? viewModelButtonTextColor.get() : 0);
            this.fragmentEasyDensDisconnectTitle.setTextColor(viewModelButtonTextColor != null ? viewModelButtonTextColor.get() : 0);
        }
        // Bit 7 comes only from the initial value or invalidateAll, so model and field changes
        // never re-attach the listeners.
        if ((dirtyFlags & 0x80L) != 0) {
            this.fragmentEasyDensChangeNameTv.setOnClickListener(mCallback1);
            this.fragmentEasyDensChangeSbtTitle.setOnClickListener(mCallback2);
            this.fragmentEasyDensChangeLedTitle.setOnClickListener(mCallback3);
            this.fragmentEasyDensDeviceInfoTitle.setOnClickListener(mCallback4);
            this.fragmentEasyDensTorsaNiaTitle.setOnClickListener(mCallback5);
            this.fragmentEasyDensAdjustTitle.setOnClickListener(mCallback6);
            this.fragmentEasyDensUpdateTitle.setOnClickListener(mCallback7);
            this.fragmentEasyDensResetTitle.setOnClickListener(mCallback8);
            this.fragmentEasyDensDisconnectTitle.setOnClickListener(mCallback9);
            // The tenth listener is attached to an image view rather than a title, and its case
            // calls onForgetDeviceClicked.
            this.fragmentHomeNcEasydensIv.setOnClickListener(mCallback10);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel when the click happens, so a model set after the listeners
        // were attached still receives clicks. With no model the click is ignored. Ids 1 to 9
        // follow the order the title views are wired in executeBindings.
        switch(sourceId) {
            case 1: {
                com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChangeNameClicked();
                }
                break;
            }
            case 2: {
                com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChangeStandByTimeClicked();
                }
                break;
            }
            case 3: {
                com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onChangeLedClicked();
                }
                break;
            }
            case 4: {
                com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDeviceInformationClicked();
                }
                break;
            }
            case 5: {
                com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTorsaNiaClicked();
                }
                break;
            }
            case 6: {
                com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAdjustClicked();
                }
                break;
            }
            case 7: {
                com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onUpdateClicked();
                }
                break;
            }
            case 8: {
                com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onResetClicked();
                }
                break;
            }
            case 9: {
                com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDisconnectClicked();
                }
                break;
            }
            case 10: {
                com.jalrezo.homebrew.settings.easy_dens.viewmodels.EasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onForgetDeviceClicked();
                }
                break;
            }
        }
    }
}
