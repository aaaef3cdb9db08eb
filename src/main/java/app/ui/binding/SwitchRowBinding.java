/*
 * Abstract binding for a switch row that holds a label, a SwitchCompat and a description view,
 * plus title text and checked values whose setters subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SwitchRowBinding extends ViewDataBinding {
    public final TextView labelView;
    public final SwitchCompat switchView;
    public final TextView descriptionView;
    public String mTitleText;
    public Boolean mCheckedFlag;

    public SwitchRowBinding(DataBindingComponent _bindingComponent, View root, TextView label, SwitchCompat switchView, TextView description) {
        // Passes 0 observable local fields.
        super(_bindingComponent, root, 0);
        this.labelView = label;
        this.switchView = switchView;
        this.descriptionView = description;
    }

    public abstract void setTitleText(String TitleText);
    public abstract void setCheckedFlag(Boolean CheckedFlag);
}
