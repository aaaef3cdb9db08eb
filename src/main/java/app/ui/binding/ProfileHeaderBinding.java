/*
 * Binds an account view model and a cloud environment to a profile header made of a picture button
 * title, an included loading status and an image view. Setters, onFieldChange and the user-state
 * LiveData only OR bits into dirtyFlags. executeBindings snapshots and clears them, derives
 * loading, success, photo presence and the image URI, and writes only the views whose bits are
 * set. The user-state LiveData is registered again in slot 2 on each pass that reads it, so
 * changes to the signed-in user come back as bit 0x4.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.brewing.ImageSize;
import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.account.AccountViewModel;
import com.jalrezo.masterapp.data.network.CloudEnvironment;

@SuppressWarnings("ALL")
public final class ProfileHeaderBinding extends AccountBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    // Bit set of the bindings that still have to be re-evaluated.
    public long dirtyFlags;

    public ProfileHeaderBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final TextView titleText,
            final ImageView arrowView,
            final LoadingStatusBinding statusView,
            final ImageView addPictureImage
    ) {
        super(bindingComponent, root, titleText, arrowView, statusView, addPictureImage);
    }

    @Override
    public final void executeBindings() {
        // Input bits: 0x1 account replaced, 0x2 status include, 0x4 user state, 0x8 environment,
        // 0x10, 0x20 and 0x40 for account fields 7, 63 and 67, 0x80 full rebind; higher bits are
        // added to this local copy only.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AccountViewModel account = this.account;
        final CloudEnvironment environment = this.environment;
        String buttonTitle = null;
        Uri pictureUri = null;
        Uri photoUrl = null;
        boolean hasPictureUrl = false;
        boolean isLoading = false;
        boolean isSuccess = false;
        int hasPhoto = 0;
        // 0xfd is every input bit except the status-include bit 0x2, so a change inside the
        // include alone derives nothing here.
        if ((dirtyFlags & 0xfdL) != 0L) {
            // 0xa1 means a new account, field 63 or a full rebind refreshes isLoading; with no
            // account it stays false.
            if ((dirtyFlags & 0xa1L) != 0L && account != null) {
                isLoading = account.isLoading;
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                String serverAddress = null;
                if (account != null) {
                    serverAddress = account.getServerAddress();
                }
                // isSuccess is false only for a non-null empty server address; a non-empty
                // address, a null address or no account gives true.
                isSuccess = true ^ (serverAddress != null ? serverAddress.isEmpty() : false);
            }
            if ((dirtyFlags & 0x9dL) != 0L) {
                androidx.lifecycle.LiveData userState = null;
                if (account != null) {
                    pictureUri = account.getPictureUri();
                    userState = account.getUserState();
                }
                // Keeps slot 2 tied to the current account's user-state LiveData, whose changes
                // arrive as bit 0x4.
                this.updateLiveDataRegistration(2, userState);
                if (pictureUri != null) {
                    hasPictureUrl = true;
                }
                // Bits 0x400 and 0x800 record on the local copy whether a picture URI exists; only
                // 0x400 is read later, to decide whether the default picture must be resolved.
                if ((dirtyFlags & 0x9dL) != 0L) {
                    if (hasPictureUrl) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                final com.google.firebase.auth.FirebaseUser user = (userState != null) ? ((com.google.firebase.auth.FirebaseUser) userState.getValue()) : null;
                if (user != null) {
                    photoUrl = user.getPhotoUrl();
                }
                // 0x95 is account, user state, field 7 or a full rebind; hasPhoto is 1 when the
                // signed-in user has a photo URL, and the bits set below record that choice on the
                // local copy only.
                if ((dirtyFlags & 0x95L) != 0L) {
                    hasPhoto = photoUrl != null ? 1 : 0;
                    if ((dirtyFlags & 0x85L) != 0L) {
                        if (hasPhoto != 0) {
                            dirtyFlags |= 512L;
                        } else {
                            dirtyFlags |= 256L;
                        }
                    }
                    if ((dirtyFlags & 0x95L) != 0L) {
                        if (hasPhoto != 0) {
                            dirtyFlags |= 8192L;
                        } else {
                            dirtyFlags |= 4096L;
                        }
                    }
                    // The title uses 0x85, which leaves out field 7: a user with a photo gets the
                    // change title, otherwise the add title.
                    if ((dirtyFlags & 0x85L) != 0L) {
                        final Resources resources = this.titleText.getResources();
                        if (hasPhoto != 0) {
                            buttonTitle = resources.getString(R.string.change_picture_button_title);
                        } else {
                            buttonTitle = resources.getString(R.string.add_picture_button_title);
                        }
                    }
                }
            }
        }
        Uri defaultPictureUri = null;
        if ((dirtyFlags & 0x400L) != 0L) {
            // Resolved only when the account has no picture URI. For example, after setEnvironment
            // on such an account, 0x8 matches 0x9d, hasPictureUrl stays false, 0x400 is set and
            // imageUrl becomes this large default.
            defaultPictureUri = ImageSize.large.resolve(environment);
        }
        boolean isVisible = false;
        if ((dirtyFlags & 0x95L) != 0L) {
            // The image view is shown when either the user's photo URL or the account's picture
            // URI exists.
            isVisible = hasPhoto != 0;
            if (!isVisible) {
                isVisible = hasPictureUrl;
            }
        }
        Uri imageUrl = null;
        if ((dirtyFlags & 0x9dL) != 0L) {
            // The account's picture URI is preferred; otherwise the environment default resolved
            // above is used.
            imageUrl = (hasPictureUrl ? pictureUri : defaultPictureUri);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, buttonTitle);
        }
        // 0x80 comes only from invalidateAll(), so this fixed message is set once per full rebind.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.statusView.setMessage(getRoot().getResources().getString(R.string.general_done));
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            this.statusView.setLoading(isLoading);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.statusView.setSuccess(isSuccess);
        }
        if ((dirtyFlags & 0x95L) != 0L) {
            AppUtils.setVisibleOrGone(this.arrowView, isVisible);
        }
        if ((dirtyFlags & 0x9dL) != 0L) {
            // The chosen image URI, the user's photo URL and the account-circle drawable all go to
            // AppUtils.loadImageInto, which decides how they are used.
            AppUtils.loadImageInto(
                    this.arrowView,
                    imageUrl,
                    photoUrl,
                    androidx.core.content.ContextCompat.getDrawable(
                            this.arrowView.getContext(), R.drawable.icv_account_circle)
            );
        }
        executeBindingsOn(this.statusView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.statusView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops earlier bits; 0x80 is in every mask executeBindings tests apart
            // from 0x400, which is derived from it.
            this.dirtyFlags = 128L;
        }
        this.statusView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the account registered in setAccount, slot 2 the user-state LiveData
        // registered in executeBindings, slot 1 the status include.
        switch (localFieldId) {
            case 1: {
                return this.onChangeStatusView((LoadingStatusBinding) object, fieldId);
            }
            case 2: {
                return this.onChangeAccountUserState((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 0: {
                return this.onChangeAccount((AccountViewModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeStatusView(final LoadingStatusBinding statusView, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountUserState(final androidx.lifecycle.LiveData userState, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccount(final AccountViewModel account, final int n) {
        // Id 0 marks the account as replaced; 7, 63 and 67 feed photo visibility and image,
        // loading and success respectively; other ids return false.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == 7) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (n == 63) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (n == 67) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // 1 maps to the account and 16 to the environment, matching the ids the setters pass to
        // notifyPropertyChanged; unknown ids return false.
        if (1 == n) {
            this.setAccount((AccountViewModel) o);
        } else if (16 == n) {
            this.setEnvironment((CloudEnvironment) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setAccount(final AccountViewModel account) {
        // Slot 0 is pointed at the new account before the field is stored, so its later property
        // changes arrive in onChangeAccount.
        this.updateRegistration(0, account);
        this.account = account;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setEnvironment(final CloudEnvironment environment) {
        // The environment is not observed; only this setter marks bit 0x8, which selects the
        // default picture again.
        this.environment = environment;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    static {
        // Eight bound views: index 0 includes layout_loading_button as view 3, and views 4 to 7
        // are found by the ids below.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        ProfileHeaderBinding.includedLayouts.setIncludes(
                0,
                new String[]{"layout_loading_button"},
                new int[]{3},
                new int[]{R.layout.layout_loading_button}
        );
        viewsWithIds = new SparseIntArray();
        ProfileHeaderBinding.viewsWithIds.put(R.id.header, 4);
        ProfileHeaderBinding.viewsWithIds.put(R.id.infoText, 5);
        ProfileHeaderBinding.viewsWithIds.put(R.id.imageContainer, 6);
        ProfileHeaderBinding.viewsWithIds.put(R.id.addPictureImage, 7);
    }
}
