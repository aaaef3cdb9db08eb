package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;

/**
 * Binds the add-value form to an AddValueViewModel in both directions. Five observables are
 * tracked as local fields 0 to 4: valueUnit, colorOfAddButton, dateText and temperatureUnit
 * ObservableFields, then the view model itself. A change reported by any of them sets one bit of
 * mDirtyFlags, and executeBindings copies the matching values into the views. Going back, two
 * InverseBindingListeners copy edited text into setValue and setTemperature, and three click
 * listeners route through _internalCallbackOnClick to the view model's handlers. Text watchers and
 * click listeners are attached only on the pass after invalidateAll, which the constructor calls.
 */
public class FragmentAddValueBindingImpl extends FragmentAddValueBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The date label is the only view matched by id; it fills slot 9 of the 10-slot bindings
        // array, and the tagged views fill 0 to 8.
        sViewsWithIds.put(R.id.fragment_add_value_date_label, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView closeButtonView;
    @NonNull
    private final android.widget.TextView addButtonView;
    @NonNull
    private final android.widget.RelativeLayout dateTimeLayoutView;
    /**
     * The three click listeners are created once in the constructor and attached in
     * executeBindings; each forwards its click to _internalCallbackOnClick with its own source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackClose;
    @Nullable
    private final android.view.View.OnClickListener mCallbackDateTime;
    @Nullable
    private final android.view.View.OnClickListener mCallbackAddMeasurement;
    // Inverse Binding Event Handlers
    private InverseBindingListener fragmentAddValueTempEtTextChanged = new InverseBindingListener() {
        // Runs on each change of the temperature edit text and pushes the text into the view
        // model; with no view model the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.temperature
            //         is viewModel.setTemperature((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentAddValueTempEt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jalrezo.homebrew.batches.add_values.viewmodels.AddValueViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setTemperature(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener fragmentAddValueValueEtTextChanged = new InverseBindingListener() {
        // Same path for the value edit text into setValue. value is read through a plain getter,
        // not an ObservableField, so this write sets no dirty bit and is not echoed back into the
        // view.
        @Override
        public void onChange() {
            // Inverse of viewModel.value
            //         is viewModel.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentAddValueValueEt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jalrezo.homebrew.batches.add_values.viewmodels.AddValueViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentAddValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots are: root 0, close button 1, add button 2, value edit 3, unit 4,
        // temperature edit 5, temperature unit 6, date/time layout 7, chosen date 8 and date label
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAddValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, 0 to 4. The parent's parameter order differs from slot order: slots
        // 8, 9, 5, 6, 4 and 3.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        // Every view except the date label, which was matched by id, has its lookup tag cleared.
        this.fragmentAddValueDateChosen.setTag(null);
        this.fragmentAddValueTempEt.setTag(null);
        this.fragmentAddValueTempUnitEt.setTag(null);
        this.fragmentAddValueUnitTv.setTag(null);
        this.fragmentAddValueValueEt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButtonView = (android.widget.ImageView) bindings[1];
        this.closeButtonView.setTag(null);
        this.addButtonView = (android.widget.TextView) bindings[2];
        this.addButtonView.setTag(null);
        this.dateTimeLayoutView = (android.widget.RelativeLayout) bindings[7];
        this.dateTimeLayoutView.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackClose = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallbackDateTime = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallbackAddMeasurement = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        // Sets 0x20, so the first executeBindings fills every view and attaches the text watchers
        // and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that attaches listeners, and it is part of every refresh
                // mask (0x31, 0x32, 0x30, 0x34, 0x38), so assigning it forces a full rebinding.
                mDirtyFlags = 0x20L;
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
        // Only variable id 1, the view model, is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.batches.add_values.viewmodels.AddValueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.batches.add_values.viewmodels.AddValueViewModel viewModel) {
        // Observes the view model as slot 4, so its whole-object notifications set 0x10; null
        // removes the listener.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every refresh mask but not in the listener-only 0x20 branch. A new view
            // model therefore re-reads all fields, including value and temperature, without
            // re-attaching listeners, which read mViewModel only when they fire.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the view model's ObservableFields in the order executeBindings
        // registers them; slot 4 is the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValueUnit((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelColorOfAddButton((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDateText((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTemperatureUnit((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.jalrezo.homebrew.batches.add_values.viewmodels.AddValueViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValueUnit(ObservableField<java.lang.String> ViewModelValueUnit, int fieldId) {
        // Only fieldId 0, which ObservableField.set reports, marks the bit and schedules a rebind;
        // for valueUnit that refreshes just the unit text view through mask 0x31.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorOfAddButton(ObservableField<java.lang.Integer> ViewModelColorOfAddButton, int fieldId) {
        // A colour change touches only mask 0x32, so the add button's text colour is reset without
        // re-reading the other fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateText(ObservableField<java.lang.String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureUnit(ObservableField<java.lang.String> ViewModelTemperatureUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.batches.add_values.viewmodels.AddValueViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change reported during this pass
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelValueUnit = null;
        java.lang.String viewModelValueUnitGet = null;
        int viewModelColorOfAddButtonGetUnboxed = 0;
        ObservableField<java.lang.Integer> viewModelColorOfAddButton = null;
        java.lang.Integer viewModelColorOfAddButtonGet = null;
        java.lang.String viewModelValueGet = null;
        java.lang.String viewModelTemperatureUnitGet = null;
        java.lang.String viewModelTemperatureGet = null;
        ObservableField<java.lang.String> viewModelDateText = null;
        java.lang.String viewModelDateTextGet = null;
        ObservableField<java.lang.String> viewModelTemperatureUnit = null;

        com.jalrezo.homebrew.batches.add_values.viewmodels.AddValueViewModel viewModel = mViewModel;

        // 0x3f covers every bit; with none set nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Each mask is invalidate 0x20, view model 0x10 and the field's own bit. Example:
                // viewModel.getDateText().set(...) sets 0x4. 0x4 & 0x34 is non-zero while 0x4 &
                // 0x31, 0x32, 0x30 and 0x38 are zero, so only the chosen-date text is re-read and
                // set.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.valueUnit
                            viewModelValueUnit = viewModel.getValueUnit();
                        }
                        // Re-registers slot 0 on the current view model's field and drops the
                        // previous field's listener; with no view model the slot stays
                        // unregistered and the text is null.
                        updateRegistration(0, viewModelValueUnit);
                        if (viewModelValueUnit != null) {
                            // read viewModel.valueUnit.get()
                            viewModelValueUnitGet = viewModelValueUnit.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.colorOfAddButton
                            viewModelColorOfAddButton = viewModel.getColorOfAddButton();
                        }
                        updateRegistration(1, viewModelColorOfAddButton);


                        if (viewModelColorOfAddButton != null) {
                            // read viewModel.colorOfAddButton.get()
                            viewModelColorOfAddButtonGet = viewModelColorOfAddButton.get();
                        }


                        // a missing color unboxes to 0
                        viewModelColorOfAddButtonGetUnboxed = ViewDataBinding.safeUnbox(viewModelColorOfAddButtonGet);
                }
                // value and temperature come from plain getters, so nothing is registered for
                // them. Only a new view model (0x10) or invalidateAll (0x20) copies them into the
                // edit texts.
                if ((dirtyFlags & 0x30L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.value
                            viewModelValueGet = viewModel.getValue();
                            // read viewModel.temperature
                            viewModelTemperatureGet = viewModel.getTemperature();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.dateText
                            viewModelDateText = viewModel.getDateText();
                        }
                        updateRegistration(2, viewModelDateText);
                        if (viewModelDateText != null) {
                            // read viewModel.dateText.get()
                            viewModelDateTextGet = viewModelDateText.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.temperatureUnit
                            viewModelTemperatureUnit = viewModel.getTemperatureUnit();
                        }
                        updateRegistration(3, viewModelTemperatureUnit);
                        if (viewModelTemperatureUnit != null) {
                            // read viewModel.temperatureUnit.get()
                            viewModelTemperatureUnitGet = viewModelTemperatureUnit.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddValueDateChosen, viewModelDateTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text already matches, so
            // writing back what the user typed leaves the cursor in place and does not fire the
            // inverse listener again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddValueTempEt, viewModelTemperatureGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddValueValueEt, viewModelValueGet);
        }
        // Only invalidateAll sets 0x20, so the watchers and click listeners are attached once per
        // full invalidation rather than on every view model change.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the last argument is supplied: the adapter's watcher calls that
            // InverseBindingListener on each text change, which writes the text into the view
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentAddValueTempEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentAddValueTempEtTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentAddValueValueEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentAddValueValueEtTextChanged);
            this.closeButtonView.setOnClickListener(mCallbackClose);
            this.addButtonView.setOnClickListener(mCallbackAddMeasurement);
            this.dateTimeLayoutView.setOnClickListener(mCallbackDateTime);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddValueTempUnitEt, viewModelTemperatureUnitGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddValueUnitTv, viewModelValueUnitGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // With no colour set, 0 is passed, which setTextColor shows as fully transparent text.
            this.addButtonView.setTextColor(viewModelColorOfAddButtonGetUnboxed);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once for the whole click; with no view model every click is
        // ignored.
        com.jalrezo.homebrew.batches.add_values.viewmodels.AddValueViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the number each OnClickListener was built with in the constructor: 1 close,
        // 2 add measurement, 3 date/time. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddMeasurementClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDateTimeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.valueUnit
        flag 1 (0x2L): viewModel.colorOfAddButton
        flag 2 (0x4L): viewModel.dateText
        flag 3 (0x8L): viewModel.temperatureUnit
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
