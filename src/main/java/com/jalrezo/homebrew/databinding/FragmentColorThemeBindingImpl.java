/*
 * Connects a ColorThemeViewModel to the fragment_color_theme views through a word of dirty bits.
 * setViewModel, or a change in the model's colorChecked or neutralChecked ObservableBoolean, sets
 * a bit and requests a rebind. executeBindings then clears the bits and updates the two check
 * images. Click listeners are attached only when bit 3 is set, which only the initial -1 value or
 * invalidateAll does, and each listener routes through _internalCallbackOnClick by its source id
 * to onColorClicked or onNeutralClicked. mDirtyFlags is read and written only under
 * synchronized(this).
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.color_theme.viewmodels.ColorThemeViewModel;

/**
 * Binds ColorThemeViewModel to the fragment_color_theme layout: every change of the view model or of one of its observed fields rebinds all bound views.
 */
public class FragmentColorThemeBindingImpl extends FragmentColorThemeBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.colorChecked
        flag 1 (0x2L): viewModel.neutralChecked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    public FragmentColorThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 bound views: slot 0 is the root LinearLayout and slots 1 to 6 are
        // the two rows. Both id tables are null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentColorThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 3 local field slots: 0 for colorChecked, 1 for neutralChecked and 2 for the
        // view model itself, matching flag bits 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings has already matched these views, so their layout tags are no longer needed
        // and are cleared.
        this.fragmentColorThemeColorContainer.setTag(null);
        this.fragmentColorThemeColorTv.setTag(null);
        this.fragmentColorThemeColorCheckIv.setTag(null);
        this.fragmentColorThemeNeutralContainer.setTag(null);
        this.fragmentColorThemeNeutralTv.setTag(null);
        this.fragmentColorThemeNeutralCheckIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
        // Queues the first binding pass, which attaches the listeners and sets the visibility of
        // both check images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x8 instead of OR-ing, so the -1 start value becomes
                // 0x8. Since 0xf includes bit 3, the next pass both refreshes the checks and
                // attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false, so the caller can
        // tell the value was not applied.
        if (com.jalrezo.homebrew.BR.viewModel == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.color_theme.viewmodels.ColorThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.color_theme.viewmodels.ColorThemeViewModel ViewModel) {
        // Slot 2 watches the model object itself. Registering again moves the listener off the
        // previous model, and a null model just removes it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) lies inside 0xf, so the next pass re-reads both observables from the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.jalrezo.homebrew.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 map straight to bits. For example, a neutralChecked change arrives as
        // localFieldId 1 and sets 1L << 1 = 0x2. Returning true asks the base class to rebind.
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
            // Copying and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.homebrew.settings.color_theme.viewmodels.ColorThemeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelColorChecked = null;
        androidx.databinding.ObservableBoolean viewModelNeutralChecked = null;
        // Any of the four bits reapplies both visibilities together; there is no per-field check.
        if ((dirtyFlags & 0xfL) != 0) {
            // With a null model both observables stay null, so their registrations are dropped and
            // both check images become GONE.
            if (viewModel != null) {
                viewModelColorChecked = viewModel.getColorChecked();
                viewModelNeutralChecked = viewModel.getNeutralChecked();
            }
            // Registering after each read keeps changes to the freshly fetched observables flowing
            // into onFieldChange at slots 0 and 1.
            updateRegistration(0, viewModelColorChecked);
            updateRegistration(1, viewModelNeutralChecked);
            // A check image is visible only when its flag exists and is true. For example,
            // colorChecked true with neutralChecked false shows this image and hides the neutral
            // one.
            this.fragmentColorThemeColorCheckIv.setVisibility((viewModelColorChecked != null && viewModelColorChecked.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.fragmentColorThemeNeutralCheckIv.setVisibility((viewModelNeutralChecked != null && viewModelNeutralChecked.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Bit 3 comes only from the initial value or invalidateAll, so model and field changes
        // never re-attach the listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            this.fragmentColorThemeColorContainer.setOnClickListener(mCallback1);
            this.fragmentColorThemeColorTv.setOnClickListener(mCallback2);
            this.fragmentColorThemeNeutralContainer.setOnClickListener(mCallback3);
            this.fragmentColorThemeNeutralTv.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listeners stay attached even with no model. Each case reads mViewModel at click time
        // and does nothing when it is null. Ids 1 and 2 (first row container and label) both call
        // onColorClicked, and ids 3 and 4 both call onNeutralClicked.
        switch(sourceId) {
            case 1: {
                com.jalrezo.homebrew.settings.color_theme.viewmodels.ColorThemeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onColorClicked();
                }
                break;
            }
            case 2: {
                com.jalrezo.homebrew.settings.color_theme.viewmodels.ColorThemeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onColorClicked();
                }
                break;
            }
            case 3: {
                com.jalrezo.homebrew.settings.color_theme.viewmodels.ColorThemeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onNeutralClicked();
                }
                break;
            }
            case 4: {
                com.jalrezo.homebrew.settings.color_theme.viewmodels.ColorThemeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onNeutralClicked();
                }
                break;
            }
        }
    }
}
