/*
 * Binds a batch-detail screen's views to a BatchDetailViewModel. Setting the view model, or any
 * change to one of its ten observable properties, sets a bit in a shared dirty-flag word and asks
 * for a rebind. executeBindings then takes and clears those bits, reads only the properties whose
 * bits are set, and works out the text and visibility of each view from them. Several visibilities
 * depend on more than one property, such as a graph area that needs a fermentation unit,
 * recordings and valid graph data. Ten clickable views send their taps to view-model handlers
 * through one dispatch method, keyed by a numeric source id.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalrezo.homebrew.BR;
import com.jalrezo.homebrew.R;

/**
 * Holds the bound views, tracks which view-model properties have changed in mDirtyFlags, and
 * serves as the Listener that every click callback below reports back to with its source id.
 */
public class FragmentBatchDetailBindingImpl extends FragmentBatchDetailBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings, so every slot in the bindings array is a view
     * of this layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for views that have an id but no binding
     * expression of their own.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The toolbar shadow lands in slot 30 and the scroll container in slot 31, which the
        // private constructor casts to a TextView and a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_batch_detail_toolbar_shadow, 30);
        sViewsWithIds.put(R.id.fragment_batch_detail_brew_scroll, 31);
    }

    /**
     * Bits 0x1 to 0x200 stand for the view-model properties with local field ids 0 to 9, 0x400 for
     * the view model itself and 0x800 for a full refresh. It starts at -1, with all bits set, so
     * hasPendingBindings reports true until the first pass, and it is read and written only under
     * a lock on this.
     */
    private long mDirtyFlags = -1L;
    /**
     * The number in each mboundView name is the view's slot in the bindings array, which is the
     * order the constructor reads them in.
     */
    private final @NonNull androidx.cardview.widget.CardView mboundView13;
    private final @NonNull androidx.cardview.widget.CardView mboundView19;
    private final @NonNull android.widget.TextView mboundView20;
    private final @NonNull androidx.cardview.widget.CardView mboundView21;
    private final @NonNull android.widget.TextView mboundView22;
    private final @NonNull android.widget.RelativeLayout mboundView23;
    private final @NonNull androidx.cardview.widget.CardView mboundView24;
    private final @NonNull android.widget.TextView mboundView28;
    private final @NonNull androidx.cardview.widget.CardView mboundView7;
    private final @NonNull android.widget.LinearLayout mboundView9;
    private final @NonNull android.widget.FrameLayout mboundView0;
    private final @NonNull android.widget.LinearLayout mboundView1;
    private final @NonNull android.widget.TextView mboundView10;
    private final @NonNull android.widget.TextView mboundView11;
    private final @NonNull android.widget.LinearLayout mboundView12;
    private final @NonNull android.widget.LinearLayout mboundView15;
    private final @NonNull android.widget.TextView mboundView16;
    private final @NonNull android.widget.TextView mboundView17;
    private final @NonNull android.widget.LinearLayout mboundView18;
    private final @NonNull android.widget.LinearLayout mboundView25;
    private final @NonNull android.widget.TextView mboundView27;
    private final @NonNull android.widget.TextView mboundView29;
    private final @NonNull android.widget.TextView mboundView5;
    private final @NonNull android.widget.LinearLayout mboundView6;
    private final @NonNull android.widget.ImageView mboundView8;
    /**
     * The number in each callback's name does not match the source id it carries. For example,
     * mCallback63 is built with id 1 and mCallback72 with id 10.
     */
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback66;

    /**
     * mapBindings walks the root view and fills a 32-slot array, one slot for each view that is
     * bound or has an id.
     */
    public FragmentBatchDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the views from the bindings array, hands seven of them to the superclass and keeps the
     * rest as final fields, then builds the click callbacks and schedules the first full binding.
     */
    private FragmentBatchDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable local field ids this binding uses, 0 through 10,
        // matching the cases in onFieldChange and the calls to updateRegistration.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        // Each located view has its tag reset to null so nothing from layout inflation is left on
        // it.
        this.fragmentBatchDetailAbvGraphTv.setTag(null);
        this.fragmentBatchDetailFinalGravityIv.setTag(null);
        this.fragmentBatchDetailShowAllTv2.setTag(null);
        this.fragmentBatchDetailTempGraphTv.setTag(null);
        this.fragmentBatchDetailWebview.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.cardview.widget.CardView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.cardview.widget.CardView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.cardview.widget.CardView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.cardview.widget.CardView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback67 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 5);
        mCallback70 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 8);
        mCallback68 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 6);
        mCallback63 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 9);
        mCallback69 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 7);
        mCallback65 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        mCallback72 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 10);
        mCallback66 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
        // Sets the full-refresh bit, so the first executeBindings attaches the click listeners and
        // fills every view.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x800 rather than adding to them. Nothing is lost, because
     * 0x800 is part of every mask that recomputes a value or updates a view, so a full refresh
     * redoes all of it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the initial -1 and bits from a change that
     * arrived after the last pass took the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the only one this layout accepts. Any other id leaves the binding unchanged
     * and returns false. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of viewModel
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model under local field id 10, so notifications from it reach
     * onChangeViewModel. Setting 0x400 makes the next pass read every property again from the new
     * object.
     */
    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel ViewModel) {
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Lets observers of this binding know its viewModel variable (id 1) changed, then asks for
        // a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Turns a change on an observed object into its dirty bit, where local field id n sets bit 1
     * << n. For example, a change to abvText (id 5) sets 0x20. Returning true asks the binding to
     * rebind, and an id outside 0 to 10 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOriginalGravityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRecordingsAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFinalGravityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDataForGraphNotValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNotes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAbvText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSg2020((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsFermentationUnit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelAttenuationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelGravityUnitText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModel((com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to a change reported with the whole-object id BR._all.
     * Any other field id sets no bit and returns false, so no rebind follows.
     */
    private boolean onChangeViewModelOriginalGravityText(androidx.databinding.ObservableField<java.lang.String> ViewModelOriginalGravityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordingsAvailable(androidx.databinding.ObservableBoolean ViewModelRecordingsAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFinalGravityText(androidx.databinding.ObservableField<java.lang.String> ViewModelFinalGravityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataForGraphNotValid(androidx.databinding.ObservableBoolean ViewModelDataForGraphNotValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotes(androidx.databinding.ObservableField<java.lang.String> ViewModelNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAbvText(androidx.databinding.ObservableField<java.lang.String> ViewModelAbvText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSg2020(androidx.databinding.ObservableBoolean ViewModelIsSg2020, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFermentationUnit(androidx.databinding.ObservableBoolean ViewModelIsFermentationUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttenuationText(androidx.databinding.ObservableField<java.lang.String> ViewModelAttenuationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGravityUnitText(androidx.databinding.ObservableField<java.lang.String> ViewModelGravityUnitText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets 0x400, the same bit setViewModel uses. Every
     * mask that contains 0x400 then reads its property again.
     */
    private boolean onChangeViewModel(com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's rebind pass. It takes the dirty bits, reads only the view-model
     * properties those bits name, and stores each branch it takes as a high bit in its local copy
     * of the flags. It then derives the combined visibilities and writes to each view only when a
     * matching bit is set.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives while
        // this pass runs sets fresh bits in mDirtyFlags and so gets another pass, instead of being
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass uses one view model, even if setViewModel runs at
        // the same time.
        com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelGravityUnitText = null;
        int originalGravityIconVisibility;
        int originalGravityContainerVisibility;
        boolean viewModelRecordingsAvailableGet;
        java.lang.String viewModelFinalGravityText;
        int finalGravityIconVisibility;
        int finalGravityContainerVisibility;
        boolean viewModelIsFermentationUnitGet;
        int fermentationUnitVisibility;
        boolean viewModelDataForGraphNotValidGet;
        int graphNotValidVisibility;
        androidx.databinding.ObservableBoolean viewModelDataForGraphNotValid;
        int viewModelIsSg2020ViewGONEViewVISIBLE;
        int viewModelRecordingsAvailableViewGONEViewVISIBLE;
        int viewModelRecordingsAvailableViewVISIBLEViewGONE;
        int viewModelIsSg2020ViewVISIBLEViewGONE;
        androidx.databinding.ObservableBoolean viewModelRecordingsAvailable;
        java.lang.String viewModelOriginalGravityText;
        java.lang.String viewModelNotes;
        java.lang.String viewModelAttenuationText;
        java.lang.String viewModelAbvText;

        // the branch taken for each conditional expression is recorded in dirtyFlags
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 is the full refresh, the view model or originalGravityText.
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelOriginalGravityTextField = null;
                if (viewModel != null) {
                    // read viewModel.originalGravityText
                    viewModelOriginalGravityTextField = viewModel.getOriginalGravityText();
                }
                // Registering again on every read makes the binding follow the field object of the
                // current view model. A null field removes the registration for id 0.
                updateRegistration(0, viewModelOriginalGravityTextField);
                if (viewModelOriginalGravityTextField != null) {
                    // read viewModel.originalGravityText.get()
                    viewModelOriginalGravityText = viewModelOriginalGravityTextField.get();
                } else {
                    viewModelOriginalGravityText = null;
                }
                // A null text counts as not empty, so it hides the icon and shows the container,
                // the same as real text.
                boolean originalGravityTextEmpty = "".equals(viewModelOriginalGravityText);
                boolean originalGravityTextNotEmpty = !"".equals(viewModelOriginalGravityText);
                // These bits record which branch was taken. They sit above 0xfff, so they never
                // set off a property read in a later pass.
                if ((dirtyFlags & 0xc01L) != 0) {
                    dirtyFlags |= originalGravityTextEmpty ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    dirtyFlags |= originalGravityTextNotEmpty ? 0x2000000000L : 0x1000000000L;
                }
                // With empty text, the icon is VISIBLE and the value container INVISIBLE, and with
                // text it is the other way round. INVISIBLE keeps each view's layout space.
                originalGravityIconVisibility = originalGravityTextEmpty ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                originalGravityContainerVisibility = originalGravityTextNotEmpty ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            } else {
                viewModelOriginalGravityText = null;
                originalGravityIconVisibility = 0;
                originalGravityContainerVisibility = 0;
            }
            // 0xc0a adds the dataForGraphNotValid bit 0x8 to recordingsAvailable's 0x2, because
            // the webview's visibility depends on both properties.
            if ((dirtyFlags & 0xc0aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.recordingsAvailable
                    viewModelRecordingsAvailable = viewModel.getRecordingsAvailable();
                } else {
                    viewModelRecordingsAvailable = null;
                }
                updateRegistration(1, viewModelRecordingsAvailable);
                if (viewModelRecordingsAvailable != null) {
                    // read viewModel.recordingsAvailable.get()
                    viewModelRecordingsAvailableGet = viewModelRecordingsAvailable.get();
                } else {
                    // A missing view model or field counts as no recordings.
                    viewModelRecordingsAvailableGet = false;
                }
                // 0xc02 leaves out 0x8, so the show-all link and its alternative view are only
                // recomputed when recordingsAvailable, the view model or a full refresh is dirty.
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModelRecordingsAvailableGet) {
                        dirtyFlags |= 0x2000000L | 0x8000000L;
                    } else {
                        dirtyFlags |= 0x1000000L | 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc0aL) != 0) {
                    // The 0x800000000 bit, set when recordings exist, later makes
                    // dataForGraphNotValid be read, even when only recordingsAvailable changed.
                    dirtyFlags |= viewModelRecordingsAvailableGet ? 0x800000000L : 0x400000000L;
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    // The two values are opposites. With recordings, mboundView27 is GONE and the
                    // show-all view is VISIBLE, and without recordings it is the reverse.
                    viewModelRecordingsAvailableViewGONEViewVISIBLE = viewModelRecordingsAvailableGet ? android.view.View.GONE : android.view.View.VISIBLE;
                    viewModelRecordingsAvailableViewVISIBLEViewGONE = viewModelRecordingsAvailableGet ? android.view.View.VISIBLE : android.view.View.GONE;
                } else {
                    viewModelRecordingsAvailableViewGONEViewVISIBLE = 0;
                    viewModelRecordingsAvailableViewVISIBLEViewGONE = 0;
                }
            } else {
                viewModelRecordingsAvailable = null;
                viewModelRecordingsAvailableGet = false;
                viewModelRecordingsAvailableViewGONEViewVISIBLE = 0;
                viewModelRecordingsAvailableViewVISIBLEViewGONE = 0;
            }
            // 0xc04 is the full refresh, the view model or finalGravityText.
            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFinalGravityTextField = null;
                if (viewModel != null) {
                    // read viewModel.finalGravityText
                    viewModelFinalGravityTextField = viewModel.getFinalGravityText();
                }
                updateRegistration(2, viewModelFinalGravityTextField);
                if (viewModelFinalGravityTextField != null) {
                    // read viewModel.finalGravityText.get()
                    viewModelFinalGravityText = viewModelFinalGravityTextField.get();
                } else {
                    viewModelFinalGravityText = null;
                }
                // The empty-text rule works as for original gravity: null or real text hides the
                // icon and shows the value container.
                boolean finalGravityTextEmpty = "".equals(viewModelFinalGravityText);
                boolean finalGravityTextNotEmpty = !"".equals(viewModelFinalGravityText);
                if ((dirtyFlags & 0xc04L) != 0) {
                    dirtyFlags |= finalGravityTextEmpty ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    dirtyFlags |= finalGravityTextNotEmpty ? 0x80000000L : 0x40000000L;
                }
                finalGravityIconVisibility = finalGravityTextEmpty ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                finalGravityContainerVisibility = finalGravityTextNotEmpty ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            } else {
                viewModelFinalGravityText = null;
                finalGravityContainerVisibility = 0;
                finalGravityIconVisibility = 0;
            }
            // 0xc08 is the full refresh, the view model or dataForGraphNotValid.
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dataForGraphNotValid
                    viewModelDataForGraphNotValid = viewModel.getDataForGraphNotValid();
                } else {
                    viewModelDataForGraphNotValid = null;
                }
                updateRegistration(3, viewModelDataForGraphNotValid);
                if (viewModelDataForGraphNotValid != null) {
                    // read viewModel.dataForGraphNotValid.get()
                    viewModelDataForGraphNotValidGet = viewModelDataForGraphNotValid.get();
                } else {
                    viewModelDataForGraphNotValidGet = false;
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    dirtyFlags |= viewModelDataForGraphNotValidGet ? 0x2000L : 0x1000L;
                }
                // The not-valid notice (mboundView5) is shown only when the flag is true. A
                // missing field leaves it GONE.
                graphNotValidVisibility = viewModelDataForGraphNotValidGet ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                viewModelDataForGraphNotValid = null;
                viewModelDataForGraphNotValidGet = false;
                graphNotValidVisibility = 0;
            }
            // Notes are read only for the full refresh, the view model or bit 0x10. A missing
            // field gives null text.
            if ((dirtyFlags & 0xc10L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNotesField = null;
                if (viewModel != null) {
                    // read viewModel.notes
                    viewModelNotesField = viewModel.getNotes();
                }
                updateRegistration(4, viewModelNotesField);
                if (viewModelNotesField != null) {
                    // read viewModel.notes.get()
                    viewModelNotes = viewModelNotesField.get();
                } else {
                    viewModelNotes = null;
                }
            } else {
                viewModelNotes = null;
            }
            // ABV text is read only for the full refresh, the view model or bit 0x20.
            if ((dirtyFlags & 0xc20L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAbvTextField = null;
                if (viewModel != null) {
                    // read viewModel.abvText
                    viewModelAbvTextField = viewModel.getAbvText();
                }
                updateRegistration(5, viewModelAbvTextField);
                if (viewModelAbvTextField != null) {
                    // read viewModel.abvText.get()
                    viewModelAbvText = viewModelAbvTextField.get();
                } else {
                    viewModelAbvText = null;
                }
            } else {
                viewModelAbvText = null;
            }
            // isSg2020 decides which of two pairs is shown. When it is true, mboundView11 and
            // mboundView17 are GONE and mboundView12 and mboundView18 are VISIBLE, and when it is
            // false the pairs swap.
            if ((dirtyFlags & 0xc40L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsSg2020 = null;
                if (viewModel != null) {
                    // read viewModel.isSg2020
                    viewModelIsSg2020 = viewModel.isSg2020();
                }
                updateRegistration(6, viewModelIsSg2020);
                boolean viewModelIsSg2020Get = false;
                if (viewModelIsSg2020 != null) {
                    // read viewModel.isSg2020.get()
                    viewModelIsSg2020Get = viewModelIsSg2020.get();
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModelIsSg2020Get) {
                        dirtyFlags |= 0x8000000000L | 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L | 0x10000000000L;
                    }
                }
                // read viewModel.isSg2020.get() ? View.GONE : View.VISIBLE
                viewModelIsSg2020ViewGONEViewVISIBLE = ((viewModelIsSg2020Get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isSg2020.get() ? View.VISIBLE : View.GONE
                viewModelIsSg2020ViewVISIBLEViewGONE = ((viewModelIsSg2020Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                viewModelIsSg2020ViewVISIBLEViewGONE = 0;
                viewModelIsSg2020ViewGONEViewVISIBLE = 0;
            }
            // 0xc8a is the union of the fermentation-unit, recordings and graph-validity bits,
            // because the fermentation graph's visibility depends on all three.
            if ((dirtyFlags & 0xc8aL) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsFermentationUnit = null;
                if (viewModel != null) {
                    // read viewModel.isFermentationUnit
                    viewModelIsFermentationUnit = viewModel.isFermentationUnit();
                }
                updateRegistration(7, viewModelIsFermentationUnit);
                if (viewModelIsFermentationUnit != null) {
                    // read viewModel.isFermentationUnit.get()
                    viewModelIsFermentationUnitGet = viewModelIsFermentationUnit.get();
                } else {
                    viewModelIsFermentationUnitGet = false;
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    dirtyFlags |= viewModelIsFermentationUnitGet ? 0x80000L : 0x40000L;
                }
                // The 0x200000 bit, set when isFermentationUnit is true, makes recordingsAvailable
                // be read further down. That is needed when only isFermentationUnit changed, since
                // the recordings block above is skipped then.
                if ((dirtyFlags & 0xc8aL) != 0) {
                    if (viewModelIsFermentationUnitGet) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // GONE needs both a dirty fermentation-unit mask and a false flag. When this block
                // runs only because of bit 0x2 or 0x8, the value is VISIBLE but goes unused, since
                // mboundView6 is updated only under 0xc80.
                if ((dirtyFlags & 0xc80L) != 0 && !viewModelIsFermentationUnitGet) {
                    fermentationUnitVisibility = android.view.View.GONE;
                } else {
                    fermentationUnitVisibility = android.view.View.VISIBLE;
                }
            } else {
                viewModelIsFermentationUnitGet = false;
                fermentationUnitVisibility = 0;
            }
            // Attenuation text is read only for the full refresh, the view model or bit 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelAttenuationTextField = null;
                if (viewModel != null) {
                    // read viewModel.attenuationText
                    viewModelAttenuationTextField = viewModel.getAttenuationText();
                }
                updateRegistration(8, viewModelAttenuationTextField);
                if (viewModelAttenuationTextField != null) {
                    // read viewModel.attenuationText.get()
                    viewModelAttenuationText = viewModelAttenuationTextField.get();
                } else {
                    viewModelAttenuationText = null;
                }
            } else {
                viewModelAttenuationText = null;
            }
            // Gravity unit text is read only for the full refresh, the view model or bit 0x200. It
            // stays null when the view model or its field is missing.
            if ((dirtyFlags & 0xe00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelGravityUnitTextField = null;
                if (viewModel != null) {
                    // read viewModel.gravityUnitText
                    viewModelGravityUnitTextField = viewModel.getGravityUnitText();
                }
                updateRegistration(9, viewModelGravityUnitTextField);
                if (viewModelGravityUnitTextField != null) {
                    // read viewModel.gravityUnitText.get()
                    viewModelGravityUnitText = viewModelGravityUnitTextField.get();
                }
            }
        } else {
            viewModelOriginalGravityText = null;
            viewModelGravityUnitText = null;
            viewModelFinalGravityText = null;
            viewModelAbvText = null;
            viewModelAttenuationText = null;
            viewModelNotes = null;
            viewModelRecordingsAvailable = null;
            viewModelDataForGraphNotValid = null;
            viewModelRecordingsAvailableViewVISIBLEViewGONE = 0;
            viewModelRecordingsAvailableViewGONEViewVISIBLE = 0;
            viewModelIsSg2020ViewGONEViewVISIBLE = 0;
            originalGravityIconVisibility = 0;
            finalGravityContainerVisibility = 0;
            originalGravityContainerVisibility = 0;
            finalGravityIconVisibility = 0;
            viewModelIsSg2020ViewVISIBLEViewGONE = 0;
            viewModelDataForGraphNotValidGet = false;
            viewModelRecordingsAvailableGet = false;
            viewModelIsFermentationUnitGet = false;
            graphNotValidVisibility = 0;
            fermentationUnitVisibility = 0;
        }

        // Fills in recordingsAvailable when isFermentationUnit is true but the recordings block
        // above was skipped. For example, if only bit 0x80 is set, the first read never ran, and
        // this keeps the graph check from treating recordings as absent.
        if ((dirtyFlags & 0x200000L) != 0) {
            // Without a view model this reuses the local from above, which is then null, and the
            // earlier default of false stays in place.
            androidx.databinding.ObservableBoolean viewModelRecordingsAvailable2 = viewModel != null ? viewModel.getRecordingsAvailable() : viewModelRecordingsAvailable;
            updateRegistration(1, viewModelRecordingsAvailable2);
            if (viewModelRecordingsAvailable2 != null) {
                // read viewModel.recordingsAvailable.get()
                viewModelRecordingsAvailableGet = viewModelRecordingsAvailable2.get();
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModelRecordingsAvailableGet) {
                    dirtyFlags |= 0x2000000L | 0x8000000L;
                } else {
                    dirtyFlags |= 0x1000000L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 0xc0aL) != 0) {
                dirtyFlags |= viewModelRecordingsAvailableGet ? 0x800000000L : 0x400000000L;
            }
        }

        // viewModel.isFermentationUnit.get() && viewModel.recordingsAvailable.get()
        boolean fermentationUnitWithRecordings;
        // Evaluates to true only when the unit is a fermentation unit and recordings exist. If the
        // unit is false, the recordings value is not looked at.
        if ((dirtyFlags & 0xc8aL) != 0) {
            fermentationUnitWithRecordings = viewModelIsFermentationUnitGet ? viewModelRecordingsAvailableGet : false;
            if ((dirtyFlags & 0xc8aL) != 0) {
                dirtyFlags |= fermentationUnitWithRecordings ? 0x20000L : 0x10000L;
            }
        } else {
            fermentationUnitWithRecordings = false;
        }

        // !viewModel.dataForGraphNotValid.get()
        boolean graphDataValid;
        // The graph-validity flag is read again here when recordings exist (0x800000000) or when
        // the fermentation unit has recordings (0x20000). In both cases the block above may have
        // been skipped, because only bit 0x2 or 0x80 was dirty.
        if ((dirtyFlags & 0x800020000L) != 0) {
            androidx.databinding.ObservableBoolean viewModelDataForGraphNotValid2 = viewModel != null ? viewModel.getDataForGraphNotValid() : viewModelDataForGraphNotValid;
            updateRegistration(3, viewModelDataForGraphNotValid2);
            if (viewModelDataForGraphNotValid2 != null) {
                // read viewModel.dataForGraphNotValid.get()
                viewModelDataForGraphNotValidGet = viewModelDataForGraphNotValid2.get();
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                dirtyFlags |= viewModelDataForGraphNotValidGet ? 0x2000L : 0x1000L;
            }
            // Inverts the view model's not-valid flag. If neither trigger bit is set,
            // graphDataValid stays false.
            graphDataValid = !viewModelDataForGraphNotValidGet;
        } else {
            graphDataValid = false;
        }

        // The fermentation graph (mboundView1) is shown only when there is a fermentation unit,
        // there are recordings and the graph data is valid. For example, true, true and a
        // not-valid flag of false gives VISIBLE.
        int fermentationGraphVisibility;
        if ((dirtyFlags & 0xc8aL) != 0) {
            boolean showFermentationGraph = fermentationUnitWithRecordings ? graphDataValid : false;
            if ((dirtyFlags & 0xc8aL) != 0) {
                dirtyFlags |= showFermentationGraph ? 0x200000000L : 0x100000000L;
            }
            fermentationGraphVisibility = showFermentationGraph ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            fermentationGraphVisibility = 0;
        }

        // This must come after the fermentation graph check, because it can overwrite
        // graphDataValid. The webview is shown only when recordings exist and the data is valid,
        // so with no recordings it is GONE whatever the flag says.
        int webviewVisibility;
        if ((dirtyFlags & 0xc0aL) != 0) {
            if (!viewModelRecordingsAvailableGet) {
                graphDataValid = false;
            }
            if ((dirtyFlags & 0xc0aL) != 0) {
                dirtyFlags |= graphDataValid ? 0x20000000L : 0x10000000L;
            }
            webviewVisibility = graphDataValid ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            webviewVisibility = 0;
        }

        // Click listeners do not depend on the view model, so they are attached only on a full
        // refresh, which the constructor sets off.
        if ((dirtyFlags & 0x800L) != 0) {
            this.fragmentBatchDetailAbvGraphTv.setOnClickListener(mCallback64);
            this.fragmentBatchDetailTempGraphTv.setOnClickListener(mCallback63);
            this.mboundView13.setOnClickListener(mCallback66);
            this.mboundView19.setOnClickListener(mCallback67);
            this.mboundView21.setOnClickListener(mCallback68);
            this.mboundView23.setOnClickListener(mCallback69);
            this.mboundView24.setOnClickListener(mCallback70);
            this.mboundView25.setOnClickListener(mCallback71);
            this.mboundView28.setOnClickListener(mCallback72);
            this.mboundView7.setOnClickListener(mCallback65);
        }
        // Each view below is written only when one of its source bits, 0x400 or 0x800 is dirty, so
        // views untouched by a change keep their current state.
        if ((dirtyFlags & 0xc04L) != 0) {
            this.fragmentBatchDetailFinalGravityIv.setVisibility(finalGravityIconVisibility);
            this.mboundView15.setVisibility(finalGravityContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelFinalGravityText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.fragmentBatchDetailShowAllTv2.setVisibility(viewModelRecordingsAvailableViewVISIBLEViewGONE);
            this.mboundView27.setVisibility(viewModelRecordingsAvailableViewGONEViewVISIBLE);
        }
        // The webview's mask includes 0x8 as well as 0x2, so a change in graph validity alone also
        // updates its visibility.
        if ((dirtyFlags & 0xc0aL) != 0) {
            this.fragmentBatchDetailWebview.setVisibility(webviewVisibility);
        }
        if ((dirtyFlags & 0xc8aL) != 0) {
            this.mboundView1.setVisibility(fermentationGraphVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelOriginalGravityText);
            this.mboundView8.setVisibility(originalGravityIconVisibility);
            this.mboundView9.setVisibility(originalGravityContainerVisibility);
        }
        // The same gravity unit text goes on both unit labels, next to the original and the final
        // gravity values.
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelGravityUnitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelGravityUnitText);
        }
        // The unit labels (mboundView11 and mboundView17) share a visibility, and their
        // counterparts (mboundView12 and mboundView18) take the opposite one.
        if ((dirtyFlags & 0xc40L) != 0) {
            this.mboundView11.setVisibility(viewModelIsSg2020ViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(viewModelIsSg2020ViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(viewModelIsSg2020ViewGONEViewVISIBLE);
            this.mboundView18.setVisibility(viewModelIsSg2020ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelAbvText);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelAttenuationText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, viewModelNotes);
        }
        // The not-valid notice follows bit 0x8 only, not the recordings bit.
        if ((dirtyFlags & 0xc08L) != 0) {
            this.mboundView5.setVisibility(graphNotValidVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.mboundView6.setVisibility(fermentationUnitVisibility);
        }
    }

    /**
     * Each source id matches a callback made in the constructor. Every case copies mViewModel into
     * a local and does nothing when it is null, so a tap before a view model is set is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is the temperature graph label.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel viewModel = mViewModel;



                // Checking the local copy keeps the call on the same object that was tested, even
                // if setViewModel replaces the field in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTemperatureGraphClicked();
                }
                break;
            }
            // Id 2 is the ABV graph label.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onABVGraphClicked();
                }
                break;
            }
            // Id 3 is mboundView7, the original gravity card.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onOriginalGravityClicked();
                }
                break;
            }
            // Id 4 is mboundView13, the final gravity card.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFinalGravityClicked();
                }
                break;
            }
            // Id 5 is mboundView19, the ABV card.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onABVClicked();
                }
                break;
            }
            // Id 6 is mboundView21, the attenuation card.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAttenuationClicked();
                }
                break;
            }
            // Ids 7, 8 and 9 (mboundView23, mboundView24 and mboundView25) all open the full
            // recordings list through the same handler.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onShowAllRecordingsClicked();
                }
                break;
            }
            // Id 8 comes from mboundView24. It has the same effect as ids 7 and 9.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onShowAllRecordingsClicked();
                }
                break;
            }
            // Id 9 comes from mboundView25. It has the same effect as ids 7 and 8.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onShowAllRecordingsClicked();
                }
                break;
            }
            // Id 10 is mboundView28, which asks the view model to add a measurement.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.batches.viewmodels.BatchDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAddMeasurementClicked();
                }
                break;
            }
        }
    }
}
