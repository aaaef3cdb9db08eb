/*
 * Turns taps on four TextViews into setLedIntensity calls on the current ChangeLedViewModel, each
 * TextView passing its own fixed value. All four clicks share one handler,
 * _internalCallbackOnClick, which tells them apart by the source id each OnClickListener was built
 * with. The view model is watched in slot 0, but no view displays its data, so a rebind pass only
 * attaches the listeners, and only when invalidateAll has set bit 0x2. A lock on this guards the
 * dirty bits.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.easy_dens.change_led.viewmodels.ChangeLedViewModel;

/**
 * Binds ChangeLedViewModel to the fragment_change_led layout: every change of the view model or of one of its observed fields rebinds all bound views.
 */
public class FragmentChangeLedBindingImpl extends FragmentChangeLedBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all five come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback4 carry source ids 1 to 4 and are attached to the off, low, medium
     * and high TextViews in that order.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public FragmentChangeLedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 off, 2 low, 3 medium, 4 high.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangeLedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order high, low, medium, off, hence slots 4, 2, 3,
        // 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags used to find the views are cleared once each is held in a field.
        this.fragmentChangeLedOffTv.setTag(null);
        this.fragmentChangeLedLowTv.setTag(null);
        this.fragmentChangeLedMediumTv.setTag(null);
        this.fragmentChangeLedHighTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
        // Comes after all four listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2, which is what makes
                // executeBindings attach the listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.jalrezo.homebrew.BR.viewModel == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.easy_dens.change_led.viewmodels.ChangeLedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.easy_dens.change_led.viewmodels.ChangeLedViewModel ViewModel) {
        // Watches the new model in slot 0 so its property changes reach onFieldChange with id 0;
        // passing null drops the previous watch.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jalrezo.homebrew.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the view model, is observed. It sets bit 0x1, which on its own triggers a
        // pass that changes no view.
        if (localFieldId >= 0 && localFieldId <= 0) {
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
            // Copying and clearing under one lock keeps changes reported mid-pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.jalrezo.homebrew.settings.easy_dens.change_led.viewmodels.ChangeLedViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
            }
        }
        // The listeners are fixed and read mViewModel when tapped, so they are attached only on a
        // full invalidation, not on each model swap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fragmentChangeLedOffTv.setOnClickListener(mCallback1);
            this.fragmentChangeLedLowTv.setOnClickListener(mCallback2);
            this.fragmentChangeLedMediumTv.setOnClickListener(mCallback3);
            this.fragmentChangeLedHighTv.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps the source id to the value passed. For example, a tap on the medium TextView
        // carries id 3 and calls setLedIntensity(50); off, low and high pass 0, 10 and 99.
        switch(sourceId) {
            case 1: {
                com.jalrezo.homebrew.settings.easy_dens.change_led.viewmodels.ChangeLedViewModel viewModel = mViewModel;
                // With no view model set, a tap does nothing.
                if (viewModel != null) {
                    viewModel.setLedIntensity(0);
                }
                break;
            }
            case 2: {
                com.jalrezo.homebrew.settings.easy_dens.change_led.viewmodels.ChangeLedViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setLedIntensity(10);
                }
                break;
            }
            case 3: {
                com.jalrezo.homebrew.settings.easy_dens.change_led.viewmodels.ChangeLedViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setLedIntensity(50);
                }
                break;
            }
            case 4: {
                com.jalrezo.homebrew.settings.easy_dens.change_led.viewmodels.ChangeLedViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setLedIntensity(99);
                }
                break;
            }
        }
    }
}
