package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * fragment_onboarding_abv: the back row (mToolbar) and the continue text (mScrollView) that
 * OnboardingABVFragment wires; the layout binds no variables.
 */
public abstract class OnboardingABVBinding extends ViewDataBinding {
    public final TextView mToolbar;
    public final TextView mScrollView;

    public OnboardingABVBinding(DataBindingComponent bindingComponent, View root, TextView toolbar, TextView scrollView) {
        super(bindingComponent, root, 0);
        this.mToolbar = toolbar;
        this.mScrollView = scrollView;
    }
}
