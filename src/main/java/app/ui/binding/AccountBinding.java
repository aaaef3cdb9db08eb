/*
 * Abstract data binding for an account row: it keeps a title text view, icon and arrow image views
 * and an included loading status binding, and exposes account and environment as bindable
 * variables whose setters subclasses implement.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrezo.masterapp.account.AccountViewModel;
import com.jalrezo.masterapp.data.network.CloudEnvironment;

public abstract class AccountBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;

    public final ImageView iconView;

    public final ImageView arrowView;

    public final LoadingStatusBinding statusView;

    public AccountViewModel account;

    public CloudEnvironment environment;

    public AccountBinding(DataBindingComponent bindingComponent,
                          View view,
                          TextView titleText,
                          ImageView iconView,
                          LoadingStatusBinding statusView,
                          ImageView arrowView) {
        // The 3 gives the base class three local observable slots, the ids a subclass may pass to
        // updateRegistration().
        super(bindingComponent, view, 3);

        this.titleText = titleText;
        this.iconView = iconView;
        this.statusView = statusView;
        this.arrowView = arrowView;
    }

    public abstract void setAccount(AccountViewModel account);

    public abstract void setEnvironment(CloudEnvironment environment);

}
