/*
 * Reserves no observable slots, passing 0 to the super constructor, and keeps the LinearLayout in
 * a final field while measure stays mutable for setMeasure implementations; DEFAULT_KIND is fixed
 * at 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.data.model.LogListItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that holds one LinearLayout and a LogListItem measure.
 */
public abstract class LinearBinding extends ViewDataBinding {
    public static final int DEFAULT_KIND;
    public final LinearLayout container;
    public LogListItem measure;

    static {
        DEFAULT_KIND = 0;
    }

    public LinearBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout) {
        super(bindingComponent, view, 0);
        this.container = linearLayout;
    }

    /**
     * Replaces the bound LogListItem measure.
     */
    public abstract void setMeasure(LogListItem measure);
}
