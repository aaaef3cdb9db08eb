/*
 * Declares the abstract data-binding base for a button layout: it holds final references to six
 * included result bindings, two form buttons and their container, plus a mutable loadingState
 * variable. Any concrete subclass supplies the binding logic, since this class only stores the
 * views handed to its constructor.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import app.viewmodel2.TextFieldsState;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementButton;

@SuppressWarnings("ALL")
public abstract class AccountButtonsBinding extends androidx.databinding.ViewDataBinding {

    public final ResultBindingBase firstButton;
    public final ResultBindingBase secondButton;
    public final ResultBindingBase thirdButton;
    public final ResultBindingBase fourthButton;
    public final ResultBindingBase fifthButton;
    public final ResultBindingBase sixthButton;
    public final CustomFormElementButton primaryButton;
    public final LinearLayout buttonContainer;
    public final CustomFormElementButton secondaryButton;
    /**
     * Binding variable with no setter here, so assigning it directly marks nothing dirty and
     * requests no rebind.
     */
    public TextFieldsState loadingState;

    public AccountButtonsBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final ResultBindingBase firstButton,
            final ResultBindingBase secondButton,
            final ResultBindingBase thirdButton,
            final ResultBindingBase fourthButton,
            final ResultBindingBase fifthButton,
            final ResultBindingBase sixthButton,
            final CustomFormElementButton primaryButton,
            final LinearLayout buttonContainer,
            final CustomFormElementButton secondaryButton
    ) {
        // The third argument is the number of observable local field slots the base class reserves
        // for this binding, here 11.
        super(bindingComponent, root, 11);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.primaryButton = primaryButton;
        this.buttonContainer = buttonContainer;
        this.secondaryButton = secondaryButton;
    }
}
