/*
 * Binds an UpdateEasyDensViewModel to a fixed tree of ten views, turning seven observable
 * properties of the model into text and visibility and sending clicks on one row to the model's
 * install handler. Each observable has a local field id and a matching bit in mDirtyFlags.
 * onFieldChange sets that bit when the observable reports a change, and setViewModel sets the
 * view-model bit. requestRebind then leads to executeBindings, which takes and clears the bits,
 * re-reads and re-registers only the observables whose bit, the view-model bit or the full-rebind
 * bit is set, and writes only the views that depend on them. Every access to mDirtyFlags is made
 * under the instance lock.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click Listener so that mCallback8, built with this instance and source id 1, can
 * report clicks back here through _internalCallbackOnClick.
 */
public class FragmentUpdateEasyDensBindingImpl extends FragmentUpdateEasyDensBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null: no included layouts and no views mapped by id, so the
     * constructor reads all ten views by index 0 to 9 from the array mapBindings returns.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shown only while loading is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shown only while newFirmwareAvailable is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Displays softwareText.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Displays dateText.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Displays descriptionText.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Row whose clicks run onInstallClicked; its listener is attached only on a full rebind.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Shown only while needToUpdateApp is true.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shown only while easyDensHasNewestVersion is true.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Shown only while couldNotLoad is true.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // holder for activity method listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Starting at -1 sets every bit, but the constructor's invalidateAll immediately narrows it to
     * the full-rebind bit 0x200.
     */
    private long mDirtyFlags = -1L;

    public FragmentUpdateEasyDensBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the number of views mapBindings collects from the root, matching indexes 0 to 9
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentUpdateEasyDensBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields match the observable ids 0 to 8 used with updateRegistration and
        // onFieldChange. Adding a bound observable means raising this count and adding a new case
        // and bit.
        super(bindingComponent, root, 9);
        // Each view is cast to the type its layout position holds, and its tag is cleared once
        // captured. A layout change that moves or retypes a view makes these casts fail with
        // ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so a later lookup on the same root view can find it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        // mCallback8 must already exist when the first executeBindings sees the 0x200 bit and
        // attaches it to mboundView6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every block in executeBindings tests a mask containing
            // 0x200, so this single bit makes all properties be re-read and all views be
            // rewritten.
            mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it is for one observable or for a full
            // rebind; only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setViewModel. A value of the wrong
        // class with that id throws ClassCastException, while any other id returns false and
        // changes nothing.
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensViewModel ViewModel) {
        // Registering under local id 7 drops the listener on any previous view model and listens
        // to the new one, so onFieldChange case 7 fires for it. Passing null only drops the old
        // registration.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 is in every property mask, so the next pass re-reads all seven observables
            // from the new model. Example: with mDirtyFlags at 0, setting a model gives 0x80, and
            // 0x80 & 0x281 = 0x80, so the loading block runs.
            mDirtyFlags |= 0x80L;
        }
        // Notifies this binding's own listeners that property 1 changed, then asks for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids equal the bit positions in the flag mapping below, so case n sets bit
        // 1<<n. Returning true tells the base class a rebind is needed, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelNeedToUpdateApp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelDescriptionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelNewFirmwareAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelCouldNotLoad((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelEasyDensHasNewestVersion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModel((com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensViewModel) object, fieldId);
            case 8:
                return onChangeViewModelSoftwareText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0, the id an observable reports when its whole value is set, marks the bit;
        // any other id is ignored and returns false. The handlers below apply the same rule to
        // their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedToUpdateApp(androidx.databinding.ObservableBoolean ViewModelNeedToUpdateApp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateText(androidx.databinding.ObservableField<java.lang.String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewFirmwareAvailable(androidx.databinding.ObservableBoolean ViewModelNewFirmwareAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouldNotLoad(androidx.databinding.ObservableBoolean ViewModelCouldNotLoad, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEasyDensHasNewestVersion(androidx.databinding.ObservableBoolean ViewModelEasyDensHasNewestVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensViewModel ViewModel, int fieldId) {
        // For the view model itself, only a whole-object notification forces every property to be
        // re-read. Notifications for single bindable properties return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoftwareText(androidx.databinding.ObservableField<java.lang.String> ViewModelSoftwareText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step. A change reported while this method
            // runs therefore sets a fresh bit in mDirtyFlags and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null: booleans stay false,
        // which maps to View.GONE, and strings stay null.
        int viewModelNeedToUpdateAppViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensViewModel viewModel = mViewModel;
        int viewModelCouldNotLoadViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSoftwareTextGet = null;
        boolean viewModelEasyDensHasNewestVersionGet = false;
        java.lang.String viewModelDescriptionTextGet = null;
        java.lang.String viewModelDateTextGet = null;
        boolean viewModelNewFirmwareAvailableGet = false;
        int viewModelEasyDensHasNewestVersionViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelNeedToUpdateAppGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSoftwareText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescriptionText = null;
        boolean viewModelCouldNotLoadGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateText = null;
        boolean viewModelLoadingGet = false;
        int viewModelNewFirmwareAvailableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelNeedToUpdateApp = null;
        androidx.databinding.ObservableBoolean viewModelNewFirmwareAvailable = null;
        androidx.databinding.ObservableBoolean viewModelCouldNotLoad = null;
        androidx.databinding.ObservableBoolean viewModelEasyDensHasNewestVersion = null;

        // 0x3ff covers bits 0 to 9, so nothing is read unless some observable, the view model or a
        // full rebind is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x281 is the loading bit 0x1 plus the view-model bit 0x80 and the full-rebind bit
            // 0x200. Example: a change to loading alone gives 0x1 & 0x281 = 0x1, so only this
            // block and the mboundView1 write run.
            if ((dirtyFlags & 0x281L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registration happens even when the observable is null, so an observable that
                    // was replaced or cleared stops being watched under local id 0. The id must
                    // match the onFieldChange case.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                // Records which branch of the visibility choice was taken. These bits go into the
                // local copy only, so they never reach mDirtyFlags or hasPendingBindings.
                if((dirtyFlags & 0x281L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x282 is needToUpdateApp 0x2 plus the view-model and full-rebind bits; the result
            // drives mboundView7.
            if ((dirtyFlags & 0x282L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.needToUpdateApp
                        viewModelNeedToUpdateApp = viewModel.getNeedToUpdateApp();
                    }
                    updateRegistration(1, viewModelNeedToUpdateApp);


                    if (viewModelNeedToUpdateApp != null) {
                        // read viewModel.needToUpdateApp.get()
                        viewModelNeedToUpdateAppGet = viewModelNeedToUpdateApp.get();
                    }
                if((dirtyFlags & 0x282L) != 0) {
                    if(viewModelNeedToUpdateAppGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.needToUpdateApp ? View.VISIBLE : View.GONE
                    viewModelNeedToUpdateAppViewVISIBLEViewGONE = ((viewModelNeedToUpdateAppGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x284 pairs descriptionText 0x4 with the view-model and full-rebind bits; a null
            // observable leaves the text null.
            if ((dirtyFlags & 0x284L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        viewModelDescriptionText = viewModel.getDescriptionText();
                    }
                    updateRegistration(2, viewModelDescriptionText);


                    if (viewModelDescriptionText != null) {
                        // read viewModel.descriptionText.get()
                        viewModelDescriptionTextGet = viewModelDescriptionText.get();
                    }
            }
            // 0x288 pairs dateText 0x8 with the view-model and full-rebind bits; the result goes
            // to mboundView4.
            if ((dirtyFlags & 0x288L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dateText
                        viewModelDateText = viewModel.getDateText();
                    }
                    updateRegistration(3, viewModelDateText);


                    if (viewModelDateText != null) {
                        // read viewModel.dateText.get()
                        viewModelDateTextGet = viewModelDateText.get();
                    }
            }
            // 0x290 pairs newFirmwareAvailable 0x10 with the view-model and full-rebind bits; the
            // result drives mboundView2.
            if ((dirtyFlags & 0x290L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newFirmwareAvailable
                        viewModelNewFirmwareAvailable = viewModel.getNewFirmwareAvailable();
                    }
                    updateRegistration(4, viewModelNewFirmwareAvailable);


                    if (viewModelNewFirmwareAvailable != null) {
                        // read viewModel.newFirmwareAvailable.get()
                        viewModelNewFirmwareAvailableGet = viewModelNewFirmwareAvailable.get();
                    }
                if((dirtyFlags & 0x290L) != 0) {
                    if(viewModelNewFirmwareAvailableGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.newFirmwareAvailable ? View.VISIBLE : View.GONE
                    viewModelNewFirmwareAvailableViewVISIBLEViewGONE = ((viewModelNewFirmwareAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2a0 pairs couldNotLoad 0x20 with the view-model and full-rebind bits; the result
            // drives mboundView9.
            if ((dirtyFlags & 0x2a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.couldNotLoad
                        viewModelCouldNotLoad = viewModel.getCouldNotLoad();
                    }
                    updateRegistration(5, viewModelCouldNotLoad);


                    if (viewModelCouldNotLoad != null) {
                        // read viewModel.couldNotLoad.get()
                        viewModelCouldNotLoadGet = viewModelCouldNotLoad.get();
                    }
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(viewModelCouldNotLoadGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.couldNotLoad ? View.VISIBLE : View.GONE
                    viewModelCouldNotLoadViewVISIBLEViewGONE = ((viewModelCouldNotLoadGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2c0 pairs easyDensHasNewestVersion 0x40 with the view-model and full-rebind bits;
            // the result drives mboundView8.
            if ((dirtyFlags & 0x2c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.easyDensHasNewestVersion
                        viewModelEasyDensHasNewestVersion = viewModel.getEasyDensHasNewestVersion();
                    }
                    updateRegistration(6, viewModelEasyDensHasNewestVersion);


                    if (viewModelEasyDensHasNewestVersion != null) {
                        // read viewModel.easyDensHasNewestVersion.get()
                        viewModelEasyDensHasNewestVersionGet = viewModelEasyDensHasNewestVersion.get();
                    }
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(viewModelEasyDensHasNewestVersionGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.easyDensHasNewestVersion ? View.VISIBLE : View.GONE
                    viewModelEasyDensHasNewestVersionViewVISIBLEViewGONE = ((viewModelEasyDensHasNewestVersionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x380 is softwareText 0x100 plus 0x80 and 0x200. It uses local id 8, the last of the
            // nine local fields.
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.softwareText
                        viewModelSoftwareText = viewModel.getSoftwareText();
                    }
                    updateRegistration(8, viewModelSoftwareText);


                    if (viewModelSoftwareText != null) {
                        // read viewModel.softwareText.get()
                        viewModelSoftwareTextGet = viewModelSoftwareText.get();
                    }
            }
        }
        // Writes reuse the same masks as the reads above, so a view is touched only when the value
        // it shows was recomputed in this pass. Otherwise the locals still hold defaults that must
        // not be written.
        if ((dirtyFlags & 0x281L) != 0) {

            this.mboundView1.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            this.mboundView2.setVisibility(viewModelNewFirmwareAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so rebinds with unchanged strings do not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSoftwareTextGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDateTextGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescriptionTextGet);
        }
        // The listener object never changes, so it is attached only on a full rebind, which
        // invalidateAll requests at construction.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView6.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            this.mboundView7.setVisibility(viewModelNeedToUpdateAppViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.mboundView8.setVisibility(viewModelEasyDensHasNewestVersionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.mboundView9.setVisibility(viewModelCouldNotLoadViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensViewModel viewModel = mViewModel;



        // Both sourceId and the clicked view are ignored because this binding has only one
        // callback. With no view model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onInstallClicked();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.needToUpdateApp
        flag 2 (0x4L): viewModel.descriptionText
        flag 3 (0x8L): viewModel.dateText
        flag 4 (0x10L): viewModel.newFirmwareAvailable
        flag 5 (0x20L): viewModel.couldNotLoad
        flag 6 (0x40L): viewModel.easyDensHasNewestVersion
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): viewModel.softwareText
        flag 9 (0x200L): full rebind
        flag 10 (0x400L): viewModel.couldNotLoad ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.couldNotLoad ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.easyDensHasNewestVersion ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.easyDensHasNewestVersion ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.newFirmwareAvailable ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.newFirmwareAvailable ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.needToUpdateApp ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.needToUpdateApp ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.loading ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.loading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
