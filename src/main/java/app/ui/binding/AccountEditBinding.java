package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.jalrezo.masterapp.account.AccountViewModel;

import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * Views of an account edit form plus the view model that ClickHandler forwards their input to.
 */
public abstract class AccountEditBinding extends BindingBase {
    /**
     * Read by ClickHandler kind 0 at click time; when it is null the click does nothing.
     */
    public AccountViewModel mAccountListener;
    public final LoadingButtonState mEmailField;
    public final TextView mNameView;
    public final TextView mPhoneView;
    public final IndicatorState mAddressField;
    public final TextView mCityView;
    public final BaseFormBinding mSubmitButton;

    public AccountEditBinding(BindingComponent bindingComponent, View root
         , LoadingButtonState emailField
         , TextView nameView
         , TextView phoneView
         , IndicatorState addressField
         , TextView cityView
         , BaseFormBinding submitButton
         ) {
        // Reserves 4 local observable slots for the subclass's registrations.
        super(4, root, bindingComponent);
        this.mEmailField = emailField;
        this.mNameView = nameView;
        this.mPhoneView = phoneView;
        this.mAddressField = addressField;
        this.mCityView = cityView;
        this.mSubmitButton = submitButton;
    }

    public abstract void setListener(AccountViewModel AccountListener);
}
