/*
 * Binds the settings screen's views to a SettingsViewModel: it shows the view model's observable
 * texts and flags in those views, and sends view clicks back to the view model. Changes arrive
 * through onFieldChange, which turns each changed observable into one bit of mDirtyFlags and asks
 * for a rebind. executeBindings later takes all pending bits at once, reads only the observables
 * whose bits are set, and pushes the values into the matching views. Click listeners are attached
 * only in the full pass that invalidateAll causes. Each listener calls _internalCallbackOnClick
 * with its own id, and that method maps the id to one view-model method.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.homebrew.BR;
import com.jalrezo.homebrew.R;

/**
 * Holds the layout's views and its single view-model variable. It implements the click Listener
 * interface so that every per-view OnClickListener created in the constructor can call back into
 * this one object with a numeric source id.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are mapped, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array
     * that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 32 to 65 belong to these id-only views; slots 0 to 31 hold the views that carry
        // expressions or click handlers. The bindings array has 66 slots, so an index put here
        // must stay below 66.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_settings_measurement_mode_title, 32);
        sViewsWithIds.put(R.id.fragment_settings_measurement_mode_arrow_iv, 33);
        sViewsWithIds.put(R.id.fragment_settings_measure_unit_title, 34);
        sViewsWithIds.put(R.id.fragment_settings_measure_unit_arrow_iv, 35);
        sViewsWithIds.put(R.id.fragment_settings_alcohol_calculation_title, 36);
        sViewsWithIds.put(R.id.fragment_settings_alcohol_calculation_arrow_iv, 37);
        sViewsWithIds.put(R.id.fragment_settings_tap_to_change_title, 38);
        sViewsWithIds.put(R.id.fragment_settings_temp_unit_title, 39);
        sViewsWithIds.put(R.id.fragment_settings_color_scheme_title, 40);
        sViewsWithIds.put(R.id.fragment_settings_color_scheme_arrow_iv, 41);
        sViewsWithIds.put(R.id.fragment_settings_easydens_value_tv, 42);
        sViewsWithIds.put(R.id.fragment_settings_adjustment_settings_disconnected_iv, 43);
        sViewsWithIds.put(R.id.fragment_settings_get_new_easydens_icon_iv, 44);
        sViewsWithIds.put(R.id.fragment_settings_get_new_easydens_title, 45);
        sViewsWithIds.put(R.id.fragment_settings_easydens_learn_more_icon_iv, 46);
        sViewsWithIds.put(R.id.fragment_settings_easydens_learn_more_title, 47);
        sViewsWithIds.put(R.id.fragment_settings_dma_learn_more_icon_iv, 48);
        sViewsWithIds.put(R.id.fragment_settings_dma_learn_more_title, 49);
        sViewsWithIds.put(R.id.fragment_settings_user_guide_icon_iv, 50);
        sViewsWithIds.put(R.id.fragment_settings_user_guide_title, 51);
        sViewsWithIds.put(R.id.fragment_settings_user_guide_arrow_iv, 52);
        sViewsWithIds.put(R.id.fragment_settings_email_icon_iv, 53);
        sViewsWithIds.put(R.id.fragment_settings_email_title, 54);
        sViewsWithIds.put(R.id.fragment_settings_faqs_icon_iv, 55);
        sViewsWithIds.put(R.id.fragment_settings_faqs_title, 56);
        sViewsWithIds.put(R.id.fragment_settings_faqs_arrow_iv, 57);
        sViewsWithIds.put(R.id.fragment_settings_privacy_policy_icon_iv, 58);
        sViewsWithIds.put(R.id.fragment_settings_privacy_policy_title, 59);
        sViewsWithIds.put(R.id.fragment_settings_privacy_policy_arrow_iv, 60);
        sViewsWithIds.put(R.id.fragment_settings_share_app_icon_iv, 61);
        sViewsWithIds.put(R.id.fragment_settings_share_app_title, 62);
        sViewsWithIds.put(R.id.fragment_settings_about_icon_iv, 63);
        sViewsWithIds.put(R.id.fragment_settings_about_title, 64);
        sViewsWithIds.put(R.id.fragment_settings_about_arrow_iv, 65);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Title text; a click on it runs onMeasurementTitleClicked through listener id 1.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Switch whose checked state follows tapToChangeActive; a click on it runs
     * onTapToChangeClicked through listener id 6.
     */
    @NonNull
    private final android.widget.Switch mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    /**
     * Progress bar that is VISIBLE while scanning is true and GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView16;
    /**
     * Shown only while connected is false, together with mboundView15 and mboundView18.
     */
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Shows the easyDensName text; it is null when the view model or its field is null.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Shown only while connected is true, together with mboundView19 and mboundView22.
     */
    @NonNull
    private final android.view.View mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    @NonNull
    private final android.widget.RelativeLayout mboundView25;
    @NonNull
    private final android.widget.RelativeLayout mboundView26;
    @NonNull
    private final android.widget.RelativeLayout mboundView27;
    @NonNull
    private final android.widget.RelativeLayout mboundView28;
    @NonNull
    private final android.widget.RelativeLayout mboundView29;
    @NonNull
    private final android.widget.RelativeLayout mboundView30;
    @NonNull
    private final android.widget.RelativeLayout mboundView31;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * Section that is VISIBLE only while alcoholCalulationVisible is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Row whose click runs onTapToChangeClicked (id 5), the same method the switch in mboundView10
     * calls.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Each listener is built with its own id from 1 to 21; the field order does not matter, only
     * the id that executeBindings and _internalCallbackOnClick pair with a view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Fills a 66-slot array with the layout's views from root, then passes that array to the
     * private constructor.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    /**
     * The 11 given to the base class is the number of observable slots (0 to 10) that
     * updateRegistration and onFieldChange use; the casts must match the view types in the layout,
     * or construction fails with ClassCastException.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (android.widget.ImageView) bindings[65]
                , (android.widget.ImageView) bindings[63]
                , (android.widget.TextView) bindings[64]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[42]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.TextView) bindings[54]
                , (android.widget.ImageView) bindings[57]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.TextView) bindings[56]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.TextView) bindings[45]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[60]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.TextView) bindings[59]
                , (android.widget.ImageView) bindings[61]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[39]
                , (android.widget.ImageView) bindings[52]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.TextView) bindings[51]
        );
        // Each expression view is kept in a field, and its tag is then cleared once mapBindings no
        // longer needs it to find the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Switch) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.RelativeLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.RelativeLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // These views are fields of the base class, so only their tags are cleared here.
        this.fragmentSettingsAlcoholCalculationValue.setTag(null);
        this.fragmentSettingsColorSchemeValue.setTag(null);
        this.fragmentSettingsMeasureUnitValue.setTag(null);
        this.fragmentSettingsMeasurementModeValue.setTag(null);
        this.fragmentSettingsTempUnitSwitcherCTv.setTag(null);
        this.fragmentSettingsTempUnitSwitcherFTv.setTag(null);
        // Stores this binding on the root view so that the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback18 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 18);
        // Each listener keeps a reference to this binding and the id it reports to
        // _internalCallbackOnClick; the listeners are created once and reused by every binding
        // pass.
        mCallback1 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 14);
        mCallback13 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 19);
        mCallback2 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 15);
        mCallback9 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 20);
        mCallback3 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 16);
        mCallback10 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 10);
        mCallback6 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 21);
        mCallback17 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 17);
        mCallback12 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 12);
        mCallback11 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 11);
        mCallback7 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 7);
        // Must run last in the constructor: it sets the full-refresh bit, so the first
        // executeBindings reads every observable and attaches all click listeners.
        invalidateAll();
    }

    /**
     * Marks the whole layout stale. The value replaces any bits already pending instead of adding
     * to them, but every read mask in executeBindings includes 0x800, so one full pass still
     * covers all bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        // Schedules a binding pass instead of updating views now, so several invalidations before
        // that pass are merged into one.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings; the read is locked
     * because observers may set bits from other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by callers that only know a variable id; it returns false when the id
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable id accepted here; any other id leaves the binding unchanged.
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the bound view model and schedules a rebind. Passing null is allowed: the next pass
     * then shows null texts and default visibilities.
     */
    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel ViewModel) {
        // Slot 10 watches the view model itself, so the new object's change notifications reach
        // onFieldChange while the old one's stop.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x400 is part of every read mask, so the next pass reads all ten fields again
            // from the new view model and moves their registrations to it.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that its viewModel property has changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps an observable slot to its dirty bit, and each slot sets the bit 1 shifted left by its
     * slot number: 0 measurement unit text 0x1, 1 easyDensName 0x2, 2 tapToChangeActive 0x4, 3
     * scanning 0x8, 4 showLearnMore 0x10, 5 color theme text 0x20, 6 alcoholCalulationVisible
     * 0x40, 7 measurement mode text 0x80, 8 connected 0x100, 9 alcohol formula text 0x200, 10 the
     * view model 0x400. Bit 0x800 is the full refresh from invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChosenMeasurementUnitText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEasyDensName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTapToChangeActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelScanning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowLearnMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelChosenColorThemeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAlcoholCalulationVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelChosenMeasurementModeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelChosenAlcoholFormulaText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModel((com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    /**
     * ObservableField and ObservableBoolean report a new value with BR._all, so only that id marks
     * the field dirty. Returning true tells the base class a rebind is needed.
     */
    private boolean onChangeViewModelChosenMeasurementUnitText(androidx.databinding.ObservableField<java.lang.String> ViewModelChosenMeasurementUnitText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the easyDensName field, using bit 0x2.
     */
    private boolean onChangeViewModelEasyDensName(androidx.databinding.ObservableField<java.lang.String> ViewModelEasyDensName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the switch state, using bit 0x4.
     */
    private boolean onChangeViewModelTapToChangeActive(androidx.databinding.ObservableBoolean ViewModelTapToChangeActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the scanning flag, using bit 0x8.
     */
    private boolean onChangeViewModelScanning(androidx.databinding.ObservableBoolean ViewModelScanning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for showLearnMore, using bit 0x10.
     */
    private boolean onChangeViewModelShowLearnMore(androidx.databinding.ObservableBoolean ViewModelShowLearnMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the color theme text, using bit 0x20.
     */
    private boolean onChangeViewModelChosenColorThemeText(androidx.databinding.ObservableField<java.lang.String> ViewModelChosenColorThemeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for alcoholCalulationVisible, using bit 0x40.
     */
    private boolean onChangeViewModelAlcoholCalulationVisible(androidx.databinding.ObservableBoolean ViewModelAlcoholCalulationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the measurement mode text, using bit 0x80.
     */
    private boolean onChangeViewModelChosenMeasurementModeText(androidx.databinding.ObservableField<java.lang.String> ViewModelChosenMeasurementModeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the connected flag, using bit 0x100.
     */
    private boolean onChangeViewModelConnected(androidx.databinding.ObservableBoolean ViewModelConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the alcohol formula text, using bit 0x200.
     */
    private boolean onChangeViewModelChosenAlcoholFormulaText(androidx.databinding.ObservableField<java.lang.String> ViewModelChosenAlcoholFormulaText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the view model itself notifies. Only BR._all counts; a notification for one named
     * property returns false and refreshes nothing, so the view model must use a whole-object
     * change for the screen to re-read its fields.
     */
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It reads each observable whose bit, 0x400 or 0x800 is set, and then
     * writes only the views whose masks match. Example: scanning.set(true) sets bit 0x8; the pass
     * sees dirtyFlags 0x8, so only the 0xc08 branches run, and the progress bar becomes VISIBLE
     * while every other view is left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a change that arrives
        // during this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a field is null: null
        // text, unchecked switch, and false for every flag.
        androidx.databinding.ObservableField<java.lang.String> viewModelChosenMeasurementUnitText = null;
        java.lang.String viewModelChosenMeasurementUnitTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEasyDensName = null;
        java.lang.String viewModelEasyDensNameGet = null;
        androidx.databinding.ObservableBoolean viewModelTapToChangeActive = null;
        boolean viewModelTapToChangeActiveGet = false;
        androidx.databinding.ObservableBoolean viewModelScanning = null;
        boolean viewModelScanningGet = false;
        int viewModelScanningViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowLearnMore = null;
        boolean viewModelShowLearnMoreGet = false;
        int viewModelShowLearnMoreViewVISIBLEViewGONE = 0;
        int viewModelShowLearnMoreViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelChosenColorThemeText = null;
        java.lang.String viewModelChosenColorThemeTextGet = null;
        androidx.databinding.ObservableBoolean viewModelAlcoholCalulationVisible = null;
        boolean viewModelAlcoholCalulationVisibleGet = false;
        int viewModelAlcoholCalulationVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelChosenMeasurementModeText = null;
        java.lang.String viewModelChosenMeasurementModeTextGet = null;
        androidx.databinding.ObservableBoolean viewModelConnected = null;
        boolean viewModelConnectedGet = false;
        int viewModelConnectedViewVISIBLEViewGONE = 0;
        int viewModelConnectedViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelChosenAlcoholFormulaText = null;
        java.lang.String viewModelChosenAlcoholFormulaTextGet = null;
        // Reads mViewModel once, so the whole pass uses the same object even if setViewModel runs
        // meanwhile.
        com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;

        // Skips all reads when none of bits 0x1 to 0x800 is set.
        if ((dirtyFlags & 0xfffL) != 0) {


                // 0xc01 combines the field's own bit 0x1 with the view-model bit 0x400 and the
                // full-refresh bit 0x800, so the field is re-read on its own change, on a new view
                // model, or on a full refresh; each branch below follows the same rule.
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.chosenMeasurementUnitText
                            viewModelChosenMeasurementUnitText = viewModel.getChosenMeasurementUnitText();
                        }
                        // Always called, even with null, so the slot stops watching any field
                        // object it watched before and follows the current view model's field.
                        updateRegistration(0, viewModelChosenMeasurementUnitText);

                        // If the field object is null, the text stays null and the view is
                        // cleared.
                        if (viewModelChosenMeasurementUnitText != null) {
                            // read viewModel.chosenMeasurementUnitText.get()
                            viewModelChosenMeasurementUnitTextGet = viewModelChosenMeasurementUnitText.get();
                        }
                }
                // Reads easyDensName for mboundView20.
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.easyDensName
                            viewModelEasyDensName = viewModel.getEasyDensName();
                        }
                        updateRegistration(1, viewModelEasyDensName);

                        if (viewModelEasyDensName != null) {
                            // read viewModel.easyDensName.get()
                            viewModelEasyDensNameGet = viewModelEasyDensName.get();
                        }
                }
                // Reads tapToChangeActive for the switch; if it is null, the switch is left
                // unchecked.
                if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tapToChangeActive
                            viewModelTapToChangeActive = viewModel.getTapToChangeActive();
                        }
                        updateRegistration(2, viewModelTapToChangeActive);

                        if (viewModelTapToChangeActive != null) {
                            // read viewModel.tapToChangeActive.get()
                            viewModelTapToChangeActiveGet = viewModelTapToChangeActive.get();
                        }
                }
                // A null or false scanning value gives GONE, so the progress bar is hidden unless
                // scanning is true.
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.scanning
                            viewModelScanning = viewModel.getScanning();
                        }
                        updateRegistration(3, viewModelScanning);

                        if (viewModelScanning != null) {
                            // read viewModel.scanning.get()
                            viewModelScanningGet = viewModelScanning.get();
                        }
                        if((dirtyFlags & 0xc08L) != 0) {
                            if(viewModelScanningGet) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read viewModel.scanning.get() ? View.VISIBLE : View.GONE
                        viewModelScanningViewVISIBLEViewGONE = ((viewModelScanningGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // showLearnMore drives two opposite visibilities: true shows mboundView24 and
                // hides mboundView23, while false or null does the reverse.
                if ((dirtyFlags & 0xc10L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showLearnMore
                            viewModelShowLearnMore = viewModel.getShowLearnMore();
                        }
                        updateRegistration(4, viewModelShowLearnMore);

                        if (viewModelShowLearnMore != null) {
                            // read viewModel.showLearnMore.get()
                            viewModelShowLearnMoreGet = viewModelShowLearnMore.get();
                        }
                        if((dirtyFlags & 0xc10L) != 0) {
                            if(viewModelShowLearnMoreGet) {
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                                    dirtyFlags |= 0x400000L;
                            }
                        }


                        // read viewModel.showLearnMore.get() ? View.VISIBLE : View.GONE
                        viewModelShowLearnMoreViewVISIBLEViewGONE = ((viewModelShowLearnMoreGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.showLearnMore.get() ? View.GONE : View.VISIBLE
                        viewModelShowLearnMoreViewGONEViewVISIBLE = ((viewModelShowLearnMoreGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Reads the color theme text for its value view.
                if ((dirtyFlags & 0xc20L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.chosenColorThemeText
                            viewModelChosenColorThemeText = viewModel.getChosenColorThemeText();
                        }
                        updateRegistration(5, viewModelChosenColorThemeText);

                        if (viewModelChosenColorThemeText != null) {
                            // read viewModel.chosenColorThemeText.get()
                            viewModelChosenColorThemeTextGet = viewModelChosenColorThemeText.get();
                        }
                }
                // A null or false alcoholCalulationVisible value hides the alcohol section with
                // GONE.
                if ((dirtyFlags & 0xc40L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.alcoholCalulationVisible
                            viewModelAlcoholCalulationVisible = viewModel.getAlcoholCalulationVisible();
                        }
                        updateRegistration(6, viewModelAlcoholCalulationVisible);

                        if (viewModelAlcoholCalulationVisible != null) {
                            // read viewModel.alcoholCalulationVisible.get()
                            viewModelAlcoholCalulationVisibleGet = viewModelAlcoholCalulationVisible.get();
                        }
                        if((dirtyFlags & 0xc40L) != 0) {
                            if(viewModelAlcoholCalulationVisibleGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read viewModel.alcoholCalulationVisible.get() ? View.VISIBLE : View.GONE
                        viewModelAlcoholCalulationVisibleViewVISIBLEViewGONE = ((viewModelAlcoholCalulationVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Reads the measurement mode text for its value view.
                if ((dirtyFlags & 0xc80L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.chosenMeasurementModeText
                            viewModelChosenMeasurementModeText = viewModel.getChosenMeasurementModeText();
                        }
                        updateRegistration(7, viewModelChosenMeasurementModeText);

                        if (viewModelChosenMeasurementModeText != null) {
                            // read viewModel.chosenMeasurementModeText.get()
                            viewModelChosenMeasurementModeTextGet = viewModelChosenMeasurementModeText.get();
                        }
                }
                // connected drives two opposite visibilities. Example: with connected false or
                // null, viewModelConnectedViewGONEViewVISIBLE is VISIBLE and
                // viewModelConnectedViewVISIBLEViewGONE is GONE, so mboundView15, 17 and 18 show
                // and mboundView19, 21 and 22 hide.
                if ((dirtyFlags & 0xd00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.connected
                            viewModelConnected = viewModel.getConnected();
                        }
                        updateRegistration(8, viewModelConnected);

                        if (viewModelConnected != null) {
                            // read viewModel.connected.get()
                            viewModelConnectedGet = viewModelConnected.get();
                        }
                        if((dirtyFlags & 0xd00L) != 0) {
                            if(viewModelConnectedGet) {
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                            }
                        }


                        // read viewModel.connected.get() ? View.VISIBLE : View.GONE
                        viewModelConnectedViewVISIBLEViewGONE = ((viewModelConnectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.connected.get() ? View.GONE : View.VISIBLE
                        viewModelConnectedViewGONEViewVISIBLE = ((viewModelConnectedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Reads the alcohol formula text; its mask 0xe00 holds bit 0x200 plus the
                // view-model and full-refresh bits.
                if ((dirtyFlags & 0xe00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.chosenAlcoholFormulaText
                            viewModelChosenAlcoholFormulaText = viewModel.getChosenAlcoholFormulaText();
                        }
                        updateRegistration(9, viewModelChosenAlcoholFormulaText);

                        if (viewModelChosenAlcoholFormulaText != null) {
                            // read viewModel.chosenAlcoholFormulaText.get()
                            viewModelChosenAlcoholFormulaTextGet = viewModelChosenAlcoholFormulaText.get();
                        }
                }

        }
        // batch finished
        if ((dirtyFlags & 0xe00L) != 0) {

            // Only views whose mask matches the bits taken for this pass are written, so views
            // whose values did not change are not touched again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentSettingsAlcoholCalculationValue, viewModelChosenAlcoholFormulaTextGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentSettingsColorSchemeValue, viewModelChosenColorThemeTextGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentSettingsMeasureUnitValue, viewModelChosenMeasurementUnitTextGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentSettingsMeasurementModeValue, viewModelChosenMeasurementModeTextGet);
        }
        // Listeners are attached only in a full refresh, not when the view model changes. That is
        // enough, because each listener reads mViewModel at click time and not when it is
        // attached.
        if ((dirtyFlags & 0x800L) != 0) {

            // Celsius label uses id 8 and Fahrenheit label id 7; the ids must match the cases in
            // _internalCallbackOnClick.
            this.fragmentSettingsTempUnitSwitcherCTv.setOnClickListener(mCallback8);
            this.fragmentSettingsTempUnitSwitcherFTv.setOnClickListener(mCallback7);
            // Ids 1 to 5 go to the measurement title, measurement mode, measurement unit, alcohol
            // calculation and tap-to-change rows, and id 6 goes to the switch.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback6);
            // Id 9 goes to the color theme row, 10 to the connect row and 11 to the easyDens row.
            this.mboundView13.setOnClickListener(mCallback9);
            this.mboundView15.setOnClickListener(mCallback10);
            this.mboundView19.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback2);
            // Ids 12 to 21 go to the rows from mboundView22 to mboundView31, in increasing order.
            this.mboundView22.setOnClickListener(mCallback12);
            this.mboundView23.setOnClickListener(mCallback13);
            this.mboundView24.setOnClickListener(mCallback14);
            this.mboundView25.setOnClickListener(mCallback15);
            this.mboundView26.setOnClickListener(mCallback16);
            this.mboundView27.setOnClickListener(mCallback17);
            this.mboundView28.setOnClickListener(mCallback18);
            this.mboundView29.setOnClickListener(mCallback19);
            this.mboundView30.setOnClickListener(mCallback20);
            this.mboundView31.setOnClickListener(mCallback21);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
        // One-way binding: the switch shows tapToChangeActive, but nothing here writes its checked
        // state back; a click only calls onTapToChangeClicked.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelTapToChangeActiveGet);
        }
        // Rows 15, 17 and 18 use the inverted value and rows 19, 21 and 22 the direct one, so
        // exactly one of the two groups is visible at a time.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView15.setVisibility(viewModelConnectedViewGONEViewVISIBLE);
            this.mboundView17.setVisibility(viewModelConnectedViewGONEViewVISIBLE);
            this.mboundView18.setVisibility(viewModelConnectedViewGONEViewVISIBLE);
            this.mboundView19.setVisibility(viewModelConnectedViewVISIBLEViewGONE);
            this.mboundView21.setVisibility(viewModelConnectedViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(viewModelConnectedViewVISIBLEViewGONE);
        }
        // Shown only while scanning is true.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.mboundView16.setVisibility(viewModelScanningViewVISIBLEViewGONE);
        }
        // Shows the easyDensName text, or clears it when the text is null.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelEasyDensNameGet);
        }
        // Opposite visibilities, so only one of the two rows is shown at a time.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mboundView23.setVisibility(viewModelShowLearnMoreViewGONEViewVISIBLE);
            this.mboundView24.setVisibility(viewModelShowLearnMoreViewVISIBLEViewGONE);
        }
        // The alcohol section follows alcoholCalulationVisible directly.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView6.setVisibility(viewModelAlcoholCalulationVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor. Each case reads mViewModel
        // into a local, checks it for null and calls one method, so a click that comes before a
        // view model is set does nothing.
        switch(sourceId) {
            // Id 18 comes from mboundView28 and runs onFAQsClicked.
            case 18: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The null check and the call use the same local reference, so a concurrent
                // setViewModel(null) cannot make the call fail with NullPointerException.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFAQsClicked();
                }
                break;
            }
            // Id 14 comes from mboundView24, the row shown while showLearnMore is true.
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLearnMoreClicked();
                }
                break;
            }
            // Id 8 comes from the Celsius label.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCelcsiusClicked();
                }
                break;
            }
            // Id 2 comes from mboundView2, the measurement mode row.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMeasurementModeClicked();
                }
                break;
            }
            // Id 9 comes from mboundView13, the color theme row.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onColorThemeClicked();
                }
                break;
            }
            // Id 15 comes from mboundView25.
            case 15: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDmaLearnMoreClicked();
                }
                break;
            }
            // Id 1 comes from the title text mboundView1.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMeasurementTitleClicked();
                }
                break;
            }
            // Id 12 comes from mboundView22, which is visible only while connected is true.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAdjustmentAndSettingsClicked();
                }
                break;
            }
            // Id 20 comes from mboundView30.
            case 20: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShareClicked();
                }
                break;
            }
            // Id 4 comes from mboundView7, the alcohol calculation row.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAlcoholCalulationClicked();
                }
                break;
            }
            // Id 17 comes from mboundView27.
            case 17: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEmailSupportClicked();
                }
                break;
            }
            // Id 3 comes from mboundView4, the measurement unit row.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMeasurementUnitClicked();
                }
                break;
            }
            // Id 6 comes from the switch mboundView10; it calls the same method as id 5.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTapToChangeClicked();
                }
                break;
            }
            // Id 11 comes from mboundView19, which is visible only while connected is true.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEasyDensClicked();
                }
                break;
            }
            // Id 7 comes from the Fahrenheit label.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFahrenheitClicked();
                }
                break;
            }
            // Id 19 comes from mboundView29.
            case 19: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrivacyPolicyClicked();
                }
                break;
            }
            // Id 5 comes from the row mboundView9 that holds the tap-to-change control, so a click
            // on the row and a click on the switch have the same effect.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTapToChangeClicked();
                }
                break;
            }
            // Id 21 comes from mboundView31, the last bound row.
            case 21: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAboutClicked();
                }
                break;
            }
            // Id 10 comes from mboundView15, which is visible only while connected is false.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConnectClicked();
                }
                break;
            }
            // Id 16 comes from mboundView26.
            case 16: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onQuickGuideClicked();
                }
                break;
            }
            // Id 13 comes from mboundView23, the row shown while showLearnMore is false.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGetNewEasyDensClicked();
                }
                break;
            }
        }
    }
}
