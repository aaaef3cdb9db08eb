/*
 * Wires three TextViews inside a FrameLayout to actions on a BatchAllRecordingsMoreViewModel. The
 * first calls onExportClicked, the second onEditClicked and the third onCancelClicked. No view
 * content depends on the view model, so a pass only attaches the three click listeners, and only
 * on the full rebind. Replacing the view model sets a dirty bit but writes no view. Each click
 * reads mViewModel at click time, so a view model set after binding still receives clicks.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBatchAllRecordingsMoreBindingImpl extends FragmentBatchAllRecordingsMoreBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;

    /**
     * 0x1 means the view model was replaced or reported a whole-object change, and 0x2 means a
     * full rebind; only 0x2 leads to view writes.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        LSB <--- MSB
     flag 0 (0x1L): viewModel
flag 1 (0x2L): null
    flag mapping end*/
    public FragmentBatchAllRecordingsMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the FrameLayout root at index 0 and the TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBatchAllRecordingsMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 1 observed local field: id 0, the view model itself, unlike the layouts where the view
        // model is field 1.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback115 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        mCallback116 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        // Source ids follow the TextView indices (1 for mboundView1, 2 for mboundView2, 3 for
        // mboundView3), even though the fields are declared in a different order.
        mCallback114 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; executeBindings attaches the listeners only when it is set.
                mDirtyFlags = 0x2L;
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
            // The cast throws ClassCastException if another type is passed for id 1.
            setViewModel((com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsMoreViewModel ViewModel) {
        // The view model is local field 0 here, so its callbacks reach onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsMoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsMoreViewModel ViewModel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during the pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsMoreViewModel viewModel = mViewModel;

        // A pass with only bit 0x1 clears the flags and writes no view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback114);
            this.mboundView2.setOnClickListener(mCallback115);
            this.mboundView3.setOnClickListener(mCallback116);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases appear in the order 2, 3, 1, which does not matter; each one calls its method only
        // if a view model is set at click time.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsMoreViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;
                // viewModel
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {



                    viewModel1.onEditClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsMoreViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModel2JavaLangObjectNull = false;
                // viewModel
                viewModel2JavaLangObjectNull = (viewModel2) != (null);
                if (viewModel2JavaLangObjectNull) {



                    viewModel2.onCancelClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.batches.all_recordings.viewmodels.BatchAllRecordingsMoreViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onExportClicked();
                }
                break;
            }
        }
    }
}
