/*
 * Connects a PremiumMembershipEasyDensViewModel to a membership screen through a bit mask of
 * pending work. setViewModel and onFieldChange set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, reads the three observable fields, re-registers them
 * under local ids 0 to 2, and sets two texts and two visibilities. Four click listeners are
 * attached only on the invalidate-all bit and reach the view model through
 * _internalCallbackOnClick by source id.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipEasyDensViewModel;

/**
 * Binds PremiumMembershipEasyDensViewModel to the fragment_premium_membership_easy_dens layout: every change of the view model or of one of its observed fields rebinds all bound views.
 */
public class FragmentPremiumMembershipEasyDensBindingImpl extends FragmentPremiumMembershipEasyDensBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression get fixed slots: the top container goes to
        // slot 1, the two dividers to slots 5 and 7, and the "or" text to slot 6. These slots
        // match the casts passed to super.
        sViewsWithIds.put(R.id.fragment_premium_membership_easydens_top_container, 1);
        sViewsWithIds.put(R.id.fragment_premium_membership_or_dividor1, 5);
        sViewsWithIds.put(R.id.fragment_premium_membership_or_tv, 6);
        sViewsWithIds.put(R.id.fragment_premium_membership_or_dividor2, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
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
        flag 0 (0x1L): viewModel.descriptionText
        flag 1 (0x2L): viewModel.alreadyReceivedProcducts
        flag 2 (0x4L): viewModel.subscribeMonthlyButtonText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    public FragmentPremiumMembershipEasyDensBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, 0 to 9: slot 0 is the root LinearLayout, and slots 3, 4, 8 and 9 are text
        // views with no field in the superclass, which are kept in the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumMembershipEasyDensBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local observable ids: the three fields use 0 to 2 and the view model uses 3.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The image and the mboundView texts were located by tag and have their tags cleared. The
        // views from sViewsWithIds were found by id and keep their tags.
        this.fragmentHomeNcEasydensIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
        // Forces the first pass to set every value and attach the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which lies inside the 0x1f mask and also passes the listener
                // test.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipEasyDensViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipEasyDensViewModel ViewModel) {
        // The view model is observed under local id 3, so its own change notifications set bit
        // 0x8.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.jalrezo.homebrew.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 each set their own bit: for example, a subscribeMonthlyButtonText change (id
        // 2) sets 1L << 2 = 0x4. Any other id returns false and requests nothing.
        if (localFieldId >= 0 && localFieldId <= 3) {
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
            // The bits are read and cleared in one locked step, so a change made during the pass
            // triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipEasyDensViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescriptionText = null;
        androidx.databinding.ObservableBoolean viewModelAlreadyReceivedProcducts = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeMonthlyButtonText = null;
        // 0x1f covers bits 0 to 4, so any dirty bit re-reads all three fields and updates all four
        // view properties.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                viewModelDescriptionText = viewModel.getDescriptionText();
                viewModelAlreadyReceivedProcducts = viewModel.getAlreadyReceivedProcducts();
                viewModelSubscribeMonthlyButtonText = viewModel.getSubscribeMonthlyButtonText();
            }
            // Registering under the flag ids keeps each change mapped to the right bit. A null
            // field, as with a null view model, detaches the previous listener.
            updateRegistration(0, viewModelDescriptionText);
            updateRegistration(1, viewModelAlreadyReceivedProcducts);
            updateRegistration(2, viewModelSubscribeMonthlyButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (viewModelDescriptionText != null ? viewModelDescriptionText.get() : null));
            // alreadyReceivedProcducts drives two views: when it is true, both this text and
            // mboundView8 are shown; when it is false or null, both are GONE.
            this.mboundView4.setVisibility((viewModelAlreadyReceivedProcducts != null && viewModelAlreadyReceivedProcducts.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The button text is set even while the view is hidden, so it is already current when
            // the view reappears.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, (viewModelSubscribeMonthlyButtonText != null ? viewModelSubscribeMonthlyButtonText.get() : null));
            this.mboundView8.setVisibility((viewModelAlreadyReceivedProcducts != null && viewModelAlreadyReceivedProcducts.get()) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Only the invalidate-all bit attaches listeners. The callbacks look up mViewModel on each
        // click, so a new model needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.fragmentHomeNcEasydensIv.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to views as follows: 1 is the image, 2 is mboundView4, 3 is mboundView8 and 4 is
        // mboundView9. Each case does nothing while mViewModel is null, and an unknown id is
        // ignored.
        switch(sourceId) {
            case 1: {
                com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipEasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipEasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTryAndSubscribeClicked();
                }
                break;
            }
            case 3: {
                com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipEasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSubscribeMonthlyClicked();
                }
                break;
            }
            case 4: {
                com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipEasyDensViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRestorePurchaseClicked();
                }
                break;
            }
        }
    }
}
