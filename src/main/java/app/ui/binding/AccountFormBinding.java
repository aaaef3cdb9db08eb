package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.account.AccountViewModel;
import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * Base form with an included text input and loading button, bound to an AccountViewModel.
 */
public abstract class AccountFormBinding extends BindingBase {

    public final LoadingStatusBinding loadingButton;
    public final TextInputBinding accountInput;

    public AccountViewModel viewModel;

    public AccountFormBinding(BindingComponent component, @NonNull View itemView, @NonNull LoadingStatusBinding statusButton, @NonNull TextInputBinding input) {
        // 3 matches the local field ids 0 to 2 that FullNameFormBinding handles in onFieldChange.
        super(3, itemView, component);
        loadingButton = statusButton;
        accountInput = input;
    }

    public abstract void setViewModel(@Nullable AccountViewModel account);

}
