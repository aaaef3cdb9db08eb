package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * fragment_onboarding_abv: the help link (helpText) and the continue text (continueText) that
 * OnboardingABVFragment wires; the layout binds no variables.
 */
public abstract class OnboardingABVBinding extends ViewDataBinding {
    public final TextView helpText;
    public final TextView continueText;

    public OnboardingABVBinding(DataBindingComponent bindingComponent, View root, TextView helpText, TextView continueText) {
        super(bindingComponent, root, 0);
        this.helpText = helpText;
        this.continueText = continueText;
    }
}
