/*
 * Connects a measurement-unit settings layout to a MeasurementUnitViewModel. Twelve
 * ObservableBoolean values and one ObservableField<Spanned> from the view model drive the
 * visibility of check icons and sections and the text of a description view. Twelve tappable views
 * forward clicks to view model handler methods. setViewModel registers the model and marks it
 * dirty, onFieldChange turns each observable change into one bit of mDirtyFlags, and
 * executeBindings later takes and clears those bits and touches only the views whose bits are set.
 * mDirtyFlags is the shared state, guarded by locking on this binding, and the constructor must
 * end with invalidateAll so the first pass attaches the click listeners and reads every value.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.homebrew.BR;
import com.jalrezo.homebrew.R;

/**
 * Implements the click Listener interface so that each OnClickListener wrapper built in the
 * constructor can call back into _internalCallbackOnClick with its own numeric source id, letting
 * one method serve all twelve clickable views.
 */
public class FragmentMeasurementUnitBindingImpl extends FragmentMeasurementUnitBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts, so mapBindings has nothing extra
     * to resolve for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout resource ids to slots in the bindings array for views that have an id but no
     * binding expression; mapBindings finds these by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 26 to 33 follow the expression-bound views in slots 0 to 25, so the bindings array
        // needs 34 entries. The constructor reads exactly these slots again when it hands the text
        // views to the superclass.
        sViewsWithIds.put(R.id.fragment_measurement_unit_plato_tv, 26);
        sViewsWithIds.put(R.id.fragment_measurement_unit_sg_current_temp_tv, 27);
        sViewsWithIds.put(R.id.fragment_measurement_unit_sg_beer_coeff_tv, 28);
        sViewsWithIds.put(R.id.fragment_measurement_unit_density_tv, 29);
        sViewsWithIds.put(R.id.fragment_measurement_unit_brix_tv, 30);
        sViewsWithIds.put(R.id.fragment_measurement_unit_alc_volume_tv, 31);
        sViewsWithIds.put(R.id.fragment_measurement_unit_volume_dma_tv, 32);
        sViewsWithIds.put(R.id.fragment_measurement_unit_alc_weight_tv, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These views carry binding expressions but are not exposed by the superclass; each is read
     * from the bindings slot with the same digits, for example bindings[11]. The RelativeLayouts
     * are the tappable rows.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    /**
     * Shown or collapsed by sugarVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    /**
     * Shown or collapsed by alcoholVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    /**
     * A plain View rather than a layout; executeBindings sets it to the same visibility as
     * mboundView20 in the same step, so the two appear and disappear together.
     */
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView20;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    /**
     * Receives the view model's descriptionText Spanned value and has no click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Its click goes to onLearnMoreClicked through the listener with source id 12.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Shown or collapsed by beerVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Each listener field is created once in the constructor and never replaced. The source id
     * handed to it decides which view model method a click reaches.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Carries source id 1; it is attached to the beer text view and ends in onBeerClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Entry point used when the layout is inflated. mapBindings walks the view tree under root,
     * collects the tag-marked views and the eight id-mapped views into a 34-slot array, and passes
     * that array to the private constructor.
     */
    public FragmentMeasurementUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The literal 34 must cover the highest slot used, 33; a smaller size would leave later
        // slots unreachable.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Splits the found views between the superclass fields and the local mboundView fields, clears
     * their binding tags, builds the click wrappers and schedules the first full binding pass. A
     * view of the wrong type in any slot makes its cast throw ClassCastException here, at
     * inflation time.
     */
    private FragmentMeasurementUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots this binding can watch. Local field ids 0 to 12
        // hold the view model's observables and 13 holds the view model itself, matching the ids
        // passed to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view, so it
        // does not stay on the view while the screen runs.
        this.fragmentMeasurementUnitAlcVolumeCheckIv.setTag(null);
        this.fragmentMeasurementUnitAlcVolumeDmaCheckIv.setTag(null);
        this.fragmentMeasurementUnitAlcWeightCheckIv.setTag(null);
        this.fragmentMeasurementUnitAlcoholTv.setTag(null);
        this.fragmentMeasurementUnitBeerTv.setTag(null);
        this.fragmentMeasurementUnitBrixCheckIv.setTag(null);
        this.fragmentMeasurementUnitDensityCheckIv.setTag(null);
        this.fragmentMeasurementUnitPlatoCheckIv.setTag(null);
        this.fragmentMeasurementUnitSgBeerCoeffCheckIv.setTag(null);
        this.fragmentMeasurementUnitSgCurrentTempCheckIv.setTag(null);
        this.fragmentMeasurementUnitSugarTv.setTag(null);
        // Slot 0 is the root FrameLayout of the layout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 7);
        // Source ids run from 1 to 12 and must match the case labels in _internalCallbackOnClick;
        // an id without a case would make its click do nothing.
        mCallback43 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 10);
        mCallback48 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 8);
        mCallback44 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 11);
        mCallback49 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 9);
        mCallback45 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 5);
        mCallback52 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 12);
        mCallback46 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 6);
        mCallback41 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        // Must come last. It replaces the all-ones value that mDirtyFlags holds from its
        // declaration with just 0x4000 and requests a pass. That bit makes executeBindings attach
        // the click listeners and read every observable.
        invalidateAll();
    }

    /**
     * Forces a complete rebind. 0x4000 is part of every mask that executeBindings tests, so the
     * next pass recomputes every view. It also attaches the click listeners, which happens only
     * when this bit is present.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so narrower pending bits are dropped. They are
                // still covered because 0x4000 selects every block anyway.
                mDirtyFlags = 0x4000L;
        }
        // Called outside the lock; requestRebind only schedules executeBindings and does not write
        // any view itself.
        requestRebind();
    }

    /**
     * True while any bit of mDirtyFlags is set. That holds from construction until the first pass
     * has run, and again after any change reported through setViewModel or onFieldChange. The read
     * uses the same lock as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know variable ids. Only id 1 is accepted, and it is
     * treated as the view model; a value of another type under id 1 makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id;
            // nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the bound view model, and the order matters. updateRegistration first moves the
     * observer in slot 13 from the old model to the new one; only then is the field stored. Bit
     * 0x2000 is then set so the next pass re-reads every observable from the new model. Passing
     * null is allowed: the next pass hides every check icon and section and clears the
     * description.
     */
    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel ViewModel) {
        // Slot 13 watches the view model object itself; passing null removes the previous listener
        // without adding a new one.
        updateRegistration(13, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is part of every mask except the listener-only 0x4000. For example, 0x2000 &
            // 0x6200 is non-zero, so the description block and all visibility blocks run.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        // Only schedules executeBindings; nothing on screen changes until that pass runs.
        super.requestRebind();
    }

    /**
     * Called by the library when a watched object reports a change; localFieldId is the slot that
     * was given to updateRegistration. Each case casts to the type registered in that slot and
     * hands off to a handler that sets one dirty bit. A slot outside 0 to 13 returns false,
     * meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpecificGravity2020BeerCoeffChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBrixChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBeerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelAlcoholWeightChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPlatoChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelAlcoholVolumeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSpecificGravityCurrentTempChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelAlcoholVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelDensityChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                // Slot 9 is the only non-boolean observable: an ObservableField holding the
                // Spanned description.
                return onChangeViewModelDescriptionText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 10 :
                return onChangeViewModelSugarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelAlcoholVolumeDmaVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelAlcoholVolumeDmaChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModel((com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, so only the specificGravity2020BeerCoeffChecked block and its check icon are
     * refreshed. Like every handler below, it reacts only to BR._all, the id that
     * ObservableBoolean and ObservableField report when their value is set; any other field id
     * returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelSpecificGravity2020BeerCoeffChecked(androidx.databinding.ObservableBoolean ViewModelSpecificGravity2020BeerCoeffChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the caller request a rebind.
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the Brix check icon.
     */
    private boolean onChangeViewModelBrixChecked(androidx.databinding.ObservableBoolean ViewModelBrixChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the visibility of mboundView4.
     */
    private boolean onChangeViewModelBeerVisible(androidx.databinding.ObservableBoolean ViewModelBeerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the alcohol weight check icon.
     */
    private boolean onChangeViewModelAlcoholWeightChecked(androidx.databinding.ObservableBoolean ViewModelAlcoholWeightChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the plato check icon.
     */
    private boolean onChangeViewModelPlatoChecked(androidx.databinding.ObservableBoolean ViewModelPlatoChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the alcohol volume check icon.
     */
    private boolean onChangeViewModelAlcoholVolumeChecked(androidx.databinding.ObservableBoolean ViewModelAlcoholVolumeChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the current-temperature specific gravity check icon.
     */
    private boolean onChangeViewModelSpecificGravityCurrentTempChecked(androidx.databinding.ObservableBoolean ViewModelSpecificGravityCurrentTempChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the visibility of mboundView16.
     */
    private boolean onChangeViewModelAlcoholVisible(androidx.databinding.ObservableBoolean ViewModelAlcoholVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the density check icon.
     */
    private boolean onChangeViewModelDensityChecked(androidx.databinding.ObservableBoolean ViewModelDensityChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads the description text into mboundView24.
     */
    private boolean onChangeViewModelDescriptionText(androidx.databinding.ObservableField<android.text.Spanned> ViewModelDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the visibility of mboundView13.
     */
    private boolean onChangeViewModelSugarVisible(androidx.databinding.ObservableBoolean ViewModelSugarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes mboundView19 and mboundView20 together.
     */
    private boolean onChangeViewModelAlcoholVolumeDmaVisible(androidx.databinding.ObservableBoolean ViewModelAlcoholVolumeDmaVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes the alcohol volume DMA check icon.
     */
    private boolean onChangeViewModelAlcoholVolumeDmaChecked(androidx.databinding.ObservableBoolean ViewModelAlcoholVolumeDmaChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same 0x2000 bit that setViewModel sets, so a BR._all notification from the view
     * model re-reads all thirteen observables; any getter that now returns a different observable
     * object gets re-registered. A notification for one named property returns false and triggers
     * nothing here.
     */
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in the pass scheduled by requestRebind. Each block reads one observable only when its
     * own bit, 0x2000 (new view model) or 0x4000 (full rebind) is set; the second half then
     * applies the results to views under the same masks. Example: after platoChecked is set to
     * true, onFieldChange(4) leaves only 0x10. Since 0x10 & 0x6010 is non-zero, only the plato
     * block runs and only fragmentMeasurementUnitPlatoCheckIv becomes VISIBLE, while every other
     * mask yields zero.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while this pass
        // writes views sets a fresh bit and requests another pass, instead of being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at false, null or 0, which is what a view gets when the view model or
        // one of its observables is null. 0 equals View.VISIBLE, but each such int is reassigned
        // inside the block whose mask later guards its use.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSpecificGravity2020BeerCoeffChecked = false;
        // Read once so that the whole pass sees one view model, even if setViewModel runs
        // meanwhile.
        com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSugarVisibleViewVISIBLEViewGONE = 0;
        int viewModelAlcoholVolumeDmaCheckedViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelAlcoholWeightChecked = false;
        androidx.databinding.ObservableBoolean viewModelAlcoholVolumeChecked = null;
        androidx.databinding.ObservableBoolean viewModelSpecificGravityCurrentTempChecked = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDensityCheckedViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelBrixCheckedViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSpecificGravityCurrentTempChecked = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeChecked = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeCheckedViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelAlcoholVolumeDmaChecked = null;
        androidx.databinding.ObservableBoolean viewModelAlcoholWeightChecked1 = null;
        androidx.databinding.ObservableBoolean viewModelPlatoChecked = null;
        androidx.databinding.ObservableBoolean viewModelDensityChecked = null;
        androidx.databinding.ObservableBoolean viewModelSpecificGravity2020BeerCoeffChecked = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeDmaCheckedViewVISIBLEViewINVISIBLE = 0;
        int viewModelSpecificGravity2020BeerCoeffCheckedViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelAlcoholVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVisible = false;
        int viewModelPlatoCheckedViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelBeerVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBeerVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDensityChecked = false;
        androidx.databinding.ObservableBoolean viewModelAlcoholVolumeDmaVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeDmaVisible = false;
        androidx.databinding.ObservableBoolean viewModelSugarVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSugarVisible = false;
        boolean viewModelBrixChecked = false;
        int viewModelAlcoholVisibleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlatoChecked = false;
        int viewModelBeerVisibleViewVISIBLEViewGONE = 0;
        int viewModelAlcoholVolumeDmaVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelDescriptionText1 = null;
        int viewModelAlcoholWeightCheckedViewVISIBLEViewINVISIBLE = 0;
        int viewModelAlcoholVolumeDmaCheckedViewVISIBLEViewINVISIBLE1 = 0;
        int viewModelSpecificGravityCurrentTempCheckedViewVISIBLEViewINVISIBLE = 0;
        int viewModelAlcoholVolumeDmaVisibleViewVISIBLEViewGONE1 = 0;
        androidx.databinding.ObservableBoolean viewModelBrixChecked1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeDmaChecked = false;
        android.text.Spanned viewModelDescriptionTextGet1 = null;

        // 0x7fff covers bits 0 to 14, that is the thirteen observable bits, the view model bit and
        // the full-rebind bit; when none of them is set, no value is read at all.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each mask combines 0x4000, 0x2000 and the observable's own bit; here 0x6001 is
            // 0x4000 | 0x2000 | 0x1. After invalidateAll, 0x4000 & 0x6001 is non-zero, so this
            // block runs on the first pass.
            if ((dirtyFlags & 0x6001L) != 0) {

                    // With no view model the observable stays null, and the icon falls back to
                    // INVISIBLE.
                    if (viewModel != null) {
                        // read viewModel.specificGravity2020BeerCoeffChecked
                        viewModelSpecificGravity2020BeerCoeffChecked = viewModel.getSpecificGravity2020BeerCoeffChecked();
                    }
                    // Registering again on every run lets slot 0 follow a different
                    // ObservableBoolean if the getter returns a new one; passing null just drops
                    // the old listener.
                    updateRegistration(0, viewModelSpecificGravity2020BeerCoeffChecked);


                    if((dirtyFlags & 0x6001L) != 0) {
                        if(viewModelSpecificGravity2020BeerCoeffChecked != null) {
                            // read viewModel.specificGravity2020BeerCoeffChecked.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSpecificGravity2020BeerCoeffChecked = viewModelSpecificGravity2020BeerCoeffChecked.get();
                        }
                        if((dirtyFlags & 0x6001L) != 0) {
                            // Records which branch was taken in a bit above bit 14 of the local
                            // copy; no mask tested later in this method includes those bits, so
                            // they do not change which views are updated. The result is VISIBLE or
                            // INVISIBLE; unlike GONE, INVISIBLE keeps the icon's layout space.
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelSpecificGravity2020BeerCoeffChecked) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.specificGravity2020BeerCoeffChecked.get()) ? View.VISIBLE : View.INVISIBLE
                    viewModelSpecificGravity2020BeerCoeffCheckedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSpecificGravity2020BeerCoeffChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // Same pattern for brixChecked, in slot 1 with bit 0x2.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brixChecked
                        viewModelBrixChecked1 = viewModel.getBrixChecked();
                    }
                    updateRegistration(1, viewModelBrixChecked1);


                    if((dirtyFlags & 0x6002L) != 0) {
                        if(viewModelBrixChecked1 != null) {
                            // read viewModel.brixChecked.get()
                            viewModelBrixChecked = viewModelBrixChecked1.get();
                        }
                        if((dirtyFlags & 0x6002L) != 0) {
                            if(viewModelBrixChecked) {
                                    dirtyFlags |= 0x40000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.brixChecked.get()) ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBrixCheckedViewVISIBLEViewINVISIBLE = ((viewModelBrixChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // beerVisible in slot 2. Unlike the check icons, false maps to GONE, so the whole
            // section collapses instead of leaving a blank area.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.beerVisible
                        viewModelBeerVisible = viewModel.getBeerVisible();
                    }
                    updateRegistration(2, viewModelBeerVisible);


                    if((dirtyFlags & 0x6004L) != 0) {
                        if(viewModelBeerVisible != null) {
                            // read viewModel.beerVisible.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelBeerVisible = viewModelBeerVisible.get();
                        }
                        if((dirtyFlags & 0x6004L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelBeerVisible) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.beerVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelBeerVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelBeerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // alcoholWeightChecked, slot 3, bit 0x8; feeds
            // fragmentMeasurementUnitAlcWeightCheckIv.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alcoholWeightChecked
                        viewModelAlcoholWeightChecked1 = viewModel.getAlcoholWeightChecked();
                    }
                    updateRegistration(3, viewModelAlcoholWeightChecked1);


                    if((dirtyFlags & 0x6008L) != 0) {
                        if(viewModelAlcoholWeightChecked1 != null) {
                            // read viewModel.alcoholWeightChecked.get()
                            viewModelAlcoholWeightChecked = viewModelAlcoholWeightChecked1.get();
                        }
                        if((dirtyFlags & 0x6008L) != 0) {
                            if(viewModelAlcoholWeightChecked) {
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alcoholWeightChecked.get()) ? View.VISIBLE : View.INVISIBLE
                    viewModelAlcoholWeightCheckedViewVISIBLEViewINVISIBLE = ((viewModelAlcoholWeightChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // platoChecked, slot 4, bit 0x10; feeds fragmentMeasurementUnitPlatoCheckIv.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.platoChecked
                        viewModelPlatoChecked = viewModel.getPlatoChecked();
                    }
                    updateRegistration(4, viewModelPlatoChecked);


                    if((dirtyFlags & 0x6010L) != 0) {
                        if(viewModelPlatoChecked != null) {
                            // read viewModel.platoChecked.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelPlatoChecked = viewModelPlatoChecked.get();
                        }
                        if((dirtyFlags & 0x6010L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelPlatoChecked) {
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.platoChecked.get()) ? View.VISIBLE : View.INVISIBLE
                    viewModelPlatoCheckedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPlatoChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // alcoholVolumeChecked, slot 5, bit 0x20; feeds
            // fragmentMeasurementUnitAlcVolumeCheckIv.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alcoholVolumeChecked
                        viewModelAlcoholVolumeChecked = viewModel.getAlcoholVolumeChecked();
                    }
                    updateRegistration(5, viewModelAlcoholVolumeChecked);


                    if((dirtyFlags & 0x6020L) != 0) {
                        if(viewModelAlcoholVolumeChecked != null) {
                            // read viewModel.alcoholVolumeChecked.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeChecked = viewModelAlcoholVolumeChecked.get();
                        }
                        if((dirtyFlags & 0x6020L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeChecked) {
                                    dirtyFlags |= 0x4000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000000L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alcoholVolumeChecked.get()) ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeCheckedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // specificGravityCurrentTempChecked, slot 6, bit 0x40; feeds
            // fragmentMeasurementUnitSgCurrentTempCheckIv.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.specificGravityCurrentTempChecked
                        viewModelSpecificGravityCurrentTempChecked = viewModel.getSpecificGravityCurrentTempChecked();
                    }
                    updateRegistration(6, viewModelSpecificGravityCurrentTempChecked);


                    if((dirtyFlags & 0x6040L) != 0) {
                        if(viewModelSpecificGravityCurrentTempChecked != null) {
                            // read viewModel.specificGravityCurrentTempChecked.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSpecificGravityCurrentTempChecked = viewModelSpecificGravityCurrentTempChecked.get();
                        }
                        if((dirtyFlags & 0x6040L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelSpecificGravityCurrentTempChecked) {
                                    dirtyFlags |= 0x1000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000000L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.specificGravityCurrentTempChecked.get()) ? View.VISIBLE : View.INVISIBLE
                    viewModelSpecificGravityCurrentTempCheckedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSpecificGravityCurrentTempChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // alcoholVisible, slot 7, bit 0x80; false collapses mboundView16 with GONE.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alcoholVisible
                        viewModelAlcoholVisible = viewModel.getAlcoholVisible();
                    }
                    updateRegistration(7, viewModelAlcoholVisible);


                    if((dirtyFlags & 0x6080L) != 0) {
                        if(viewModelAlcoholVisible != null) {
                            // read viewModel.alcoholVisible.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVisible = viewModelAlcoholVisible.get();
                        }
                        if((dirtyFlags & 0x6080L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVisible) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alcoholVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelAlcoholVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // densityChecked, slot 8, bit 0x100; feeds fragmentMeasurementUnitDensityCheckIv.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.densityChecked
                        viewModelDensityChecked = viewModel.getDensityChecked();
                    }
                    updateRegistration(8, viewModelDensityChecked);


                    if((dirtyFlags & 0x6100L) != 0) {
                        if(viewModelDensityChecked != null) {
                            // read viewModel.densityChecked.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelDensityChecked = viewModelDensityChecked.get();
                        }
                        if((dirtyFlags & 0x6100L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelDensityChecked) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.densityChecked.get()) ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDensityCheckedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDensityChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // descriptionText, slot 9, bit 0x200. The Spanned value is passed on as it is, with no
            // visibility mapping; a null field or a null value leaves the text null.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        viewModelDescriptionText1 = viewModel.getDescriptionText();
                    }
                    updateRegistration(9, viewModelDescriptionText1);


                    if((dirtyFlags & 0x6200L) != 0) {
                        if(viewModelDescriptionText1 != null) {
                            // read viewModel.descriptionText.get()
                            viewModelDescriptionTextGet1 = viewModelDescriptionText1.get();
                        }
                }
            }
            // sugarVisible, slot 10, bit 0x400; false collapses mboundView13 with GONE.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sugarVisible
                        viewModelSugarVisible = viewModel.getSugarVisible();
                    }
                    updateRegistration(10, viewModelSugarVisible);


                    if((dirtyFlags & 0x6400L) != 0) {
                        if(viewModelSugarVisible != null) {
                            // read viewModel.sugarVisible.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSugarVisible = viewModelSugarVisible.get();
                        }
                        if((dirtyFlags & 0x6400L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelSugarVisible) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sugarVisible.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSugarVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSugarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // alcoholVolumeDmaVisible, slot 11, bit 0x800; this one result drives both
            // mboundView19 and mboundView20.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alcoholVolumeDmaVisible
                        viewModelAlcoholVolumeDmaVisible = viewModel.getAlcoholVolumeDmaVisible();
                    }
                    updateRegistration(11, viewModelAlcoholVolumeDmaVisible);


                    if((dirtyFlags & 0x6800L) != 0) {
                        if(viewModelAlcoholVolumeDmaVisible != null) {
                            // read viewModel.alcoholVolumeDmaVisible.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeDmaVisible = viewModelAlcoholVolumeDmaVisible.get();
                        }
                        if((dirtyFlags & 0x6800L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeDmaVisible) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alcoholVolumeDmaVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelAlcoholVolumeDmaVisibleViewVISIBLEViewGONE1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeDmaVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelAlcoholVolumeDmaVisibleViewVISIBLEViewGONE = viewModelAlcoholVolumeDmaVisibleViewVISIBLEViewGONE1;
                }
            }
            // alcoholVolumeDmaChecked, slot 12, bit 0x1000. 0x7000 is 0x4000 | 0x2000 | 0x1000,
            // the same three-part mask as the others.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alcoholVolumeDmaChecked
                        viewModelAlcoholVolumeDmaChecked = viewModel.getAlcoholVolumeDmaChecked();
                    }
                    updateRegistration(12, viewModelAlcoholVolumeDmaChecked);


                    if((dirtyFlags & 0x7000L) != 0) {
                        if(viewModelAlcoholVolumeDmaChecked != null) {
                            // read viewModel.alcoholVolumeDmaChecked.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeDmaChecked = viewModelAlcoholVolumeDmaChecked.get();
                        }
                        if((dirtyFlags & 0x7000L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeDmaChecked) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alcoholVolumeDmaChecked.get()) ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeDmaCheckedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeDmaChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    viewModelAlcoholVolumeDmaCheckedViewVISIBLEViewINVISIBLE1 = androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeDmaCheckedViewVISIBLEViewINVISIBLE;
                    viewModelAlcoholVolumeDmaCheckedViewVISIBLEViewINVISIBLE = viewModelAlcoholVolumeDmaCheckedViewVISIBLEViewINVISIBLE1;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6020L) != 0) {
            // From here each view is written only under the same mask that computed its value, so
            // a view never receives a local that was left at its default in this pass.
            this.fragmentMeasurementUnitAlcVolumeCheckIv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAlcoholVolumeCheckedViewVISIBLEViewINVISIBLE);
        }
        // Matches the 0x7000 block that computed the DMA check icon's visibility.
        if ((dirtyFlags & 0x7000L) != 0) {
            this.fragmentMeasurementUnitAlcVolumeDmaCheckIv.setVisibility(viewModelAlcoholVolumeDmaCheckedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.fragmentMeasurementUnitAlcWeightCheckIv.setVisibility(viewModelAlcoholWeightCheckedViewVISIBLEViewINVISIBLE);
        }
        // Listeners are fixed objects, so they are attached only on a full rebind (0x4000), which
        // the constructor triggers. A new view model does not attach them again; clicks still
        // reach the current model because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x4000L) != 0) {
            // The alcohol, beer and sugar text views use source ids 3, 1 and 2.
            this.fragmentMeasurementUnitAlcoholTv.setOnClickListener(mCallback43);
            this.fragmentMeasurementUnitBeerTv.setOnClickListener(mCallback41);
            this.fragmentMeasurementUnitSugarTv.setOnClickListener(mCallback42);
            // Rows mboundView5, 7, 9, 11, 14, 17, 20 and 22 carry source ids 4 to 11 in that
            // order, and mboundView25 carries id 12.
            this.mboundView11.setOnClickListener(mCallback47);
            this.mboundView14.setOnClickListener(mCallback48);
            this.mboundView17.setOnClickListener(mCallback49);
            this.mboundView20.setOnClickListener(mCallback50);
            this.mboundView22.setOnClickListener(mCallback51);
            this.mboundView25.setOnClickListener(mCallback52);
            this.mboundView5.setOnClickListener(mCallback44);
            this.mboundView7.setOnClickListener(mCallback45);
            this.mboundView9.setOnClickListener(mCallback46);
        }
        // The remaining check icons follow their own bits in the same way: VISIBLE when their flag
        // is true, INVISIBLE otherwise.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.fragmentMeasurementUnitBrixCheckIv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBrixCheckedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.fragmentMeasurementUnitDensityCheckIv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDensityCheckedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.fragmentMeasurementUnitPlatoCheckIv.setVisibility(viewModelPlatoCheckedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.fragmentMeasurementUnitSgBeerCoeffCheckIv.setVisibility(viewModelSpecificGravity2020BeerCoeffCheckedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.fragmentMeasurementUnitSgCurrentTempCheckIv.setVisibility(viewModelSpecificGravityCurrentTempCheckedViewVISIBLEViewINVISIBLE);
        }
        // Section containers use GONE when hidden, so the layout closes the gap.
        if ((dirtyFlags & 0x6400L) != 0) {
            this.mboundView13.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSugarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.mboundView16.setVisibility(viewModelAlcoholVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // Both views get one shared value, so they show or hide together.
            this.mboundView19.setVisibility(viewModelAlcoholVolumeDmaVisibleViewVISIBLEViewGONE);
            this.mboundView20.setVisibility(viewModelAlcoholVolumeDmaVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // TextViewBindingAdapter.setText applies the Spanned to mboundView24; a null value
            // leaves the view with no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewModelDescriptionTextGet1);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // beerVisible shows or collapses mboundView4.
            this.mboundView4.setVisibility(viewModelBeerVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the source id fixed in the constructor. Ids 1 to 12 each call one
        // view model handler; any other id does nothing.
        switch(sourceId) {
            // Source id 1, the beer text view.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;



                // The view model is copied to a local before the null test, so the test and the
                // call use the same object even if setViewModel runs on another thread. With no
                // view model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBeerClicked();
                }
                break;
            }
            // Source id 2, the sugar text view.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSugarClicked();
                }
                break;
            }
            // Source id 3, the alcohol text view.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAlcoholClicked();
                }
                break;
            }
            // Source id 4, row mboundView5.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPlatoClicked();
                }
                break;
            }
            // Source id 5, row mboundView7.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSpecificGravityCurrentTempClicked();
                }
                break;
            }
            // Source id 6, row mboundView9.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSpecificGravity2020BeerCoeffClicked();
                }
                break;
            }
            // Source id 7, row mboundView11.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDensityClicked();
                }
                break;
            }
            // Source id 8, row mboundView14.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBrixClicked();
                }
                break;
            }
            // Source id 9, row mboundView17.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAlcoholVolumeClicked();
                }
                break;
            }
            // Source id 10, row mboundView20. It is set to GONE whenever alcoholVolumeDmaVisible
            // is false, and a GONE view receives no taps, so this case runs only while the row is
            // shown.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAlcoholVolumeDmaClicked();
                }
                break;
            }
            // Source id 11, row mboundView22.
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAlcoholWeightClicked();
                }
                break;
            }
            // Source id 12, the mboundView25 text view.
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLearnMoreClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.specificGravity2020BeerCoeffChecked
        flag 1 (0x2L): viewModel.brixChecked
        flag 2 (0x4L): viewModel.beerVisible
        flag 3 (0x8L): viewModel.alcoholWeightChecked
        flag 4 (0x10L): viewModel.platoChecked
        flag 5 (0x20L): viewModel.alcoholVolumeChecked
        flag 6 (0x40L): viewModel.specificGravityCurrentTempChecked
        flag 7 (0x80L): viewModel.alcoholVisible
        flag 8 (0x100L): viewModel.densityChecked
        flag 9 (0x200L): viewModel.descriptionText
        flag 10 (0x400L): viewModel.sugarVisible
        flag 11 (0x800L): viewModel.alcoholVolumeDmaVisible
        flag 12 (0x1000L): viewModel.alcoholVolumeDmaChecked
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
