package app.ui.binding;

import android.view.View;

public abstract class SingleFieldBindingBase extends androidx.databinding.ViewDataBinding {

    public final ContentBinding includedLayout;

    public SingleFieldBindingBase(r2.e_2 component, View root, ContentBinding includedLayout
        ) {
        // Passes 1, one less than FormBindingBase2, which also holds helpText.
        super(1, root, component);
        this.includedLayout = includedLayout;
    }
}
