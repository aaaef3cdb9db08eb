/*
 * Binds a BatchEditViewModel to fragment_batch_edit in both directions: model values fill the name
 * and note EditTexts and the finish button's text color, and edits flow back through setName and
 * setNote. Three TextViews forward clicks to onCancelClicked, onFinishClicked and onDeleteClicked.
 * Two observable slots drive updates: slot 0 for the colorOfFinishButton field and slot 1 for the
 * model. Their bits, plus a setup bit, live in mDirtyFlags under synchronized(this) and are
 * consumed by executeBindings. Listeners and text watchers are attached only on the pass after
 * invalidateAll.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.batches.viewmodels.BatchEditViewModel;

/**
 * Binds BatchEditViewModel to the fragment_batch_edit layout: every change of the view model or of one of its observed fields rebinds all bound views.
 */
public class FragmentBatchEditBindingImpl extends FragmentBatchEditBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Runs after each text change in the name EditText and copies its text into the model; with no
     * model set, the edit stays only in the view.
     */
    private androidx.databinding.InverseBindingListener fragmentBatchEditNameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentBatchEditNameEt);
            BatchEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setName(callbackArg_0);
            }
        }
    };
    /**
     * Same path for the note EditText, ending in setNote.
     */
    private androidx.databinding.InverseBindingListener fragmentBatchEditNoteEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentBatchEditNoteEt);
            BatchEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setNote(callbackArg_0);
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.colorOfFinishButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public FragmentBatchEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBatchEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots; the bindings indices put cancel at 1, finish at 2, name at 3, note
        // at 4 and delete at 5.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        this.fragmentBatchEditCancelTv.setTag(null);
        this.fragmentBatchEditFinishTv.setTag(null);
        this.fragmentBatchEditNameEt.setTag(null);
        this.fragmentBatchEditNoteEt.setTag(null);
        this.fragmentBatchEditDeleteTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        // Must run after the callbacks exist, because the first pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit 0x4; it lies inside the 0x7 mask too, so the first pass
                // also fills the views from the model.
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
            setViewModel((com.jalrezo.homebrew.batches.viewmodels.BatchEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.batches.viewmodels.BatchEditViewModel ViewModel) {
        // Slot 1, bit 0x2, is the model; slot 0 is left for the color field, which executeBindings
        // registers.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jalrezo.homebrew.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts slots 0 and 1: a color change in slot 0 sets 0x1 and a model notification in
        // slot 1 sets 0x2; fieldId is ignored.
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
            // Taking and zeroing the flags under the lock lets a change made mid-pass queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.homebrew.batches.viewmodels.BatchEditViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelColorOfFinishButton = null;
        // Any of the three bits reapplies all model values, so a color change alone also rewrites
        // name and note.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelColorOfFinishButton = viewModel.getColorOfFinishButton();
            }
            // Re-registered on each pass so that a new ObservableField from the model is watched
            // and the previous one dropped.
            updateRegistration(0, viewModelColorOfFinishButton);
            // safeUnbox turns a missing field or a null value into 0, so the text color becomes 0
            // instead of the call throwing.
            this.fragmentBatchEditFinishTv.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox((viewModelColorOfFinishButton != null ? viewModelColorOfFinishButton.get() : null)));
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so the watcher does not echo edits back in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentBatchEditNameEt, viewModel != null ? viewModel.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentBatchEditNoteEt, viewModel != null ? viewModel.getNote() : null);
        }
        // Listeners and watchers hold no model reference, so they are attached once and read
        // mViewModel when they fire.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fragmentBatchEditCancelTv.setOnClickListener(mCallback1);
            this.fragmentBatchEditFinishTv.setOnClickListener(mCallback2);
            this.fragmentBatchEditDeleteTv.setOnClickListener(mCallback3);
            // Only the after-change inverse listener is supplied; the three explicit callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentBatchEditNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentBatchEditNameEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentBatchEditNoteEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentBatchEditNoteEtandroidTextAttrChanged);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; with no model set, a click
        // does nothing.
        switch(sourceId) {
            case 1: {
                com.jalrezo.homebrew.batches.viewmodels.BatchEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCancelClicked();
                }
                break;
            }
            case 2: {
                com.jalrezo.homebrew.batches.viewmodels.BatchEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFinishClicked();
                }
                break;
            }
            case 3: {
                com.jalrezo.homebrew.batches.viewmodels.BatchEditViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDeleteClicked();
                }
                break;
            }
        }
    }
}
