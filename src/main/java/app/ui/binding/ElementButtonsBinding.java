/*
 * Binds a layout of ten CustomFormElementButton views and gives each one a
 * TriggerWarningClickListener built with a number from 1 to 10. Those numbers match the cases of
 * _internalCallbackOnClick, and each case posts a fixed event code through BusEvents.post, but
 * only while a buttonModel has been set through setVariable. Listeners are attached in
 * executeBindings. That method is driven by the dirtyFlags bitmask, which the constructor,
 * invalidateAll and the model callbacks raise and which executeBindings clears under the object
 * lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.jalrezo.masterapp.customviews.customsection.CustomFormElementButton;

import app.events.BusEvents;
import androidx.databinding.ViewDataBinding;
import listeners.TriggerWarningClickListener;
import listeners.TriggerWarningCallback;

public final class ElementButtonsBinding extends ButtonGroupBinding implements TriggerWarningCallback {
    /**
     * Starts with every bit set (-1), so the first executeBindings pass matches bit 0x2 and
     * attaches all ten listeners. Bit 0x1 marks a model change and bit 0x2 a full invalidation.
     */
    public long dirtyFlags = -1L;
    public final CustomFormElementButton firstButton;
    public final CustomFormElementButton tenthButton;
    public final CustomFormElementButton secondButton;
    public final CustomFormElementButton thirdButton;
    public final CustomFormElementButton fourthButton;
    public final CustomFormElementButton fifthButton;
    public final CustomFormElementButton sixthButton;
    public final CustomFormElementButton seventhButton;
    public final CustomFormElementButton eighthButton;
    public final CustomFormElementButton ninthButton;
    public final TriggerWarningClickListener ninthListener;
    public final TriggerWarningClickListener tenthListener;
    public final TriggerWarningClickListener seventhListener;
    public final TriggerWarningClickListener eighthListener;
    public final TriggerWarningClickListener fifthListener;
    public final TriggerWarningClickListener sixthListener;
    public final TriggerWarningClickListener fourthListener;
    public final TriggerWarningClickListener secondListener;
    public final TriggerWarningClickListener thirdListener;
    public final TriggerWarningClickListener firstListener;

    /**
     * Maps the inflated root into an 11-slot array. Slot 0 holds the RelativeLayout root and slots
     * 1 to 10 hold the buttons, in the order the private constructor reads them.
     */
    public ElementButtonsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, null));
    }

    private ElementButtonsBinding(View root, Object[] bindingComponents) {
        // Passes 1 as the local field count, giving one observable slot (id 0) in which
        // setVariable registers the model.
        super(1, root, null);
        ((RelativeLayout) bindingComponents[0]).setTag(null);
        this.firstButton = (CustomFormElementButton) bindingComponents[1];
        this.firstButton.setTag(null);
        this.tenthButton = (CustomFormElementButton) bindingComponents[10];
        this.tenthButton.setTag(null);
        this.secondButton = (CustomFormElementButton) bindingComponents[2];
        this.secondButton.setTag(null);
        this.thirdButton = (CustomFormElementButton) bindingComponents[3];
        this.thirdButton.setTag(null);
        this.fourthButton = (CustomFormElementButton) bindingComponents[4];
        this.fourthButton.setTag(null);
        this.fifthButton = (CustomFormElementButton) bindingComponents[5];
        this.fifthButton.setTag(null);
        this.sixthButton = (CustomFormElementButton) bindingComponents[6];
        this.sixthButton.setTag(null);
        this.seventhButton = (CustomFormElementButton) bindingComponents[7];
        this.seventhButton.setTag(null);
        this.eighthButton = (CustomFormElementButton) bindingComponents[8];
        this.eighthButton.setTag(null);
        this.ninthButton = (CustomFormElementButton) bindingComponents[9];
        this.ninthButton.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Each listener gets this binding as its TriggerWarningCallback and the case number in
        // _internalCallbackOnClick for its button. For example, tenthButton from slot 10 pairs
        // with number 10.
        this.ninthListener = new TriggerWarningClickListener(this, 9);
        this.tenthListener = new TriggerWarningClickListener(this, 10);
        this.seventhListener = new TriggerWarningClickListener(this, 7);
        this.eighthListener = new TriggerWarningClickListener(this, 8);
        this.fifthListener = new TriggerWarningClickListener(this, 5);
        this.sixthListener = new TriggerWarningClickListener(this, 6);
        this.fourthListener = new TriggerWarningClickListener(this, 4);
        this.secondListener = new TriggerWarningClickListener(this, 2);
        this.thirdListener = new TriggerWarningClickListener(this, 3);
        this.firstListener = new TriggerWarningClickListener(this, 1);
        // Schedules the first executeBindings pass, which attaches the listeners because
        // dirtyFlags is still -1.
        requestRebind();
    }

    // Each button id posts its own event code while a model is bound.
    @Override
    public final void _internalCallbackOnClick(int flag) {
        // Example: flag 3 with a model set posts 1441793, while the same flag with buttonModel
        // null posts nothing. Values outside 1 to 10 fall to the default case and do nothing.
        switch (flag) {
            case 1:
                if (buttonModel != null) {
                    BusEvents.post(1052672);
                }
                break;
            case 2:
                if (buttonModel != null) {
                    BusEvents.post(1056768);
                }
                break;
            case 3:
                if (buttonModel != null) {
                    BusEvents.post(1441793);
                }
                break;
            case 4:
                if (buttonModel != null) {
                    BusEvents.post(1441794);
                }
                break;
            case 5:
                if (buttonModel != null) {
                    BusEvents.post(1507328);
                }
                break;
            case 6:
                if (buttonModel != null) {
                    BusEvents.post(1114113);
                }
                break;
            case 7:
                if (buttonModel != null) {
                    BusEvents.post(1114114);
                }
                break;
            case 8:
                if (buttonModel != null) {
                    BusEvents.post(1114116);
                }
                break;
            case 9:
                if (buttonModel != null) {
                    BusEvents.post(1572864);
                }
                break;
            case 10:
                if (buttonModel != null) {
                    BusEvents.post(1638400);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change flagged while views are being
        // updated stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are attached only when bit 0x2 is set, which happens at construction (-1) and
        // after invalidateAll. Bit 0x1 from a model change does not match this mask.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(this.firstListener);
            this.tenthButton.setOnClickListener(this.tenthListener);
            this.secondButton.setOnClickListener(this.secondListener);
            this.thirdButton.setOnClickListener(this.thirdListener);
            this.fourthButton.setOnClickListener(this.fourthListener);
            this.fifthButton.setOnClickListener(this.fifthListener);
            this.sixthButton.setOnClickListener(this.sixthListener);
            this.seventhButton.setOnClickListener(this.seventhListener);
            this.eighthButton.setOnClickListener(this.eighthListener);
            this.ninthButton.setOnClickListener(this.ninthListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 rather than OR-ing it in, so the next pass reattaches
            // every listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeButtonModel((BusEvents) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeButtonModel(BusEvents ButtonModel, int fieldId) {
        // fieldId 0 signals a change to the whole object. Changes to single properties of the
        // model are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (137 == variableId) {
            BusEvents ButtonModel = (BusEvents) variable;
            // Registers the new model in local slot 0 before storing it, so its later change
            // callbacks reach onFieldChange. Passing null drops the observation and makes clicks
            // post nothing.
            updateRegistration(0, ButtonModel);
            this.buttonModel = ButtonModel;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Notifies observers that property 137 changed, then that the binding as a whole
            // changed.
            notifyPropertyChanged(137);
            notifyChange();
            variableSet = true;
        }
        return variableSet;
    }
}
