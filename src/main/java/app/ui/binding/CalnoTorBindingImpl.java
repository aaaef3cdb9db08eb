/*
 * Binds a FlagState to a panel of five switches and a text view, and turns clicks on the root into
 * events. setVariable registers the FlagState as observable slot 0. Each executeBindings pass
 * reads its ObservableBoolean notifier, registers that as slot 1 and copies its value into the
 * text view's enabled state. A change reported for either slot sets a dirty bit so the next pass
 * repeats this. Clicks on the root go through mCallback1 to _internalCallbackOnClick, which posts
 * the item's flags on the default EventBus.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementSwitch;

import org.greenrobot.eventbus.EventBus;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import app.haptics.CalnoTorEvent;
import listeners.TriggerWarningCallback;
import listeners.TriggerWarningClickListener;
import app.state.FlagState;

public final class CalnoTorBindingImpl extends SwitchGroupBinding implements TriggerWarningCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty bits: 0x1 triggerItem, 0x2 triggerItem.notifier, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView mRoot;
    /**
     * Built once in the constructor with this binding as callback and source id 1, and attached to
     * the root only on a full rebind.
     */
    public final TriggerWarningClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.fragment_trigger_warning_DEVICE_WARNING_AMB_LIGHT, 2);
        sViewsWithIds.put(R.id.fragment_trigger_warning_DEVICE_WARNING_PRISM_DIRTY, 3);
        sViewsWithIds.put(R.id.fragment_trigger_warning_DEVICE_WARNING_LOW_SMPL, 4);
        sViewsWithIds.put(R.id.fragment_trigger_warning_DEVICE_WARNING_ALG_BAD_FIT, 5);
        sViewsWithIds.put(R.id.fragment_trigger_warning_DEVICE_WARNING_ALG_NO_CONV, 6);
    }

    public CalnoTorBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private CalnoTorBindingImpl(View root, Object[] bindings) {
        // The switches are not passed in map-index order. First is the ALG_BAD_FIT view (5),
        // second ALG_NO_CONV (6), third AMB_LIGHT (2), fourth LOW_SMPL (4) and fifth PRISM_DIRTY
        // (3).
        super(null, root
            , (CustomFormElementSwitch) bindings[5]
            , (CustomFormElementSwitch) bindings[6]
            , (CustomFormElementSwitch) bindings[2]
            , (CustomFormElementSwitch) bindings[4]
            , (CustomFormElementSwitch) bindings[3]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mRoot = (TextView) bindings[1];
        getRoot().setTag(null);
        setRootTag(root);
        // Built before invalidateAll, whose full-rebind bit 0x4 is what makes executeBindings
        // attach it to the root.
        mCallback1 = new TriggerWarningClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The source id is not consulted. With no FlagState bound the click does nothing;
        // otherwise one CalnoTorEvent carrying getFlags() is posted.
        FlagState triggerItem = mTriggerItem;
        if (triggerItem != null) {
            EventBus.getDefault().post(new CalnoTorEvent(triggerItem.getFlags()));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlagState triggerItem = mTriggerItem;
        boolean triggerItemNotifierB = false;

        // Any of the three bits re-reads the notifier: a new FlagState (0x1), a notifier change
        // (0x2) or a full rebind (0x4). A null item or null notifier leaves the text view
        // disabled.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableBoolean triggerItemNotifier = null;
                if (triggerItem != null) {
                    triggerItemNotifier = triggerItem.getNotifier();
                }
                // Re-registering slot 1 on every pass moves the listener to the current item's
                // notifier, and passing null drops the earlier registration.
                updateRegistration(1, triggerItemNotifier);
                if (triggerItemNotifier != null) {
                    triggerItemNotifierB = triggerItemNotifier.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mRoot.setEnabled(triggerItemNotifierB);
        }
        // Only a full rebind attaches the listener, because mCallback1 never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            getRoot().setOnClickListener(mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the FlagState from setVariable and slot 1 is its notifier from
        // executeBindings. In both, only fieldId 0 sets a dirty bit; other ids return false and
        // trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTriggerItem((FlagState) object, fieldId);
            case 1 :
                return onChangeTriggerItemNotifier((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTriggerItem(FlagState TriggerItem, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeTriggerItemNotifier(ObservableBoolean triggerItemNotifier, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        if (137 == variableId) {
            FlagState TriggerItem = (FlagState) variable;
            // The new item is registered in slot 0 before it is stored, so later changes to it
            // reach onChangeTriggerItem.
            updateRegistration(0, TriggerItem);
            this.mTriggerItem = TriggerItem;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(137);
            requestRebind();
            variableSet = true;
        }
            return variableSet;
    }
}
