/*
 * Base binding for a text input row. It holds the edit text and its surrounding layout, plus the
 * variables for error state, input type, placeholder, text and header, whose setters a subclass
 * implements. Including bindings set these variables and attach a BindingChangeListener to follow
 * the row's text.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TextInputBinding extends ViewDataBinding {

    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;

    public Boolean errorState;
    public Integer inputType;
    public String placeholder;
    public String text;
    public String header;

    public TextInputBinding(DataBindingComponent component, @NonNull View itemView, @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout) {
        // No observable slots; the row is driven only through its setters.
        super(component, itemView, 0);
        editText = input;
        this.inputLayout = inputLayout;
    }

    public abstract void setInputType(@Nullable Integer type);
    public abstract void setPlaceholder(@Nullable String placeholder);
    public abstract void setErrorState(@Nullable Boolean state);
    public abstract void setHeader(@Nullable String header);
    public abstract void setText(@Nullable String text);

    /** Listener of the row's text (field 50): the including binding copies the new text on. */
    public abstract static class BindingChangeListener extends PropertyChangedInverseListener {
        public BindingChangeListener() {
            super(50);
        }
    }
}
