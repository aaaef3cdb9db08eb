/*
 * Binds the settings screen to four inputs: an account model, a subscription model, a cloud
 * environment and a settings model. It also drives eight included row bindings. Setters and
 * observer callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings then
 * reads the flags, recomputes only the values whose bit masks match, pushes them into views and
 * rows, and flushes the rows. invalidateAll sets one bit that every mask contains, so it forces a
 * full refresh. The constructor maps all 26 view slots and then calls invalidateAll to perform the
 * first bind.
 */
package app.ui.binding;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.brewing.ImageSize;
import androidx.core.content.ContextCompat;
import app.devices2.DeviceViewModel;
import app.subscription.SubscriptionViewModel;
import androidx.databinding.ViewDataBinding;
import app.support3.SettingsViewModel;
import app.ui.widgets.AppUtils;
import com.google.firebase.auth.FirebaseUser;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.account.AccountViewModel;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementIconText;
import com.jalrezo.masterapp.data.network.CloudEnvironment;
import com.jalrezo.masterapp.enums.AppTheme;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class SettingsFragmentBinding extends FragmentSettingsBinding {
    /**
     * Says which slots of the 26-entry binding array are included layouts. The static block below
     * fills it in, and static initialisation order guarantees this happens before any constructor
     * calls mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    /**
     * Gives array slots 16 to 25 to views that need to be found by id but carry no binding
     * expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Separator whose visibility follows the upgrade footer row.
     */
    public final View dividerBottom;
    /**
     * Separator whose visibility follows the loading state, together with the first included row.
     */
    public final View dividerTop;
    // Each bit marks a bound value that has to be refreshed on the next executeBindings().
    public long mDirtyFlags;

    /**
     * Recomputes and applies bound values, but only for the groups whose dirty bits are set. Each
     * group tests a mask built from the bits of its inputs.
     */
    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A change reported while this pass runs
        // then sets a fresh bit and causes another pass, instead of being wiped.
        long _flags;
        synchronized (this) {
            _flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AccountViewModel vm3 = this.account;
        SubscriptionViewModel vm = this.imageSource;
        CloudEnvironment cloudEnvironment = this.cloudEnvironment;
        SettingsViewModel vm0 = this.viewModel;
        // This mask covers bit 2 (account set), bit 7 (user LiveData changed), bit 17 (cloud
        // environment set) and bit 19 (full invalidate).
        long accountFlags = _flags & 0xa0084L;
        boolean hasUser;
        Uri photoUrl;
        String _loginText;
        boolean _loginTextEmpty;
        if (accountFlags != 0L) {
            LiveData userState = vm3 != null ? vm3.getUserState() : null;
            // The observer in local slot 7 is re-pointed at whichever LiveData the current account
            // model returns. Replacing the account model therefore moves observation to its
            // LiveData.
            updateLiveDataRegistration(7, userState);
            FirebaseUser userAccount = userState != null ? (FirebaseUser) userState.getValue() : null;
            hasUser = userAccount != null;
            if (accountFlags != 0L) {
                if (hasUser) {
                    // Bits 23 and 22 are markers that live only in this pass and never reach
                    // mDirtyFlags. Bit 23 is read below to decide whether the small photo URI is
                    // resolved.
                    _flags |= 0x800000L;
                } else {
                    _flags |= 0x400000L;
                }
            }
            photoUrl = userAccount != null ? userAccount.getPhotoUrl() : null;
            // This mask leaves out the cloud-environment bit. With only 0x20000 set, the photo is
            // reloaded but the display name is neither recomputed nor applied.
            long accountNameFlags = _flags & 0x80084L;
            if (accountNameFlags != 0L) {
                _loginText = userAccount != null ? userAccount.getDisplayName() : null;
                _loginTextEmpty = TextUtils.isEmpty(_loginText);
                if (accountNameFlags != 0L) {
                    // An empty or null display name sets marker bit 21, and a non-empty name sets
                    // bit 20.
                    _flags |= _loginTextEmpty ? 0x200000L : 0x100000L;
                }
            } else {
                _loginText = null;
                _loginTextEmpty = false;
            }
        } else {
            _loginText = null;
            photoUrl = null;
            hasUser = false;
            _loginTextEmpty = false;
        }
        // This mask covers bit 1 (sync LiveData changed), bit 11 (subscription model set) and bit
        // 19.
        long syncFlags = _flags & 0x80802L;
        boolean showUpgrade;
        if (syncFlags != 0L) {
            LiveData syncState = vm != null ? vm.getSyncState() : null;
            updateLiveDataRegistration(1, syncState);
            // safeUnbox turns a null LiveData or a null value into false. An unknown sync state
            // therefore makes showUpgrade true.
            showUpgrade = !safeUnbox(syncState != null ? (Boolean) syncState.getValue() : null);
        } else {
            showUpgrade = false;
        }
        boolean isRefreshing;
        String query;
        String _fieldFName;
        boolean isLoading;
        // Settings-model values are read only when one of bits 3, 5, 13, 15, 18 or 19 is set. Each
        // value then checks its own narrower mask.
        if ((_flags & 0xca028L) != 0L) {
            if ((_flags & 0x88008L) != 0L) {
                ObservableBoolean refreshingField = vm0 != null ? vm0.isRefreshing() : null;
                updateRegistration(3, refreshingField);
                isRefreshing = refreshingField != null ? refreshingField.get() : false;
            } else {
                isRefreshing = false;
            }
            if ((_flags & 0x88020L) != 0L) {
                ObservableBoolean loadingField = vm0 != null ? vm0.isLoading() : null;
                updateRegistration(5, loadingField);
                isLoading = loadingField != null ? loadingField.get() : false;
            } else {
                isLoading = false;
            }
            // Bit 18 is set when the settings model reports a change to property 3. Only the theme
            // title reacts to it, alongside bit 15 (model replaced) and bit 19.
            if ((_flags & 0xc8000L) != 0L) {
                AppTheme theme = vm0 != null ? vm0.getTheme() : null;
                // The theme title needs a Context, which is taken from the root view, so it stays
                // valid for the lifetime of this binding.
                _fieldFName = theme != null ? theme.title(getRoot().getContext()) : null;
            } else {
                _fieldFName = null;
            }
            if ((_flags & 0x8a000L) != 0L) {
                ObservableField queryField = vm0 != null ? vm0.getQuery() : null;
                updateRegistration(13, queryField);
                query = queryField != null ? (String) queryField.get() : null;
            } else {
                query = null;
            }
        } else {
            query = null;
            _fieldFName = null;
            isLoading = false;
            isRefreshing = false;
        }
        // Same mask as the display-name step. Text is produced only in passes where the name was
        // actually recomputed.
        long titleFlags = _flags & 0x80084L;
        if (titleFlags != 0L) {
            // Without a user name the account row falls back to the generic cloud account title.
            if (_loginTextEmpty) {
                // Example: a signed-in user with no display name gives _loginTextEmpty true, so
                // the row shows the account title string.
                _loginText = this.infoText.getResources().getString(R.string.meister_cloud_account_title);
            }
        } else {
            // Nulling the text here has no visible effect, because setText below runs only under
            // the same mask.
            _loginText = null;
        }
        // Resolving a small-image URI for the cloud environment happens only when marker bit 23
        // shows that a user is present.
        Uri smallPhoto = (0x800000L & _flags) != 0L ? ImageSize.small.resolve(cloudEnvironment) : null;
        long imageFlags = _flags & 0xa0084L;
        // Example: a sign-out while the environment is set sets bit 7, so imageFlags is nonzero
        // and hasUser is false. The URI is then null, while the photo URL is also null.
        Uri _cloudEnvironment = imageFlags != 0L && hasUser ? smallPhoto : null;
        if (imageFlags != 0L) {
            ImageView accountImage = this.addPictureImage;
            // Hands the loader the resolved URI, the user's photo URL and an account-circle
            // drawable taken from the image's own context.
            AppUtils.loadImageInto(accountImage, _cloudEnvironment, photoUrl,
                    ContextCompat.getDrawable(accountImage.getContext(), R.drawable.icv_account_circle));
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.infoText, _loginText);
        }
        // Fixed labels are written only on a full invalidate (bit 19). They are never touched
        // again by ordinary property changes.
        if ((0x80000L & _flags) != 0L) {
            this.emailField.setUnitLabel(getRoot().getResources().getString(R.string.calculations));
            this.phoneField.setUnitLabel(getRoot().getResources().getString(R.string.settings_display_units));
            this.dateField.setTitleText(getRoot().getResources().getString(R.string.higher_resolution));
            this.firstDetailRow.setUnitLabel(getRoot().getResources().getString(R.string.manage_my_devices));
            this.secondDetailRow.setUnitLabel(getRoot().getResources().getString(R.string.measurement_mode));
            this.thirdDetailRow.setUnitLabel(getRoot().getResources().getString(R.string.settings_measurement_unit));
            this.fourthDetailRow.setUnitLabel(getRoot().getResources().getString(R.string.theme));
            ResultBindingBase themeElement = this.fourthDetailRow;
            // One Boolean drives both the value visibility and the badge of the theme row.
            Boolean showTheme = Boolean.TRUE;
            themeElement.setValueVisible(showTheme);
            this.fourthDetailRow.setShowBadge(showTheme);
            this.footerRow.setText(getRoot().getResources().getString(R.string.settings_screen_upgrade_app));
        }
        if ((_flags & 0x88008L) != 0L) {
            this.emailField.setBadgeVisible(isRefreshing);
        }
        if ((_flags & 0x88020L) != 0L) {
            // The loading flag shows or removes the first row and the top divider together, so
            // they cannot get out of step.
            AppUtils.setVisibleOrGone(this.emailField.getRoot(), isLoading);
            AppUtils.setVisibleOrGone(this.dividerTop, isLoading);
        }
        if (syncFlags != 0L) {
            // While the upgrade prompt is shown, the switch is disabled. The footer and bottom
            // divider use the same flag, so they appear exactly when the switch is locked.
            this.dateField.switchView.setEnabled(!showUpgrade);
            AppUtils.setVisibleOrGone(this.dividerBottom, showUpgrade);
            AppUtils.setVisibleOrGone(this.footerRow.getRoot(), showUpgrade);
        }
        if ((_flags & 0x8a000L) != 0L) {
            this.secondDetailRow.setValueText(query);
        }
        if ((_flags & 0xc8000L) != 0L) {
            this.fourthDetailRow.setValueText(_fieldFName);
        }
        // Included rows are flushed after this pass has pushed new values into them, so they
        // render those values in the same frame.
        executeBindingsOn(this.footerRow);
        executeBindingsOn(this.secondDetailRow);
        executeBindingsOn(this.thirdDetailRow);
        executeBindingsOn(this.phoneField);
        executeBindingsOn(this.emailField);
        executeBindingsOn(this.dateField);
        executeBindingsOn(this.fourthDetailRow);
        executeBindingsOn(this.firstDetailRow);
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any included row does. The
     * first true result ends the checks.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        if (this.footerRow.hasPendingBindings())
            return true;
        if (this.secondDetailRow.hasPendingBindings())
            return true;
        if (this.thirdDetailRow.hasPendingBindings())
            return true;
        if (this.phoneField.hasPendingBindings())
            return true;
        if (this.emailField.hasPendingBindings())
            return true;
        if (this.dateField.hasPendingBindings())
            return true;
        if (this.fourthDetailRow.hasPendingBindings())
            return true;
        if (this.firstDetailRow.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80000 is bit 19, which every mask in executeBindings contains, so the next pass
            // recomputes everything. It also replaces the -1 set by the constructor.
            this.mDirtyFlags = 524288L;
        }
        this.footerRow.invalidateAll();
        this.secondDetailRow.invalidateAll();
        this.thirdDetailRow.invalidateAll();
        this.phoneField.invalidateAll();
        this.emailField.invalidateAll();
        this.dateField.invalidateAll();
        this.fourthDetailRow.invalidateAll();
        this.firstDetailRow.invalidateAll();
        // The included rows are invalidated first, so the scheduled pass finds all of them dirty
        // as well.
        requestRebind();
    }

    /**
     * Turns a change report from an observed object into a dirty bit and returns whether it was
     * handled. The first argument is the local slot and the third is the changed property id.
     */
    @Override
    public final boolean onFieldChange(int _flags, Object _arg, int _flags0) {
        // Slot N sets bit N. Example: slot 5 (loading ObservableBoolean) with property 0 sets
        // 0x20, which matches the loading mask 0x88020.
        switch (_flags) {
            case 0:
                synchronized (this) {
                    // Only property id 0 (the whole object changed) counts for these slots. Any
                    // other property id is reported as not handled.
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            case 2:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            case 3:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            case 4:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            case 5:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            case 6:
                synchronized (this) {
                    if (_flags0 != 0)
                        return false;
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 7:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            case 8:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            case 9:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            case 10:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
            case 11:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
            case 12:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x1000L;
                }
                return true;
            case 13:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x2000L;
                }
                return true;
            case 14:
                synchronized (this) {
                    if (_flags0 != 0) {
                        return false;
                    }
                    this.mDirtyFlags |= 0x4000L;
                }
                return true;
            case 15:
                synchronized (this) {
                    // The settings model in slot 15 accepts two property ids. Id 0 marks the whole
                    // model (bit 15), and id 3 marks only the theme title (bit 18).
                    if (_flags0 == 0) {
                        this.mDirtyFlags |= 0x8000L;
                    } else if (_flags0 == 3) {
                        this.mDirtyFlags |= 0x40000L;
                    } else {
                        return false;
                    }
                }
                return true;
        }
        // Slots without a case are ignored and reported as unhandled.
        return false;
    }

    /**
     * The owner is passed down to every included row as well, because LiveData-backed expressions
     * in this binding and in the rows only observe while an owner is set.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner _component) {
        super.setLifecycleOwner(_component);
        this.footerRow.setLifecycleOwner(_component);
        this.secondDetailRow.setLifecycleOwner(_component);
        this.thirdDetailRow.setLifecycleOwner(_component);
        this.phoneField.setLifecycleOwner(_component);
        this.emailField.setLifecycleOwner(_component);
        this.dateField.setLifecycleOwner(_component);
        this.fourthDetailRow.setLifecycleOwner(_component);
        this.firstDetailRow.setLifecycleOwner(_component);
    }

    /**
     * Routes a variable id to its setter and returns true when the id is one this layout declares.
     * Any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int _arg, Object var0) {
        boolean _recordedJumpA = true;
        if (1 == _arg) {
            setAccount((AccountViewModel) var0);
        } else if (11 == _arg) {
            DeviceViewModel vm = (DeviceViewModel) var0;
        } else if (114 == _arg) {
            setImageSource((SubscriptionViewModel) var0);
        } else if (16 == _arg) {
            setCloudEnvironment((CloudEnvironment) var0);
        } else if (137 == _arg) {
            SettingsViewModel vm0 = (SettingsViewModel) var0;
            // The settings model is registered in slot 15 before it is stored. Its later property
            // changes then arrive through onFieldChange case 15.
            updateRegistration(15, vm0);
            this.viewModel = vm0;
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            // The property change is announced before the rebind is requested, for observers of
            // this binding itself.
            notifyPropertyChanged(137);
            requestRebind();
        } else {
            _recordedJumpA = false;
        }
        return _recordedJumpA;
    }

    /**
     * Registers the account model in slot 2 and sets bit 2. The model's LiveData is registered
     * separately, in slot 7, during the next pass.
     */
    @Override
    public final void setAccount(AccountViewModel _recordedJumpA) {
        updateRegistration(2, _recordedJumpA);
        this.account = _recordedJumpA;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setImageSource(SubscriptionViewModel _recordedJumpA) {
        // Registers the subscription model in slot 11 and sets bit 11. Its sync LiveData is
        // registered in slot 1 during the next pass.
        updateRegistration(11, _recordedJumpA);
        this.imageSource = _recordedJumpA;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(114);
        requestRebind();
    }

    @Override
    public final void setCloudEnvironment(CloudEnvironment _recordedJumpA) {
        // The environment is not registered as an observable. Only a new call to this setter
        // refreshes the photo through bit 17.
        this.cloudEnvironment = _recordedJumpA;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    static {
        // Each call names a parent slot (1, 5 or 7), the layouts included inside it, the array
        // slots those bindings take (8 to 15) and their layout ids.
        sIncludes.setIncludes(1, new String[]{"layout_form_text_pro_badge"}, new int[]{8}, new int[]{R.layout.layout_form_text_pro_badge});
        sIncludes.setIncludes(5, new String[]{"layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_switch", "layout_form_standard_element"}, new int[]{9, 10, 11, 12, 13, 14}, new int[]{R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_switch, R.layout.layout_form_standard_element});
        sIncludes.setIncludes(7, new String[]{"layout_form_standard_element"}, new int[]{15}, new int[]{R.layout.layout_form_standard_element});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_settings_scroll_view, 16);
        sViewsWithIds.put(R.id.accountTitleButton, 17);
        sViewsWithIds.put(R.id.accountButton, 18);
        sViewsWithIds.put(R.id.measurementTitleButton, 19);
        sViewsWithIds.put(R.id.addNewDevice, 20);
        sViewsWithIds.put(R.id.emailSupportButton, 21);
        sViewsWithIds.put(R.id.faqsButton, 22);
        sViewsWithIds.put(R.id.privacyPolicyButton, 23);
        sViewsWithIds.put(R.id.shareButton, 24);
        sViewsWithIds.put(R.id.aboutButton, 25);
    }

    public SettingsFragmentBinding(View _switchRowbClass0) {
        // mapBindings walks the view tree once and fills a 26-slot array, using the include and id
        // tables above.
        this(_switchRowbClass0, mapBindings(null, _switchRowbClass0, 26, sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBinding(View _switchRowbClass0, Object[] bindings) {
        // Passes the mapped views to the superclass in the order its constructor declares. Each
        // cast must match the view type at that slot, or construction fails with a
        // ClassCastException.
        super(null, _switchRowbClass0, ((CustomFormElementIconText) bindings[25]), ((LinearLayout) bindings[18]), ((ImageView) bindings[2]), ((TextView) bindings[3]), ((CustomFormElementIconText) bindings[20]), ((ResultBindingBase) bindings[12]), ((ResultBindingBase) bindings[11]), ((CustomFormElementIconText) bindings[21]), ((CustomFormElementIconText) bindings[22]), ((SwitchRowBinding) bindings[13]), ((ResultBindingBase) bindings[15]), ((ResultBindingBase) bindings[9]), ((TextView) bindings[19]), ((ResultBindingBase) bindings[10]), ((CustomFormElementIconText) bindings[23]), ((CustomFormElementIconText) bindings[24]), ((ResultBindingBase) bindings[14]), ((SingleTextBinding) bindings[8]));
        // All flags are set first. The invalidateAll call at the end then replaces them with the
        // full-refresh bit.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that the layout placed on bound views, once their slot mapping
        // has been read.
        this.addPictureImage.setTag(null);
        this.infoText.setTag(null);
        // Links each included row to this binding as a child, which allows the row's changes and
        // the lifecycle owner to be handled through this parent.
        if (this.emailField != null) {
            setContainedBinding(this.emailField);
        }
        if (this.phoneField != null) {
            setContainedBinding(this.phoneField);
        }
        if (this.dateField != null) {
            setContainedBinding(this.dateField);
        }
        if (this.firstDetailRow != null) {
            setContainedBinding(this.firstDetailRow);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.dividerBottom = (View) bindings[4];
        this.dividerBottom.setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);
        this.dividerTop = (View) bindings[6];
        this.dividerTop.setTag(null);
        ((LinearLayout) bindings[7]).setTag(null);
        if (this.secondDetailRow != null) {
            setContainedBinding(this.secondDetailRow);
        }
        if (this.thirdDetailRow != null) {
            setContainedBinding(this.thirdDetailRow);
        }
        if (this.fourthDetailRow != null) {
            setContainedBinding(this.fourthDetailRow);
        }
        if (this.footerRow != null) {
            setContainedBinding(this.footerRow);
        }
        // Tags the root view so that the binding for this view can be looked up from it.
        setRootTag(_switchRowbClass0);
        // Schedules the first full bind of every value and included row.
        invalidateAll();
    }
}
