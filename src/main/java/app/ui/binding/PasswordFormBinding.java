/*
 * Abstract binding base for a labelled text form: it stores two text views and the hint,
 * placeholder, text and visibility variables, and leaves the setter logic to a subclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

@SuppressWarnings("ALL")
public abstract class PasswordFormBinding extends androidx.databinding.ViewDataBinding {

    public static final int maxVisibility = 0;
    public String hint;
    public Boolean passwordVisible;
    public int inputType;
    public final TextView labelText;
    public final TextView contentText;
    public String currentPassword;
    public String placeholder;
    public Boolean newPasswordVisible;

    public abstract void setPasswordVisible(final Boolean visible);

    public abstract void setHint(final String hint);

    public abstract void setText(final String text);

    public abstract void setPlaceholder(final String placeholder);

    public PasswordFormBinding(final DataBindingComponent bindingComponent, final View root,
                               final TextView passwordField,
                               final TextView newPasswordField) {
        // Zero observable local field slots; the passwordField and newPasswordField arguments are
        // stored as labelText and contentText respectively.
        super(bindingComponent, root, 0);
        this.labelText = passwordField;
        this.contentText = newPasswordField;
    }
}
