/*
 * Binds one RecordItemViewModel to a row of item_view_record by copying six observable strings
 * into six text views. setViewModel and onFieldChange only set bits in a dirty-flag word and
 * request a rebind. executeBindings takes and clears that word under the lock, re-reads all six
 * fields, registers for their changes and writes every text. Unlike the batch row, this row has no
 * click handling and no visibility rules, so every text view is always shown, blank when its value
 * is missing.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.general.viewmodels.RecordItemViewModel;

/**
 * Binds RecordItemViewModel to the item_view_record layout: every change of the view model or of one of its observed fields rebinds all bound views.
 */
public class ItemViewRecordBindingImpl extends ItemViewRecordBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view carries a binding tag, so neither included layouts nor an id map are
        // needed.
        sViewsWithIds = null;
    }
    // views
    // listeners
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.measurementValue
        flag 1 (0x2L): viewModel.measurementUnit
        flag 2 (0x4L): viewModel.temperatureValue
        flag 3 (0x8L): viewModel.temperatureUnit
        flag 4 (0x10L): viewModel.abvValue
        flag 5 (0x20L): viewModel.date
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    public ItemViewRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, in layout order: 0 root, 1 value, 2 unit, 3 temperature, 4 temperature
        // unit, 5 ABV, 6 date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemViewRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots: 0 to 5 for the six string fields, and 6 for the view model
        // itself.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears each bound view's tag once it has been mapped into a field.
        this.itemViewRecordValueTv.setTag(null);
        this.itemViewRecordUnitTv.setTag(null);
        this.itemViewRecordTemperatureTv.setTag(null);
        this.itemViewRecordTemperatureUnitTv.setTag(null);
        this.itemViewRecordAbvTv.setTag(null);
        this.itemViewRecordDateTv.setTag(null);
        this.itemViewRecord.setTag(null);
        // The constructor ends with invalidateAll, so the first pass writes all six views even
        // before any view model is set.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80; that is enough, because the rebind mask covers bits 0
                // through 7.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor always sets bit 0x80.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (com.jalrezo.homebrew.BR.viewModel == variableId) {
            setViewModel((com.jalrezo.homebrew.general.viewmodels.RecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.general.viewmodels.RecordItemViewModel ViewModel) {
        // Observes the view model itself in slot 6, so its own notifications come back through
        // onFieldChange as bit 0x40; a null argument ends that observation.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding about viewModel, then schedules the pass that writes
        // the views.
        notifyPropertyChanged(com.jalrezo.homebrew.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 6 map straight onto bits: a change in temperatureUnit (slot 3) sets 1L << 3 =
        // 0x8, while ids outside that range are reported as not handled.
        if (localFieldId >= 0 && localFieldId <= 6) {
            synchronized(this) {
                // OR-ing under the lock merges bursts of changes into the next single pass.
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
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives while views are written sets new bits for another pass instead of being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so this pass works on one consistent instance.
        com.jalrezo.homebrew.general.viewmodels.RecordItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementUnit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureUnit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAbvValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        // 0xff spans bits 0 to 7, so any single field change still rewrites all six texts, not
        // just the one that changed.
        if ((dirtyFlags & 0xffL) != 0) {
            if (viewModel != null) {
                viewModelMeasurementValue = viewModel.getMeasurementValue();
                viewModelMeasurementUnit = viewModel.getMeasurementUnit();
                viewModelTemperatureValue = viewModel.getTemperatureValue();
                viewModelTemperatureUnit = viewModel.getTemperatureUnit();
                viewModelAbvValue = viewModel.getAbvValue();
                viewModelDate = viewModel.getDate();
            }
            // Registers again each pass to follow replaced field instances; with a null view model
            // every slot receives null and nothing stays observed.
            updateRegistration(0, viewModelMeasurementValue);
            updateRegistration(1, viewModelMeasurementUnit);
            updateRegistration(2, viewModelTemperatureValue);
            updateRegistration(3, viewModelTemperatureUnit);
            updateRegistration(4, viewModelAbvValue);
            updateRegistration(5, viewModelDate);
            // A null view model or a null field gives empty text; for example, with no view model
            // all six views show nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewRecordValueTv, (viewModelMeasurementValue != null ? viewModelMeasurementValue.get() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewRecordUnitTv, (viewModelMeasurementUnit != null ? viewModelMeasurementUnit.get() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewRecordTemperatureTv, (viewModelTemperatureValue != null ? viewModelTemperatureValue.get() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewRecordTemperatureUnitTv, (viewModelTemperatureUnit != null ? viewModelTemperatureUnit.get() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewRecordAbvTv, (viewModelAbvValue != null ? viewModelAbvValue.get() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewRecordDateTv, (viewModelDate != null ? viewModelDate.get() : null));
        }
        if ((dirtyFlags & 0x80L) != 0) {
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // No view in this layout has a click callback, so no source id is handled.
        switch(sourceId) {
        }
    }
}
