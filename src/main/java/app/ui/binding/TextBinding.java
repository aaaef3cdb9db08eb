/*
 * Abstract data-binding holder for a layout with one AppCompat text view and no variables of its
 * own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textView;

    public TextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
                       @NonNull AppCompatTextView textView) {
        // Zero local fields, so nothing is observed through registration slots.
        super(bindingComponent, view, 0);
        this.textView = textView;
    }

}
