/*
 * Abstract binding holding four TextViews for title, subtitle, value and unit, and a StatsModel in
 * viewModel. Six observable slots are reserved through the super call; unlike its sibling bindings
 * it declares no abstract setter for its variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.stats.StatsModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView unitView;
    public StatsModel viewModel;

    public QuadTextBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, view, 6);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.unitView = textView4;
    }

}
