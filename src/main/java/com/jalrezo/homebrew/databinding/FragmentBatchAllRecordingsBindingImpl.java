/*
 * Shows either the recordings list or an empty-state TextView, depending on the view model's
 * recordingsAvailable flag. The flag is an ObservableBoolean watched as local field 0, and the
 * view model itself is field 1. Their change callbacks and setViewModel set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock, reads the flag
 * once and writes both visibilities together, so the list and the TextView are driven by one
 * value.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentBatchAllRecordingsBindingImpl extends FragmentBatchAllRecordingsBinding  {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Bits set on this field: 0x1 when the boolean changed, 0x2 when the view model was replaced
     * or reported a whole-object change, and 0x4 for a full rebind. The higher bits are only set
     * on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        LSB <--- MSB
     flag 0 (0x1L): viewModel.recordingsAvailable
flag 1 (0x2L): viewModel
flag 2 (0x4L): null
flag 3 (0x8L): viewModel.recordingsAvailable ? View.GONE : View.VISIBLE
flag 4 (0x10L): viewModel.recordingsAvailable ? View.GONE : View.VISIBLE
flag 5 (0x20L): viewModel.recordingsAvailable ? View.VISIBLE : View.GONE
flag 6 (0x40L): viewModel.recordingsAvailable ? View.VISIBLE : View.GONE
    flag mapping end*/
    public FragmentBatchAllRecordingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root RelativeLayout at index 0, the empty-state TextView at 1 and the
        // RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBatchAllRecordingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 2 observed local fields: id 0 is the recordingsAvailable boolean and id 1 is the view
        // model.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            );
        this.fragmentBatchAllRecordingsRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 masks in executeBindings, so the first pass reads the
                // flag and sets both visibilities.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsViewModel ViewModel) {
        // Watches the new view model as local field 1, dropping the watch on the previous one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is always the ObservableBoolean registered in executeBindings, so this
                // cast matches what was registered.
                return onChangeViewModelRecordingsAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordingsAvailable(androidx.databinding.ObservableBoolean ViewModelRecordingsAvailable, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsViewModel ViewModel, int fieldId) {
        // Only whole-object notifications mark the view model dirty; other property ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during the pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRecordingsAvailableAndroidxDatabindingViewDataBindingSafeUnboxViewModelRecordingsAvailableGet = false;
        int viewModelRecordingsAvailableViewVISIBLEViewGONE = 0;
        int viewModelRecordingsAvailableViewGONEViewVISIBLEIntEmptyViewViewGONEViewVISIBLE = 0;
        com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelRecordingsAvailable = null;
        boolean viewModelRecordingsAvailableBoolean = false;

        // Any of the three bits refetches the flag, because a new view model may hold a different
        // ObservableBoolean.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, the field and its value stay null and false, so the list
                // hides and the TextView shows.
                if (viewModel != null) {
                    // read viewModel.recordingsAvailable
                    viewModelRecordingsAvailable = viewModel.getRecordingsAvailable();
                }
                // Moves the observer to the current boolean, or watches nothing when it is null.
                updateRegistration(0, viewModelRecordingsAvailable);


                if (viewModelRecordingsAvailable != null) {
                    // read viewModel.recordingsAvailable.get()
                    viewModelRecordingsAvailableBoolean = viewModelRecordingsAvailable.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recordingsAvailable.get())
                viewModelRecordingsAvailableAndroidxDatabindingViewDataBindingSafeUnboxViewModelRecordingsAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecordingsAvailableBoolean);
            // Records the chosen branch as bits on the local copy only; mDirtyFlags is not touched
            // here.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRecordingsAvailableAndroidxDatabindingViewDataBindingSafeUnboxViewModelRecordingsAvailableGet) {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.recordingsAvailable ? View.VISIBLE : View.GONE
                viewModelRecordingsAvailableViewVISIBLEViewGONE = ((viewModelRecordingsAvailableAndroidxDatabindingViewDataBindingSafeUnboxViewModelRecordingsAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.recordingsAvailable ? View.GONE : View.VISIBLE
                viewModelRecordingsAvailableViewGONEViewVISIBLEIntEmptyViewViewGONEViewVISIBLE = ((viewModelRecordingsAvailableAndroidxDatabindingViewDataBindingSafeUnboxViewModelRecordingsAvailableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: recordingsAvailable true gives the RecyclerView VISIBLE and the TextView
            // GONE, while false or a missing field gives the RecyclerView GONE and the TextView
            // VISIBLE. Both are written on every pass, so the two views never show together.
            this.fragmentBatchAllRecordingsRecyclerView.setVisibility(viewModelRecordingsAvailableViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelRecordingsAvailableViewGONEViewVISIBLEIntEmptyViewViewGONEViewVISIBLE);
        }
    }
}
