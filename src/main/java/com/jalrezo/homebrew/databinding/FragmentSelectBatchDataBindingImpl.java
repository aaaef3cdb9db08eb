/*
 * Keeps a SelectBatchDataViewModel in sync with the title and no-data views of
 * fragment_select_batch_data. setViewModel and onFieldChange only set bits in a dirty-flag word
 * and ask for a rebind. executeBindings later takes and clears that word under the lock, re-reads
 * the title and dataAvailable fields, registers for their changes and writes both views. The bind
 * branch tests every flag bit at once, so any single change rewrites both views, and the list
 * container is only looked up by id, never bound.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.batches.viewmodels.SelectBatchDataViewModel;

/**
 * Binds SelectBatchDataViewModel to the fragment_select_batch_data layout: every change of the view model or of one of its observed fields rebinds all bound views.
 */
public class FragmentSelectBatchDataBindingImpl extends FragmentSelectBatchDataBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The list container carries an id rather than a binding tag, so mapBindings puts it in
        // slot 3 of the bindings array by that id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_select_batch_data_list_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.dataAvailable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    public FragmentSelectBatchDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the title, 2 the no-data text and 3 the list
        // container, which matches the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectBatchDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for title, 1 for dataAvailable and 2 for the view model
        // itself.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the bound views once they have been mapped into fields.
        this.fragmentSelectBatchDataTitleTv.setTag(null);
        this.fragmentSelectBatchDataNoDataTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Calling invalidateAll last makes the first pass write every view, even before any view
        // model is set.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them in; bit 0x8 alone is enough, because
                // executeBindings rebinds everything whenever any of the low four bits is set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor always leaves bit 0x8 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false and leaves the
        // binding unchanged.
        if (com.jalrezo.homebrew.BR.viewModel == variableId) {
            setViewModel((com.jalrezo.homebrew.batches.viewmodels.SelectBatchDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.batches.viewmodels.SelectBatchDataViewModel ViewModel) {
        // Observes the view model itself in slot 2, so its own property notifications return
        // through onFieldChange as bit 0x4; a null argument ends that observation.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that viewModel changed, and then schedules the pass that
        // writes the views.
        notifyPropertyChanged(com.jalrezo.homebrew.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids map straight onto flag bits: a change in dataAvailable (slot 1) sets 1L << 1 =
        // 0x2, and ids outside 0 to 2 are reported as not handled.
        if (localFieldId >= 0 && localFieldId <= 2) {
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
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives while the views are being written sets new bits and causes another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so this pass works on one consistent instance.
        com.jalrezo.homebrew.batches.viewmodels.SelectBatchDataViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelDataAvailable = null;
        // 0xf covers bits 0 through 3, so a full invalidation, a new view model or any field
        // change takes this branch.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
                viewModelDataAvailable = viewModel.getDataAvailable();
            }
            // Registers again on every pass so the binding follows replaced field instances; with
            // a null view model both slots are given null and nothing is observed.
            updateRegistration(0, viewModelTitle);
            updateRegistration(1, viewModelDataAvailable);
            // A null view model or a null title field leaves the title text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentSelectBatchDataTitleTv, (viewModelTitle != null ? viewModelTitle.get() : null));
            // When dataAvailable is true the no-data text is GONE; when it is false, or the field
            // or the view model is null, the text is VISIBLE.
            this.fragmentSelectBatchDataNoDataTv.setVisibility((viewModelDataAvailable != null && viewModelDataAvailable.get()) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // No view in this layout has a click callback, so no source id is handled.
        switch(sourceId) {
        }
    }
}
