/*
 * Abstract binding for a group of five CustomFormElementSwitch views and a FlagState variable. The
 * constructor stores the switches in the order given. Subclasses decide which mapped view fills
 * each position, read mTriggerItem and supply setVariable.
 */
package app.ui.binding;

import android.view.View;

import com.jalrezo.masterapp.customviews.customsection.CustomFormElementSwitch;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.state.FlagState;

public abstract class SwitchGroupBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setVariable after it registers the value for change tracking, and null
     * until then.
     */
    public FlagState mTriggerItem;
    public final CustomFormElementSwitch mFirstSwitch;
    public final CustomFormElementSwitch mSecondSwitch;
    public final CustomFormElementSwitch mThirdSwitch;
    public final CustomFormElementSwitch mFourthSwitch;
    public final CustomFormElementSwitch mFifthSwitch;

    public SwitchGroupBinding(DataBindingComponent bindingComponent, View root
         , CustomFormElementSwitch firstSwitch
         , CustomFormElementSwitch secondSwitch
         , CustomFormElementSwitch thirdSwitch
         , CustomFormElementSwitch fourthSwitch
         , CustomFormElementSwitch fifthSwitch
         ) {
        // Two observable slots: 0 for the FlagState itself and 1 for its notifier, as
        // CalnoTorBindingImpl registers them.
        super(bindingComponent, root, 2);
        this.mFirstSwitch = firstSwitch;
        this.mSecondSwitch = secondSwitch;
        this.mThirdSwitch = thirdSwitch;
        this.mFourthSwitch = fourthSwitch;
        this.mFifthSwitch = fifthSwitch;
    }
}
