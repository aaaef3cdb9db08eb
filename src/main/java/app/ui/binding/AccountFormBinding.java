/*
 * Base binding for an account form made of a loading button and a text input row; it exposes both
 * parts and the AccountViewModel, which a subclass binds through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.account.AccountViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AccountFormBinding extends ViewDataBinding {

    public final LoadingStatusBinding loadingButton;
    public final TextInputBinding accountInput;

    public AccountViewModel viewModel;

    public AccountFormBinding(DataBindingComponent component, @NonNull View itemView, @NonNull LoadingStatusBinding statusButton, @NonNull TextInputBinding input) {
        // Reserves three observable slots; FullNameFormBinding puts the model in slot 0 and the
        // two included bindings in slots 1 and 2.
        super(component, itemView, 3);
        loadingButton = statusButton;
        accountInput = input;
    }

    public abstract void setViewModel(@Nullable AccountViewModel account);

}
