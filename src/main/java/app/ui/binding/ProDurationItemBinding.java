package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one subscription period row of the premium screen: its price line, its check mark and
 * the savings badge of the highlighted period. It observes nothing, so 0 is passed up.
 */
public abstract class ProDurationItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;

    public final TextView subtitleText;

    public final TextView badgeText;

    public String subtitle;

    public boolean selected;

    public boolean checked;

    public ProDurationItemBinding(final DataBindingComponent bindingComponent, final View root,
            final CheckBox checkBox, final TextView subtitleText, final TextView badgeText) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setSelected(boolean selected);

    public abstract void setChecked(boolean checked);
}
