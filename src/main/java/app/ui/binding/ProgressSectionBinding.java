package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import bindingcore.BindingBase;
import bindingcore.BindingComponent;

/**
 * Holds the views of a section with two progress bars and two labels. It passes 0 local fields to
 * the base, so it registers no observables itself.
 */
public abstract class ProgressSectionBinding extends BindingBase {
    public final LinearLayout container;
    public final ProgressBar firstProgressBar;
    public final ProgressBar secondProgressBar;
    public final TextView firstLabel;
    public final LinearLayout panel;
    public final TextView secondLabel;
    public ProgressSectionBinding(BindingComponent _bindingComponent, View _root, LinearLayout container, ProgressBar firstProgressBar, ProgressBar secondProgressBar, TextView firstLabel, LinearLayout panel, TextView secondLabel) {
        super(0, _root, _bindingComponent);
        this.container= container;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar= secondProgressBar;
        this.firstLabel = firstLabel;
        this.panel= panel;
        this.secondLabel= secondLabel;
    }
}
