/*
 * Drives the batch choice screen from a ChooseBatchViewModel. It shows the batches container only
 * while batchesAvailable is true, and forwards clicks on the create view to onCreateBatchClicked.
 * The view model is observed in slot 1 and its batchesAvailable flag in slot 0, and each slot
 * number is also its dirty bit position. setViewModel, onFieldChange and invalidateAll set bits in
 * mDirtyFlags, which executeBindings takes and clears under a lock before updating the views.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.home.viewmodels.ChooseBatchViewModel;

/**
 * Binds ChooseBatchViewModel to the fragment_choose_batch layout: every change of the view model or of one of its observed fields rebinds all bound views.
 */
public class FragmentChooseBatchBindingImpl extends FragmentChooseBatchBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.batchesAvailable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public FragmentChooseBatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views; the casts below show index 0 is the root LinearLayout, 1
        // the batches container and 2 the create TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChooseBatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observation slots, 0 for batchesAvailable and 1
        // for the view model.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.fragmentChooseBatchBatchesContainer.setTag(null);
        this.fragmentChooseBatchCreateTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 covers both the visibility branch and the one-time
                // listener branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.jalrezo.homebrew.BR.viewModel == variableId) {
            setViewModel((com.jalrezo.homebrew.home.viewmodels.ChooseBatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.home.viewmodels.ChooseBatchViewModel ViewModel) {
        // Moves slot 1 to the new view model before storing it, so notifications from the previous
        // one no longer mark this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the visibility (0x2 & 0x7 is nonzero) but skips reattaching the
            // click listener (0x2 & 0x4 is zero).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jalrezo.homebrew.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 become dirty bits 0x1 and 0x2; for example, a batchesAvailable change
        // arrives as id 0 and sets 0x1.
        if (localFieldId >= 0 && localFieldId <= 1) {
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
            // Takes the snapshot and clears it under the same lock the setters use, so a flag
            // raised during the pass stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.homebrew.home.viewmodels.ChooseBatchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelBatchesAvailable = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // The observable is looked up again on each pass and registered in slot 0, so a
                // new view model moves the observation; with none, null empties the slot.
                viewModelBatchesAvailable = viewModel.getBatchesAvailable();
            }
            updateRegistration(0, viewModelBatchesAvailable);
            // The container is GONE, taking no space, when there is no view model or the flag is
            // false.
            this.fragmentChooseBatchBatchesContainer.setVisibility((viewModelBatchesAvailable != null && viewModelBatchesAvailable.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.fragmentChooseBatchCreateTv.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The click reads mViewModel when it happens, so it reaches the current view model
                // and does nothing while none is set.
                com.jalrezo.homebrew.home.viewmodels.ChooseBatchViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCreateBatchClicked();
                }
                break;
            }
        }
    }
}
