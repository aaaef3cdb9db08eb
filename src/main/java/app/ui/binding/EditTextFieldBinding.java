/*
 * Base binding for a layout holding one EditText, kept in a final field, and a public mutable
 * label. The constructor passes 0 observable local fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class EditTextFieldBinding extends ViewDataBinding {
    public final EditText editText;
    public String label;

    public EditTextFieldBinding(DataBindingComponent _base, View _countries, EditText _background) {
        super(_base, _countries, 0);
        this.editText = _background;
    }
}
