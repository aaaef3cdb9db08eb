package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class FormBindingBase2 extends androidx.databinding.ViewDataBinding {

    public final TextView helpText;
    public final ContentBinding includedLayout;

    public FormBindingBase2(r2.e_2 component, View root, ContentBinding includedLayout
        , TextView helpText
        ) {
        // Passes 2, which matches the local field ids 0 and 1 that FormBinding2.n() dispatches.
        super(2, root, component);
        this.includedLayout = includedLayout;
        this.helpText = helpText;
    }
}
