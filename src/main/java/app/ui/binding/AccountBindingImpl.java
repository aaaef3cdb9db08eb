/*
 * Binds the account screen to an AccountViewModel (held as accountCallbacks), a
 * SubscriptionViewModel and a CloudEnvironment. Each setter, and each change reported through
 * onFieldChange, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes all
 * the pending bits at once, reads the models and their LiveData, and updates only the views whose
 * bits are set. The four child bindings (nameRow, createRow, mboundView8, updatedRow) are
 * invalidated, given the lifecycle owner and rebound with this binding. The constructor maps the
 * view tree before invalidateAll, so the first pass sees every field and carries the 0x1000
 * "everything" bit.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.brewing.ImageSize;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import app.subscription.SubscriptionViewModel;
import app.ui.widgets.AppUtils;
import com.google.firebase.auth.FirebaseUser;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.account.AccountViewModel;
import com.jalrezo.masterapp.data.network.CloudEnvironment;

public final class AccountBindingImpl extends ProjectItemBinding  {

    /**
     * Describes 14 binding slots. Index 0 includes a loading indicator bound at slot 9. Index 1
     * includes two layout_account_input views at slots 6 and 7. Index 4 includes a second loading
     * indicator at slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
            new String[] {"layout_loading_indicator"},
            new int[] {9},
            new int[] {R.layout.layout_loading_indicator});
        sIncludes.setIncludes(1,
            new String[] {"layout_account_input", "layout_account_input"},
            new int[] {6, 7},
            new int[] {R.layout.layout_account_input,
                R.layout.layout_account_input});
        sIncludes.setIncludes(4,
            new String[] {"layout_loading_indicator"},
            new int[] {8},
            new int[] {R.layout.layout_loading_indicator});
        // Views that have ids but no binding expressions go in slots 10 to 13, so mapBindings can
        // find them without tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconContainer, 10);
        sViewsWithIds.put(R.id.changePictureButton, 11);
        sViewsWithIds.put(R.id.changePasswordSuccessIcon, 12);
        sViewsWithIds.put(R.id.logoutButton, 13);
    }
    public ArchiveItemClickListener mViewModelEditEntryEmailAndroidViewViewOnClickListener;
    public ArchiveItemClickListener mViewModelEditEntryFullNameAndroidViewViewOnClickListener;
    /**
     * Each listener is built once with this binding and an id: 0 for the e-mail input and 1 for
     * the full-name input. They go on createRow and nameRow only when the 0x1000 bit is set.
     */
    public final ArchiveItemClickListener emailInputListener = new ArchiveItemClickListener(this, 0);
    public final ArchiveItemClickListener fullNameInputListener = new ArchiveItemClickListener(this, 1);
    /**
     * Dirty bits are always read and written under synchronized(this). Bit map: 0x1 userName
     * LiveData, 0x2 syncState LiveData, 0x4 accountCallbacks, 0x8 viewModel, 0x10 createRow, 0x20
     * userState LiveData, 0x40 mboundView8, 0x80 slot 7, 0x100 cloudEnvironment. Property ids 67,
     * 33 and 63 map to 0x200, 0x400 and 0x800, and 0x1000 means "refresh all".
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView4;
    public final LayoutLoadingIndicatorBinding mboundView8;

    public AccountBindingImpl(View root) {
        // mapBindings walks the root once and fills a 14-entry array, indexed by the slots
        // declared in sIncludes and sViewsWithIds.
        this(root, mapBindings(null, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The array entries are cast and handed to the superclass in the order its constructor
     * expects. Then the tags that mapBindings used to locate bound views are cleared.
     */
    private AccountBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[5]
            , (ImageView) bindings[12]
            , (TextView) bindings[11]
            , (TextInputBinding) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[13]
            , (TextInputBinding) bindings[6]
            , (LayoutLoadingIndicatorBinding) bindings[9]
            , (TextView) bindings[3]
            );
        this.archiveTitle.setTag(null);
        // setContainedBinding ties each included binding to this parent, so both take part in the
        // same rebind cycle.
        if (this.createRow != null) {
            setContainedBinding(this.createRow);
        }
        this.createIcon.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (LayoutLoadingIndicatorBinding) bindings[8];
        if (this.mboundView8 != null) {
            setContainedBinding(this.mboundView8);
        }
        if (this.nameRow != null) {
            setContainedBinding(this.nameRow);
        }
        if (this.updatedRow != null) {
            setContainedBinding(this.updatedRow);
        }
        this.nameTitle.setTag(null);
        setRootTag(root);
        // Runs last, so every final field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs. Every mask tested in executeBindings includes 0x1000, so the
        // next pass recomputes every view.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        nameRow.invalidateAll();
        createRow.invalidateAll();
        mboundView8.invalidateAll();
        updatedRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own dirty bits are checked first, then each child in turn. The method returns true at
        // the first one that has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nameRow.hasPendingBindings()) {
            return true;
        }
        if (createRow.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (updatedRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only ids 1, 114 and 16 are accepted. Any other id returns false so the caller knows the
        // variable was not consumed.
        boolean variableSet = true;
        if (1 == variableId) {
            setAccountCallbacks((AccountViewModel) variable);
        }
        else if (114 == variableId) {
            setViewModel((SubscriptionViewModel) variable);
        }
        else if (16 == variableId) {
            setCloudEnvironment((CloudEnvironment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAccountCallbacks(AccountViewModel AccountCallbacks) {
        // Registering in slot 2 makes property changes on the model arrive at onFieldChange case
        // 2. Bit 0x4 is part of every accountCallbacks mask, so swapping the model refreshes all
        // values derived from it.
        updateRegistration(2, AccountCallbacks);
        this.accountCallbacks = AccountCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public final void setViewModel(SubscriptionViewModel ViewModel) {
        // Slot 3 observes the subscription model. Bit 0x8 is part of the sync-state mask 0x100a.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        requestRebind();
    }
    @Override
    public final void setCloudEnvironment(CloudEnvironment CloudEnvironment) {
        // There is no registration here, so only a new call to this setter marks 0x100. That bit
        // appears only in the photo mask 0x1124.
        this.cloudEnvironment = CloudEnvironment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so their LiveData observers follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        nameRow.setLifecycleOwner(lifecycleOwner);
        createRow.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        updatedRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration. The method returns true only when it set a bit, and false
        // for unknown slots or field ids.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountCallbacksUserName((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSyncState((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeAccountCallbacks((AccountViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((SubscriptionViewModel) object, fieldId);
            case 4 :
                return onChangeCreateRow((TextInputBinding) object, fieldId);
            case 5 :
                return onChangeAccountCallbacksUserState((LiveData<FirebaseUser>) object, fieldId);
            case 6 :
                return onChangeMboundView8((LayoutLoadingIndicatorBinding) object, fieldId);
            case 7 :
                return onChangeMboundView7((TextInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountCallbacksUserName(LiveData<Boolean> AccountCallbacksUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSyncState(LiveData<Boolean> ViewModelSyncState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountCallbacks(AccountViewModel AccountCallbacks, int fieldId) {
        // fieldId 0 means the whole object changed. The ids 67, 33 and 63 narrow the refresh to
        // server address (0x200), e-mail (0x400) or isLoading (0x800), matching the masks 0x1204,
        // 0x1404 and 0x1804.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SubscriptionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateRow(TextInputBinding CreateRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountCallbacksUserState(LiveData<FirebaseUser> AccountCallbacksUserState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView8(LayoutLoadingIndicatorBinding MboundView8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView7(TextInputBinding MboundView7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // pass therefore sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read once into locals, so a setter running concurrently cannot change the
        // model halfway through the pass.
        AccountViewModel accountCallbacks = this.accountCallbacks;
        SubscriptionViewModel viewModel = this.viewModel;
        CloudEnvironment cloudEnvironment = this.cloudEnvironment;
        boolean accountCallbacksUserNameValue;
        boolean notAccountCallbacksUserNameValue;
        boolean accountCallbacksIsLoading;
        String accountCallbacksServerAddress;
        boolean accountCallbacksUserStateNotNull;
        android.net.Uri accountCallbacksPhotoUrl;
        String accountCallbacksEmail;
        boolean notAccountCallbacksIsLoading;
        // 0x1f25 combines every bit that feeds a value taken from accountCallbacks. When none is
        // set, the defaults in the else branch are used and the guarded view writes below are
        // skipped.
        if ((dirtyFlags & 0x1f25L) != 0L) {
            if ((dirtyFlags & 0x1005L) != 0L) {
                LiveData accountCallbacksUserName;
                if (accountCallbacks != null) {
                    accountCallbacksUserName = accountCallbacks.getUserName();
                } else {
                    accountCallbacksUserName = null;
                }
                // Moves slot 0's observer to the current userName LiveData, or drops it when that
                // is null. Later emissions come back as onFieldChange case 0.
                updateLiveDataRegistration(0, accountCallbacksUserName);
                // Any non-null value counts as having a user name. With a null model or LiveData,
                // the value is false and its negation is true.
                accountCallbacksUserNameValue = accountCallbacksUserName != null && accountCallbacksUserName.getValue() != null;
                notAccountCallbacksUserNameValue = !accountCallbacksUserNameValue;
            } else {
                accountCallbacksUserNameValue = false;
                notAccountCallbacksUserNameValue = false;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                if (accountCallbacks != null) {
                    // isLoading is read as a plain field. A null model counts as not loading, so
                    // archiveTitle stays enabled and the indicator stays hidden.
                    accountCallbacksIsLoading = accountCallbacks.isLoading;
                } else {
                    accountCallbacksIsLoading = false;
                }
                notAccountCallbacksIsLoading = !accountCallbacksIsLoading;
            } else {
                accountCallbacksIsLoading = false;
                notAccountCallbacksIsLoading = false;
            }
            accountCallbacksServerAddress = (dirtyFlags & 0x1204L) != 0L && accountCallbacks != null ? accountCallbacks.getServerAddress() : null;
            // 0x1124 covers the initial bit, cloudEnvironment, userState and the model itself. All
            // of these can change the profile image.
            long userStateDirtyFlags = dirtyFlags & 0x1124L;
            if (userStateDirtyFlags != 0L) {
                LiveData accountCallbacksUserState;
                if (accountCallbacks != null) {
                    accountCallbacksUserState = accountCallbacks.getUserState();
                } else {
                    accountCallbacksUserState = null;
                }
                updateLiveDataRegistration(5, accountCallbacksUserState);
                FirebaseUser accountCallbacksUserStateValue;
                if (accountCallbacksUserState != null) {
                    accountCallbacksUserStateValue = (FirebaseUser) accountCallbacksUserState.getValue();
                } else {
                    accountCallbacksUserStateValue = null;
                }
                accountCallbacksUserStateNotNull = accountCallbacksUserStateValue != null;
                if (userStateDirtyFlags != 0L) {
                    if (accountCallbacksUserStateNotNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // The photo URL comes only from a non-null FirebaseUser. Otherwise it is null.
                accountCallbacksPhotoUrl = accountCallbacksUserStateValue != null ? accountCallbacksUserStateValue.getPhotoUrl() : null;
            } else {
                accountCallbacksPhotoUrl = null;
                accountCallbacksUserStateNotNull = false;
            }
            accountCallbacksEmail = (dirtyFlags & 0x1404L) != 0L && accountCallbacks != null ? accountCallbacks.getEmail() : null;
        } else {
            accountCallbacksEmail = null;
            accountCallbacksServerAddress = null;
            accountCallbacksPhotoUrl = null;
            accountCallbacksUserNameValue = false;
            accountCallbacksIsLoading = false;
            notAccountCallbacksIsLoading = false;
            accountCallbacksUserStateNotNull = false;
            notAccountCallbacksUserNameValue = false;
        }
        // 0x100a covers the initial bit, viewModel and the syncState LiveData.
        long syncStateDirtyFlags = dirtyFlags & 0x100aL;
        boolean viewModelSyncStateValue;
        if (syncStateDirtyFlags != 0L) {
            LiveData viewModelSyncState;
            if (viewModel != null) {
                viewModelSyncState = viewModel.getSyncState();
            } else {
                viewModelSyncState = null;
            }
            updateLiveDataRegistration(1, viewModelSyncState);
            // safeUnbox turns a null Boolean into false. A missing model, LiveData or value
            // therefore hides nameTitle.
            viewModelSyncStateValue = safeUnbox(viewModelSyncState != null ? (Boolean) viewModelSyncState.getValue() : null);
        } else {
            viewModelSyncStateValue = false;
        }
        Uri imageSizeMediumResolveCloudEnvironment = (dirtyFlags & 0x4000L) != 0L ? ImageSize.medium.resolve(cloudEnvironment) : null;
        long photoDirtyFlags = 0x1124L & dirtyFlags;
        Uri createIconPlaceholderUri = photoDirtyFlags != 0L && accountCallbacksUserStateNotNull ? imageSizeMediumResolveCloudEnvironment : null;
        // While loading, archiveTitle is disabled and the root of the included loading indicator
        // mboundView8 is shown. When loading ends, both flip back.
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.archiveTitle.setEnabled(notAccountCallbacksIsLoading);
            AppUtils.setVisibleOrGone(this.mboundView8.getRoot(), accountCallbacksIsLoading);
        }
        // A user name shows mboundView4 and clears createRow's error state; none hides it and
        // sets the error.
        if ((dirtyFlags & 0x1005L) != 0L) {
            this.createRow.setErrorState(notAccountCallbacksUserNameValue);
            AppUtils.setVisibleOrGone(this.mboundView4, accountCallbacksUserNameValue);
        }
        // Only invalidateAll sets 0x1000. Headers, placeholders, input type and input listeners
        // are therefore written on full refreshes only, not on every model change.
        long initialDirtyFlags = 0x1000L & dirtyFlags;
        if (initialDirtyFlags != 0L) {
            this.createRow.setHeader(getRoot().getResources().getString(R.string.email_input_header));
            this.createRow.setPlaceholder(getRoot().getResources().getString(R.string.email_placeholder));
            // The old and new listener are passed together so the helper can swap them on
            // createRow. On the first pass the old one is null.
            setBindingInverseListener(this.createRow, this.mViewModelEditEntryEmailAndroidViewViewOnClickListener, this.emailInputListener);
            // 33 = text input of an e-mail address
            this.createRow.setInputType(33);
            this.nameRow.setHeader(getRoot().getResources().getString(R.string.account_full_name_header));
            this.nameRow.setPlaceholder(getRoot().getResources().getString(R.string.account_full_name_header));
            setBindingInverseListener(this.nameRow, this.mViewModelEditEntryFullNameAndroidViewViewOnClickListener, this.fullNameInputListener);
        }
        if ((0x1404L & dirtyFlags) != 0L) {
            // createRow shows the model's e-mail whenever the model or its property 33 changes.
            this.createRow.setText(accountCallbacksEmail);
        }
        // The image is reloaded whenever the user, the model, cloudEnvironment or a full refresh
        // is pending.
        if (photoDirtyFlags != 0L) {
            ImageView createIcon = this.createIcon;
            AppUtils.loadImageInto(createIcon, createIconPlaceholderUri, accountCallbacksPhotoUrl, ContextCompat.getDrawable(createIcon.getContext(), R.drawable.icv_account_circle));
        }
        if ((dirtyFlags & 0x1204L) != 0L) {
            // nameRow's text comes from getServerAddress and refreshes on bit 0x200 or a model
            // change.
            this.nameRow.setText(accountCallbacksServerAddress);
        }
        if (syncStateDirtyFlags != 0L) {
            AppUtils.setVisibleOrGone(this.nameTitle, viewModelSyncStateValue);
        }
        if (initialDirtyFlags != 0L) {
            this.mViewModelEditEntryEmailAndroidViewViewOnClickListener = this.emailInputListener;
            this.mViewModelEditEntryFullNameAndroidViewViewOnClickListener = this.fullNameInputListener;
        }
        // Children are rebound after this binding has pushed its values into them, so their views
        // reflect those values in the same frame.
        executeBindingsOn(nameRow);
        executeBindingsOn(createRow);
        executeBindingsOn(mboundView8);
        executeBindingsOn(updatedRow);
    }
}
