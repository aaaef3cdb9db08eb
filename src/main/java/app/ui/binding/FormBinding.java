/*
 * Abstract binding for a form of five nested FormRowBinding rows inside a RelativeLayout. It has
 * two variables that subclasses set through the abstract setters: a SortOptionState view model and
 * a Boolean switch state. The super call reserves six observable slots for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.brewing.SortOptionState;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FormBinding extends ViewDataBinding {
    public static final int NO_FLAG = 0;
    public SortOptionState mViewModel;
    /**
     * Boxed, so it stays null until setSwitchState is called.
     */
    public Boolean mSwitchState;
    public final FormRowBinding mFirstRow;
    public final FormRowBinding mSecondRow;
    public final RelativeLayout mContainer;
    public final FormRowBinding mThirdRow;
    public final FormRowBinding mFourthRow;
    public final FormRowBinding mFifthRow;

    public FormBinding(DataBindingComponent bindingComponent, View root
         , FormRowBinding firstRow
         , FormRowBinding secondRow
         , RelativeLayout container
         , FormRowBinding thirdRow
         , FormRowBinding fourthRow
         , FormRowBinding fifthRow
         ) {
        super(bindingComponent, root, 6);
        this.mFirstRow = firstRow;
        this.mSecondRow = secondRow;
        this.mContainer = container;
        this.mThirdRow = thirdRow;
        this.mFourthRow = fourthRow;
        this.mFifthRow = fifthRow;
    }

    public abstract void setSwitchState(Boolean SwitchState);

    public abstract void setViewModel(SortOptionState ViewModel);
}
