/*
 * Abstract binding for a profile form of two included text input rows, with account, name and
 * enabled variables whose setters subclasses implement.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.jalrezo.masterapp.account.AccountViewModel;

public abstract class ProfileBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Constant 0, used only in the slot count below.
     */
    public static final int ZERO = 0;

    public final TextInputBinding firstItem;

    public final TextInputBinding secondItem;

    public AccountViewModel account;

    public String name;

    public Boolean enabled;

    public ProfileBinding(DataBindingComponent bindingComponent,
                          View root,
                          TextInputBinding firstItem,
                          TextInputBinding secondItem) {
        // ZERO + 3 gives three local observable slots for subclasses to register.
        super(bindingComponent, root, ZERO  + 3);

        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setAccount(AccountViewModel account);

    public abstract void setName(String name);

}
