package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;

/**
 * Abstract base for bindings that expose one EditText; subclasses supply the binding logic.
 */
public abstract class EditTextFieldBinding extends BindingBase {
    public final EditText editText;
    public String background;

    public EditTextFieldBinding(BindingComponent _base, View _countries, EditText _background) {
        super(0, _countries, _base);
        this.editText = _background;
    }
}
