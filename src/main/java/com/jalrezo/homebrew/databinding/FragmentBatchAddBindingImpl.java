/*
 * Keeps a batch-add screen in step with a BatchAddViewModel. The name and note EditTexts are bound
 * both ways. A click on the ImageView calls onCancelClicked, and a click on the TextView calls
 * onCreateClicked; that TextView's text color follows the view model's colorOfCreateButton.
 * setViewModel and the observers on the view model and its color field each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes only the views each bit affects, while the two inverse listeners carry
 * typed text back through setName and setNote.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrezo.homebrew.batches.viewmodels.BatchAddViewModel;

/**
 * Implements the click callback interface so both click listeners come back into
 * _internalCallbackOnClick, each carrying its own source id.
 */
public class FragmentBatchAddBindingImpl extends FragmentBatchAddBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included bindings and no views fetched by id, so
        // mapBindings returns just the five bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private InverseBindingListener fragmentBatchAddNameEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the name field and pushes the current text into the view
        // model; with no view model set, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(fragmentBatchAddNameEt);
            // localize variables for thread safety
            // viewModel
            BatchAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Same path as the name listener, but it reads the note EditText and writes through
        // setNote.
        @Override
        public void onChange() {
            // Inverse of viewModel.note
            //         is viewModel.setNote((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            BatchAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setNote(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Pending-work bits: 0x1 means the color field changed, 0x2 means the view model was replaced
     * or reported a whole-object change, and 0x4 means a full rebind that also attaches listeners.
     * The field starts as all ones, and the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        LSB <--- MSB
     flag 0 (0x1L): viewModel.colorOfCreateButton
flag 1 (0x2L): viewModel
flag 2 (0x4L): null
    flag mapping end*/
    public FragmentBatchAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views are mapped into bindings[0..4]; index 3 is the name EditText held by
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBatchAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 2 is the count of observed local fields: id 0 is the color field and id 1 is the view
        // model.
        super(bindingComponent, root, 2
            , (EditText) bindings[3]
            );
        // Each bound view's lookup tag is cleared once the view is held in a field.
        this.fragmentBatchAddNameEt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the cancel and create branches in _internalCallbackOnClick.
        mCallback18 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass with flag 0x4, so the text watchers and click listeners get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x4 alone still makes executeBindings read
                // every value, because each mask it tests (0x7, 0x6, 0x4) includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings.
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
            // The cast throws ClassCastException if an object of another type is passed for id 1.
            setViewModel((com.jalrezo.homebrew.batches.viewmodels.BatchAddViewModel) variable);
        }
        else {
            // Unknown ids are reported as not set instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.batches.viewmodels.BatchAddViewModel ViewModel) {
        // Watches the new view model as local field 1, replacing the watch on the previous one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells this binding's own observers that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Dispatches observer callbacks by local field id; a true result means the change dirtied the
     * binding and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColorOfCreateButton((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.homebrew.batches.viewmodels.BatchAddViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelColorOfCreateButton(androidx.databinding.ObservableField<java.lang.Integer> ViewModelColorOfCreateButton, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.batches.viewmodels.BatchAddViewModel ViewModel, int fieldId) {
        // Only whole-object notifications (field id 0) mark the view model dirty; a notification
        // for a single property id returns false and causes no rebind.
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
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelColorOfCreateButtonGet = 0;
        com.jalrezo.homebrew.batches.viewmodels.BatchAddViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelColorOfCreateButton = null;
        java.lang.Integer viewModelColorOfCreateButtonGet = null;
        java.lang.String viewModelNote = null;

        // Any bit refetches the color field, since a new view model may hold a different field
        // instance.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.colorOfCreateButton
                    viewModelColorOfCreateButton = viewModel.getColorOfCreateButton();
                }
                // Moves the observer to the current color field; with no view model this is null
                // and no color field is watched.
                updateRegistration(0, viewModelColorOfCreateButton);


                if (viewModelColorOfCreateButton != null) {
                    // read viewModel.colorOfCreateButton.get()
                    viewModelColorOfCreateButtonGet = viewModelColorOfCreateButton.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.colorOfCreateButton.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelColorOfCreateButtonGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelColorOfCreateButtonGet);
                // Name and note are read only for a new view model or a full rebind, not for a
                // color-only change (0x1). So when the color updates, text the user is typing is
                // not overwritten.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.note
                            viewModelNote = viewModel.getNote();
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentBatchAddNameEt, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNote);
        }
        // Listeners are attached only on the full rebind from invalidateAll; later passes leave
        // them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            // Hooks up only the inverse listener; the three null callbacks mean no before, on or
            // after text hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentBatchAddNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentBatchAddNameEtandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback18);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null color value or a missing view model unboxes to 0, which as a color int is
            // fully transparent.
            this.mboundView2.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelColorOfCreateButtonGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor: 1 for the ImageView and 2
        // for the TextView.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.batches.viewmodels.BatchAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that comes before any view model is set does nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCancelClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.batches.viewmodels.BatchAddViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;
                // viewModel
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                // As in case 1, the create action runs only when a view model is present at click
                // time.
                if (viewModel1JavaLangObjectNull) {



                    viewModel1.onCreateClicked();
                }
                break;
            }
        }
    }
}
