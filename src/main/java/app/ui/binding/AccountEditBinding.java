/*
 * Abstract binding for an account form. It holds the form's text views and three nested bindings
 * passed in by a subclass constructor, plus the AccountViewModel that subclasses set through
 * setListener. The super call reserves four observable slots for subclasses to register into.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.jalrezo.masterapp.account.AccountViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AccountEditBinding extends ViewDataBinding {
    /**
     * ClickHandler kind 0 reads this and forwards mSubmitButton's text to setPassword, but only
     * when this is non-null.
     */
    public AccountViewModel mAccountListener;
    public final LoadingStatusBinding mEmailField;
    public final TextView mNameView;
    public final TextView mPhoneView;
    public final LayoutLoadingIndicatorBinding mAddressField;
    public final TextView mCityView;
    public final TextInputBinding mSubmitButton;

    public AccountEditBinding(DataBindingComponent bindingComponent, View root
         , LoadingStatusBinding emailField
         , TextView nameView
         , TextView phoneView
         , LayoutLoadingIndicatorBinding addressField
         , TextView cityView
         , TextInputBinding submitButton
         ) {
        super(bindingComponent, root, 4);
        this.mEmailField = emailField;
        this.mNameView = nameView;
        this.mPhoneView = phoneView;
        this.mAddressField = addressField;
        this.mCityView = cityView;
        this.mSubmitButton = submitButton;
    }

    public abstract void setListener(AccountViewModel AccountListener);
}
