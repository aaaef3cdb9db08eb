/*
 * Reserves two observable slots in the super call and keeps the container, label and included
 * TextInputBinding row in final fields, while model holds the AccountViewModel that setAccount
 * implementations replace. The included row is itself a data binding with bindings of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.account.AccountViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding pairing a label with an included TextInputBinding row, bound to an AccountViewModel.
 */
public abstract class LinearTextBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView label;
    public final TextInputBinding inputRow;
    public AccountViewModel model;

    public LinearTextBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout, TextView textView, TextInputBinding binding) {
        super(bindingComponent, view, 2);
        this.container = linearLayout;
        this.label = textView;
        this.inputRow = binding;
    }

    public abstract void setAccount(AccountViewModel accountViewModel);
}
