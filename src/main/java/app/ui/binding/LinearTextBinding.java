package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.account.AccountViewModel;
import r2.e_2;
import androidx.databinding.ViewDataBinding;

/**
 * Binding pairing a label with an included BaseFormBinding row, bound to an AccountViewModel.
 */
public abstract class LinearTextBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView label;
    public final BaseFormBinding inputRow;
    public AccountViewModel model;

    public LinearTextBinding(e_2 bindingComponent, View view, LinearLayout linearLayout, TextView textView, BaseFormBinding binding) {
        super(2, view, bindingComponent);
        this.container = linearLayout;
        this.label = textView;
        this.inputRow = binding;
    }

    /**
     * Replaces the bound account model.
     */
    public abstract void setAccount(AccountViewModel accountViewModel);
}
