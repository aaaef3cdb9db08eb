/*
 * Abstract binding base for a progress section that keeps a container and a panel layout, two
 * progress bars and two labels. Its constructor only stores the views a concrete binding passes in
 * and declares zero local fields, so nothing in this class is observed or rebound; any binding
 * logic has to come from a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ProgressSectionBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ProgressBar firstProgressBar;
    public final ProgressBar secondProgressBar;
    public final TextView firstLabel;
    public final LinearLayout panel;
    public final TextView secondLabel;
    public ProgressSectionBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout container, ProgressBar firstProgressBar, ProgressBar secondProgressBar, TextView firstLabel, LinearLayout panel, TextView secondLabel) {
        super(_bindingComponent, _root, 0);
        this.container= container;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar= secondProgressBar;
        this.firstLabel = firstLabel;
        this.panel= panel;
        this.secondLabel= secondLabel;
    }
}
