package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;

/**
 * Base holding a single text view; it registers no observable fields (slot count 0).
 */
public abstract class TextBinding extends BindingBase {

    @NonNull
    public final AppCompatTextView textView;

    public TextBinding(@Nullable BindingComponent bindingComponent, @NonNull View view,
                       @NonNull AppCompatTextView textView) {
        super(0, view, bindingComponent);
        this.textView = textView;
    }

}
