/*
 * Concrete row binding that copies the row view model's observable values into the row's views.
 * Nine observed things each have a slot and a dirty bit from 0x1 to 0x100: seven fields, the model
 * itself and its edit mode. A full invalidate sets 0x200. setViewModel and the change handlers
 * only set bits and request a rebind. executeBindings later reads and clears the bits, re-reads
 * and re-registers each field whose mask is hit, and writes only the matching views. Edit mode and
 * the model's itemChecked value drive three visibilities, and a click on one container calls the
 * model's onItemClicked.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemViewAllRecordingsRecordBindingImpl extends ItemViewAllRecordingsRecordBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback108;

    public ItemViewAllRecordingsRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 covers binding indexes 0 to 10; the constructor maps eight of them to the public
        // fields and the other three to these private containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemViewAllRecordingsRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed slots, matching cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears each bound view's tag once mapBindings has located it.
        this.itemViewAllRecordingsRecord.setTag(null);
        this.itemViewAllRecordingsRecordCheckboxContainer.setTag(null);
        this.itemViewAllRecordingsRecordRecordingsAbvTv.setTag(null);
        this.itemViewAllRecordingsRecordRecordingsDateTv.setTag(null);
        this.itemViewAllRecordingsRecordRecordingsTempTv.setTag(null);
        this.itemViewAllRecordingsRecordRecordingsTempUnitTv.setTag(null);
        this.itemViewAllRecordingsRecordRecordingsUnitTv.setTag(null);
        this.itemViewAllRecordingsRecordRecordingsValueTv.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to the root view so that it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback108 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x200. Every mask in executeBindings includes it, so the next pass
                // re-reads all fields and reapplies every view and the click listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since the layout has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: viewModel
        if (1 == variableId) {
            // Id 1 is viewModel; setVariable returns false for any other id and changes nothing.
            setViewModel((com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsItemViewModel ViewModel) {
        // Moves slot 7 to the new model, so only its changes, and no longer an earlier model's,
        // reach onChangeViewModel.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every field mask, so a new model forces every field to be read
            // from it on the next pass.
            mDirtyFlags |= 0x80L;
        }
        // Property id 1 is viewModel, matching setVariable.
        notifyPropertyChanged(1);
        // Schedules a binding pass instead of updating views here, so several changes made
        // together are applied by one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: slots 0 to 6 are the model's
        // fields, 7 the model and 8 edit mode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMeasurementValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBackground((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTemperatureValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAbvValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTemperatureUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMeasurementUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsItemViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property changed
    private boolean onChangeViewModelMeasurementValue(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementValue, int fieldId) {
        // Each handler below sets only its own bit and returns true, so the base class schedules a
        // rebind; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackground(androidx.databinding.ObservableInt ViewModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureValue(androidx.databinding.ObservableField<java.lang.String> ViewModelTemperatureValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAbvValue(androidx.databinding.ObservableField<java.lang.String> ViewModelAbvValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelTemperatureUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change to any model property sets 0x80, which re-reads every field on the
                    // next pass, not only the one that changed.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(androidx.databinding.ObservableBoolean ViewModelEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set by changes during this pass remain
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMeasurementValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementValue = null;
        java.lang.String viewModelTemperatureUnitGet = null;
        int viewModelBackgroundGet = 0;
        // mViewModel is read once, so every expression in this pass uses the same model even if
        // setViewModel runs meanwhile.
        com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureValue = null;
        java.lang.String viewModelAbvValueGet = null;
        androidx.databinding.ObservableInt viewModelBackground = null;
        java.lang.String viewModelTemperatureValueGet = null;
        boolean viewModelItemChecked = false;
        boolean viewModelItemCheckedNot = false;
        boolean viewModelEditModeViewModelItemCheckedBooleanFalse = false;
        boolean viewModelEditModeViewModelItemCheckedNotBooleanFalse = false;
        int viewModelEditModeViewModelItemCheckedVisibility = 0;
        int viewModelEditModeViewModelItemCheckedNotVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureUnit = null;
        androidx.databinding.ObservableBoolean viewModelEditMode = null;
        java.lang.String viewModelMeasurementUnitGet = null;
        boolean viewModelEditModeBoolean = false;
        int viewModelEditModeVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAbvValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementUnit = null;

        // 0x3ff covers bits 0 to 9; the evaluation blocks below are skipped only when none of them
        // is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x281 is this field's bit 0x1 plus the model bit 0x80 and the full bit 0x200,
            // so a changed value, a new model or invalidateAll each cause a re-read. The masks
            // that follow use the same pattern with their own bit.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.measurementValue
                        viewModelMeasurementValue = viewModel.getMeasurementValue();
                    }
                    // Registers even when the field is null, so a model lacking this field drops
                    // the listener left over from an earlier one.
                    updateRegistration(0, viewModelMeasurementValue);


                    // With a null model or field the string stays null, and the value text view is
                    // given null text.
                    if (viewModelMeasurementValue != null) {
                        // read viewModel.measurementValue.get()
                        viewModelMeasurementValueGet = viewModelMeasurementValue.get();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelBackground = viewModel.getBackground();
                    }
                    updateRegistration(1, viewModelBackground);


                    // Without a model or field the color stays 0, and it is still converted into
                    // the row's background drawable.
                    if (viewModelBackground != null) {
                        // read viewModel.background.get()
                        viewModelBackgroundGet = viewModelBackground.get();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperatureValue
                        viewModelTemperatureValue = viewModel.getTemperatureValue();
                    }
                    updateRegistration(2, viewModelTemperatureValue);


                    if (viewModelTemperatureValue != null) {
                        // read viewModel.temperatureValue.get()
                        viewModelTemperatureValueGet = viewModelTemperatureValue.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.abvValue
                        viewModelAbvValue = viewModel.getAbvValue();
                    }
                    updateRegistration(3, viewModelAbvValue);


                    if (viewModelAbvValue != null) {
                        // read viewModel.abvValue.get()
                        viewModelAbvValueGet = viewModelAbvValue.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateRegistration(4, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperatureUnit
                        viewModelTemperatureUnit = viewModel.getTemperatureUnit();
                    }
                    updateRegistration(5, viewModelTemperatureUnit);


                    if (viewModelTemperatureUnit != null) {
                        // read viewModel.temperatureUnit.get()
                        viewModelTemperatureUnitGet = viewModelTemperatureUnit.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.measurementUnit
                        viewModelMeasurementUnit = viewModel.getMeasurementUnit();
                    }
                    updateRegistration(6, viewModelMeasurementUnit);


                    if (viewModelMeasurementUnit != null) {
                        // read viewModel.measurementUnit.get()
                        viewModelMeasurementUnitGet = viewModelMeasurementUnit.get();
                    }
            }
            // Mask 0x380 combines edit mode's bit 0x100 with the model bit and the full bit.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editMode
                        viewModelEditMode = viewModel.getEditMode();
                    }
                    // Slot 8 follows the current editMode field, so toggling it reaches
                    // onChangeViewModelEditMode.
                    updateRegistration(8, viewModelEditMode);


                    // A null model or editMode field leaves the flag false, which hides all three
                    // edit-mode views.
                    if (viewModelEditMode != null) {
                        // read viewModel.editMode.get()
                        viewModelEditModeBoolean = viewModelEditMode.get();
                    }
                // With edit mode on, bits 0x800, 0x2000 and 0x80000 are set, otherwise 0x400,
                // 0x1000 and 0x40000; the itemChecked block below tests 0x800 and 0x2000.
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelEditModeBoolean) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.editMode.get() ? View.VISIBLE : View.GONE
                    viewModelEditModeVisibility = ((viewModelEditModeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // only reached while edit mode is on
        if ((dirtyFlags & 0x2800L) != 0) {

                // itemChecked is read as a plain value and has no registration slot. A change to
                // it therefore reaches the views only when edit mode, the model or a full
                // invalidate re-runs this path.
                if (viewModel != null) {
                    // read viewModel.itemChecked
                    viewModelItemChecked = viewModel.getItemChecked();
                }
            // 0x800 is set on the same edit-mode-on branch as 0x2000, so the negation is computed
            // whenever itemChecked was read.
            if ((dirtyFlags & 0x800L) != 0) {

                    // read !viewModel.itemChecked
                    viewModelItemCheckedNot = !viewModelItemChecked;
            }
        }

        // Both conditions fall back to false when edit mode is off, so neither check-state view
        // shows. For example, edit mode on with itemChecked false gives !checked true, so view 3
        // becomes VISIBLE and view 4 GONE; with itemChecked true the two swap.
        if ((dirtyFlags & 0x380L) != 0) {

                // read viewModel.editMode.get() ? !viewModel.itemChecked : false
                viewModelEditModeViewModelItemCheckedNotBooleanFalse = ((viewModelEditModeBoolean) ? (viewModelItemCheckedNot) : (false));
                // read viewModel.editMode.get() ? viewModel.itemChecked : false
                viewModelEditModeViewModelItemCheckedBooleanFalse = ((viewModelEditModeBoolean) ? (viewModelItemChecked) : (false));
            if((dirtyFlags & 0x380L) != 0) {
                if(viewModelEditModeViewModelItemCheckedNotBooleanFalse) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x380L) != 0) {
                if(viewModelEditModeViewModelItemCheckedBooleanFalse) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read (viewModel.editMode.get() ? !viewModel.itemChecked : false) ? View.VISIBLE : View.GONE
                viewModelEditModeViewModelItemCheckedNotVisibility = ((viewModelEditModeViewModelItemCheckedNotBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.editMode.get() ? viewModel.itemChecked : false) ? View.VISIBLE : View.GONE
                viewModelEditModeViewModelItemCheckedVisibility = ((viewModelEditModeViewModelItemCheckedBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The three visibilities share one mask, so they are always written together. Example:
        // with edit mode off, the container and both state views get GONE whatever itemChecked
        // holds.
        if ((dirtyFlags & 0x380L) != 0) {

            this.itemViewAllRecordingsRecordCheckboxContainer.setVisibility(viewModelEditModeVisibility);
            this.mboundView3.setVisibility(viewModelEditModeViewModelItemCheckedNotVisibility);
            this.mboundView4.setVisibility(viewModelEditModeViewModelItemCheckedVisibility);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // Converters wraps the color int in a drawable before it becomes the row root's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemViewAllRecordingsRecord, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundGet));
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // Each text view is written only when its own field bit, the model bit or the full bit
            // is set, so an unrelated field change leaves it alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewAllRecordingsRecordRecordingsAbvTv, viewModelAbvValueGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewAllRecordingsRecordRecordingsDateTv, viewModelDateGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewAllRecordingsRecordRecordingsTempTv, viewModelTemperatureValueGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewAllRecordingsRecordRecordingsTempUnitTv, viewModelTemperatureUnitGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewAllRecordingsRecordRecordingsUnitTv, viewModelMeasurementUnitGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewAllRecordingsRecordRecordingsValueTv, viewModelMeasurementValueGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Installed only on a full invalidate; the callback reads mViewModel when clicked, so
            // a new model needs no new listener.
            this.mboundView1.setOnClickListener(mCallback108);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Tests the local copy, so a concurrent setViewModel cannot null it between the check and
        // the call; with no model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.measurementValue
        flag 1 (0x2L): viewModel.background
        flag 2 (0x4L): viewModel.temperatureValue
        flag 3 (0x8L): viewModel.abvValue
        flag 4 (0x10L): viewModel.date
        flag 5 (0x20L): viewModel.temperatureUnit
        flag 6 (0x40L): viewModel.measurementUnit
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): viewModel.editMode
        flag 9 (0x200L): null
        flags 10-19: branches of the edit mode and item checked expressions
    flag mapping end*/
}
