/*
 * Keeps the About screen's three text views in step with an AboutViewModel. The view model and its
 * versionName, versionCode and firebaseEnvironment ObservableFields are registered as local fields
 * 3, 0, 1 and 2, and a change reported by any of them sets one bit of mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose mask
 * they touch, re-reading the fields and moving the listeners to the current ObservableField
 * objects. The firebaseEnvironment text view is also hidden when its string is empty.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrezo.homebrew.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is the only view matched by resource id; it fills slot 4 of the bindings
        // array, after the root (0) and the three tagged text views (1 to 3).
        sViewsWithIds.put(R.id.fragment_home_nc_easydens_iv, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView versionNameView;
    @NonNull
    private final android.widget.TextView versionCodeView;
    @NonNull
    private final android.widget.TextView firebaseEnvironmentView;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 5-slot array, and the private constructor then
        // picks the views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used with updateRegistration: 0 to 2 for the three
        // ObservableFields and 3 for the view model.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tag that mapBindings matched, leaving the view's tag null.
        this.mboundView0.setTag(null);
        this.versionNameView = (android.widget.TextView) bindings[1];
        this.versionNameView.setTag(null);
        this.versionCodeView = (android.widget.TextView) bindings[2];
        this.versionCodeView.setTag(null);
        this.firebaseEnvironmentView = (android.widget.TextView) bindings[3];
        this.firebaseEnvironmentView.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets bit 0x10 so the first executeBindings refreshes all three views even before a view
        // model is set; with no view model they receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies inside every view mask (0x19, 0x1a, 0x1c), so
                // it forces a full refresh, and it also replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the change handlers write under; any set bit, including the
        // all-ones start value, means a rebind is still owed.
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
        // Variable id 1 is the only one mapped, to the view model. A value of another type fails
        // the cast with ClassCastException, and any other id returns false without touching the
        // binding.
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.about.viewmodels.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.about.viewmodels.AboutViewModel viewModel) {
        // Listens to the view model itself as slot 3, so a whole-object change it reports sets 0x8
        // through onChangeViewModel; passing null drops that listener.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 lies in all three view masks, so a new view model makes the next executeBindings
            // re-read and re-register every field.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property id 1, the same id setVariable maps to
        // the view model, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case casts the observable
        // back to its type and maps it to one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersionName((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVersionCode((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirebaseEnvironment((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.jalrezo.homebrew.settings.about.viewmodels.AboutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersionName(ObservableField<java.lang.String> ViewModelVersionName, int fieldId) {
        // Only fieldId 0, the whole-object notification that ObservableField.set sends, marks the
        // bit and returns true so a rebind is scheduled; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionCode(ObservableField<java.lang.String> ViewModelVersionCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirebaseEnvironment(ObservableField<java.lang.String> ViewModelFirebaseEnvironment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.about.viewmodels.AboutViewModel ViewModel, int fieldId) {
        // A whole-object notification from the view model counts like a new view model: 0x8
        // refreshes all three views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags as one step under the lock, so a change reported while the
        // views are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionNameGet = null;
        java.lang.String viewModelFirebaseEnvironmentGet = null;
        java.lang.String viewModelVersionCodeGet = null;
        com.jalrezo.homebrew.settings.about.viewmodels.AboutViewModel viewModel = mViewModel;
        int viewModelFirebaseEnvironmentGetEmptyViewGONEViewVISIBLE = 0;
        ObservableField<java.lang.String> viewModelVersionName = null;
        ObservableField<java.lang.String> viewModelVersionCode = null;
        boolean viewModelFirebaseEnvironmentEmpty = false;
        ObservableField<java.lang.String> viewModelFirebaseEnvironment = null;

        // 0x1f is the union of every tracked bit; when none is set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

                    // 0x19 is invalidate 0x10, view model 0x8 and versionName 0x1. Example: only
                    // the versionName field changed, so dirtyFlags is 0x1; 0x1 & 0x19 is non-zero
                    // while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the version name view is
                    // refreshed.
                    if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.versionName
                            viewModelVersionName = viewModel.getVersionName();
                        }
                        // Moves the slot-0 listener onto the ObservableField the current view
                        // model returns, or removes it when there is none, so set calls on a
                        // previous view model's field no longer reach this binding.
                        updateRegistration(0, viewModelVersionName);
                        if (viewModelVersionName != null) {
                            // read viewModel.versionName.get()
                            viewModelVersionNameGet = viewModelVersionName.get();
                        }
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.versionCode
                            viewModelVersionCode = viewModel.getVersionCode();
                        }
                        updateRegistration(1, viewModelVersionCode);
                        if (viewModelVersionCode != null) {
                            // read viewModel.versionCode.get()
                            viewModelVersionCodeGet = viewModelVersionCode.get();
                        }
                    }
                    if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.firebaseEnvironment
                            viewModelFirebaseEnvironment = viewModel.getFirebaseEnvironment();
                        }
                        updateRegistration(2, viewModelFirebaseEnvironment);
                        if (viewModelFirebaseEnvironment != null) {
                            // read viewModel.firebaseEnvironment.get()
                            viewModelFirebaseEnvironmentGet = viewModelFirebaseEnvironment.get();
                        }


                        // Example: "" gives isEmpty true and View.GONE, and "abc" gives
                        // View.VISIBLE. A null string leaves the empty flag false, so the view
                        // stays visible with null text.
                        if (viewModelFirebaseEnvironmentGet != null) {
                            // read viewModel.firebaseEnvironment.get().isEmpty()
                            viewModelFirebaseEnvironmentEmpty = viewModelFirebaseEnvironmentGet.isEmpty();
                        }
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelFirebaseEnvironmentEmpty) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read viewModel.firebaseEnvironment.get().isEmpty() ? View.GONE : View.VISIBLE
                        viewModelFirebaseEnvironmentGetEmptyViewGONEViewVISIBLE = ((viewModelFirebaseEnvironmentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.versionNameView, viewModelVersionNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.versionCodeView, viewModelVersionCodeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.firebaseEnvironmentView, viewModelFirebaseEnvironmentGet);
            // Visibility is refreshed under the same mask as the text, so the view reappears as
            // soon as a non-empty string arrives.
            this.firebaseEnvironmentView.setVisibility(viewModelFirebaseEnvironmentGetEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.versionName
        flag 1 (0x2L): viewModel.versionCode
        flag 2 (0x4L): viewModel.firebaseEnvironment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
