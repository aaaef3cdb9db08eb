/*
 * Binds one BatchesItemViewModel to a row of item_view_batch: the name, data, unit, no-data and
 * date texts, plus a click on the name. setViewModel and onFieldChange only set dirty bits and
 * request a rebind. executeBindings takes the bits, re-reads all five observable fields, registers
 * for their changes and writes every text and visibility. The click listener is attached only on a
 * full invalidation, and when it fires it forwards to the view model that is current at click
 * time, not the one set when the listener was attached.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.batches.viewmodels.BatchesItemViewModel;

/**
 * Binds BatchesItemViewModel to the item_view_batch layout: every change of the view model or of one of its observed fields rebinds all bound views.
 */
public class ItemViewBatchBindingImpl extends ItemViewBatchBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view carries a binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel.dataAvailable
        flag 3 (0x8L): viewModel.unit
        flag 4 (0x10L): viewModel.date
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    public ItemViewBatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, in layout order: 0 root, 1 name, 2 data, 3 unit, 4 no-data, 5 date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemViewBatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: 0 to 4 for name, data, dataAvailable, unit and date, and 5 for the
        // view model itself.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears each bound view's tag once it has been mapped into a field.
        this.itemViewBatchNameTv.setTag(null);
        this.itemViewBatchDataTv.setTag(null);
        this.itemViewBatchUnitTv.setTag(null);
        this.itemViewBatchNoDataTv.setTag(null);
        this.itemViewBatchDateTv.setTag(null);
        this.itemViewBatch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 forces both the full rebind and the attachment of the click listener;
                // executeBindings checks it separately from the field bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until the first executeBindings, because the constructor always leaves
            // bit 0x40 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than viewModel returns false and changes nothing.
        if (com.jalrezo.homebrew.BR.viewModel == variableId) {
            setViewModel((com.jalrezo.homebrew.batches.viewmodels.BatchesItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.batches.viewmodels.BatchesItemViewModel ViewModel) {
        // Watches the view model itself in slot 5, so its own notifications arrive through
        // onFieldChange as bit 0x20; null ends that observation.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding about the viewModel property before the pass that
        // writes the views is scheduled.
        notifyPropertyChanged(com.jalrezo.homebrew.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 through 5 become bits directly: a change in unit (slot 3) sets 1L << 3 = 0x8, and
        // the view model's own change (slot 5) sets 0x20.
        if (localFieldId >= 0 && localFieldId <= 5) {
            synchronized(this) {
                // OR-ing under the lock merges several changes that arrive before the next pass
                // into a single rebind.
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
            // Takes a snapshot of the flags and clears them atomically, so a change made while the
            // views are written triggers a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps the whole pass on one view model instance.
        com.jalrezo.homebrew.batches.viewmodels.BatchesItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelData = null;
        androidx.databinding.ObservableBoolean viewModelDataAvailable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        // 0x7f spans bits 0 to 6, so every change, including a full invalidation, rewrites all
        // five texts and the three visibilities.
        if ((dirtyFlags & 0x7fL) != 0) {
            if (viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelData = viewModel.getData();
                viewModelDataAvailable = viewModel.getDataAvailable();
                viewModelUnit = viewModel.getUnit();
                viewModelDate = viewModel.getDate();
            }
            // Registers again on every pass so replaced field instances are followed; with a null
            // view model every slot gets null and nothing is observed.
            updateRegistration(0, viewModelName);
            updateRegistration(1, viewModelData);
            updateRegistration(2, viewModelDataAvailable);
            updateRegistration(3, viewModelUnit);
            updateRegistration(4, viewModelDate);
            // A null view model or a null field yields empty text rather than an error.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewBatchNameTv, (viewModelName != null ? viewModelName.get() : null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewBatchDataTv, (viewModelData != null ? viewModelData.get() : null));
            // Data and unit share one rule: VISIBLE only when dataAvailable is true, otherwise
            // GONE.
            this.itemViewBatchDataTv.setVisibility((viewModelDataAvailable != null && viewModelDataAvailable.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewBatchUnitTv, (viewModelUnit != null ? viewModelUnit.get() : null));
            this.itemViewBatchUnitTv.setVisibility((viewModelDataAvailable != null && viewModelDataAvailable.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The no-data text takes the opposite rule, so exactly one of it and the data/unit
            // pair is shown; with a null view model only the no-data text appears.
            this.itemViewBatchNoDataTv.setVisibility((viewModelDataAvailable != null && viewModelDataAvailable.get()) ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewBatchDateTv, (viewModelDate != null ? viewModelDate.get() : null));
        }
        // Set only on a full invalidation; the listener reads the view model at click time, so a
        // later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.itemViewBatchNameTv.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the only callback, the one created for the name text.
        switch(sourceId) {
            case 1: {
                // Reads the current view model when the click happens; with none set, the click is
                // ignored.
                com.jalrezo.homebrew.batches.viewmodels.BatchesItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onItemClicked();
                }
                break;
            }
        }
    }
}
