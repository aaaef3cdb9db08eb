/*
 * Connects a ChangeNameViewModel to the name EditText and the too-long warning in both directions.
 * setViewModel, onFieldChange and invalidateAll record changes as bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under a lock and pushes the name and the
 * warning visibility into the views. Text typed into the EditText goes back to viewModel.setName
 * through the inverse binding listener. The view model is observed in slot 1 and its inputTooLong
 * flag in slot 0, and each slot number is also its dirty bit position.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.easy_dens.change_name.viewmodels.ChangeNameViewModel;

/**
 * Binds ChangeNameViewModel to the fragment_change_name layout: every change of the view model or of one of its observed fields rebinds all bound views.
 */
public class FragmentChangeNameBindingImpl extends FragmentChangeNameBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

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
    private androidx.databinding.InverseBindingListener fragmentChangeNameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentChangeNameEt);
            ChangeNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setName(callbackArg_0);
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputTooLong
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public FragmentChangeNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from the inflated tree; the casts below show index 0 is the
        // root LinearLayout, 1 the EditText and 2 the warning TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChangeNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observation slots, 0 for inputTooLong and 1 for
        // the view model.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.fragmentChangeNameEt.setTag(null);
        this.fragmentChangeNameTooLongTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit 0x4 instead of ORing it in;
                // dropping the other bits loses nothing, because 0x4 alone triggers both branches
                // of executeBindings.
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
        // Only the viewModel id is accepted; any other id returns false and stores nothing, and a
        // value of another type fails the cast with ClassCastException.
        if (com.jalrezo.homebrew.BR.viewModel == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.easy_dens.change_name.viewmodels.ChangeNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.easy_dens.change_name.viewmodels.ChangeNameViewModel ViewModel) {
        // Moves slot 1 to the new view model before storing it, so notifications from the previous
        // one no longer mark this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reaches the value branch (0x2 & 0x7 is nonzero) but not the watcher branch
            // (0x2 & 0x4 is zero), so a new view model refreshes the views without reinstalling
            // the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jalrezo.homebrew.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 become dirty bits 0x1 and 0x2; for example, a change of inputTooLong
        // arrives as id 0 and sets 0x1. Returning true lets the base class schedule a rebind.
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
            // raised while the views update stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.homebrew.settings.easy_dens.change_name.viewmodels.ChangeNameViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelInputTooLong = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // The observable is looked up again on each pass and registered in slot 0, so the
                // observation follows the current view model; with no view model, null is
                // registered and slot 0 is emptied.
                viewModelInputTooLong = viewModel.getInputTooLong();
            }
            updateRegistration(0, viewModelInputTooLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentChangeNameEt, viewModel != null ? viewModel.getName() : null);
            // The warning is GONE, taking no space, when there is no view model or the flag is
            // false.
            this.fragmentChangeNameTooLongTv.setVisibility((viewModelInputTooLong != null && viewModelInputTooLong.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on the full-rebind bit, so the watcher that feeds the inverse listener is
            // attached once rather than on every value change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentChangeNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentChangeNameEtandroidTextAttrChanged);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
        }
    }
}
