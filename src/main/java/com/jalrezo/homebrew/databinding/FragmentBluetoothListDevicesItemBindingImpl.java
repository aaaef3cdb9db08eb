/*
 * Puts the view model's observable name into the name TextView and turns taps on that TextView
 * into onClicked calls. The item LinearLayout is itself the layout root, so no separate root field
 * is kept and the bindings array has two slots. Slot 1 observes the view model and slot 0 the name
 * field it currently returns. executeBindings rereads the name and re-points slot 0 whenever any
 * of the three dirty bits is set, and it attaches the click listener only on a full invalidation.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.bluetooth.viewmodels.BluetoothListDevicesItemViewModel;

/**
 * Binds BluetoothListDevicesItemViewModel to the fragment_bluetooth_list_devices_item layout: every change of the view model or of one of its observed fields rebinds all bound views.
 */
public class FragmentBluetoothListDevicesItemBindingImpl extends FragmentBluetoothListDevicesItemBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; both the item root and the name TextView come from binding tags.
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
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public FragmentBluetoothListDevicesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the item LinearLayout, which is also the root, and 1 is the name
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothListDevicesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the name field, 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags used to find these views are cleared once the views are held in fields.
        this.fragmentBluetoothListDevicesItemNameTv.setTag(null);
        this.fragmentBluetoothListDevicesItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        // Follows the listener's creation, because the pass it schedules attaches that listener to
        // the name TextView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the set to the invalidation bit alone, which both attaches the listener
                // and, through the 0x7 test, reloads the name.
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
            setViewModel((com.jalrezo.homebrew.bluetooth.viewmodels.BluetoothListDevicesItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.bluetooth.viewmodels.BluetoothListDevicesItemViewModel ViewModel) {
        // The view model occupies slot 1, leaving slot 0 for the name field that executeBindings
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
        // Ids 0 and 1 become bits 0x1 and 0x2. For example, an update to the name field arrives as
        // id 0, sets 0x1 and leads the next pass to reload the text.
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
            dirtyFlags = mDirtyFlags;
            // The copy and the clear share one lock, so a change reported during the pass is kept
            // for the following one.
            mDirtyFlags = 0;
        }
        com.jalrezo.homebrew.bluetooth.viewmodels.BluetoothListDevicesItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelName = viewModel.getName();
            }
            // Moves the slot 0 watch to the name field of the current view model; with none set,
            // this is null and the old field is no longer watched.
            updateRegistration(0, viewModelName);
            // A null view model or a null field gives null text; otherwise the field's current
            // string is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentBluetoothListDevicesItemNameTv, (viewModelName != null ? viewModelName.get() : null));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is fixed and resolves mViewModel on each tap, so it is attached only
            // when bit 0x4 is set.
            this.fragmentBluetoothListDevicesItemNameTv.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.jalrezo.homebrew.bluetooth.viewmodels.BluetoothListDevicesItemViewModel viewModel = mViewModel;
                // A tap with no view model set does nothing.
                if (viewModel != null) {
                    viewModel.onClicked();
                }
                break;
            }
        }
    }
}
