package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import measurement2.OnboardingViewModel;

/**
 * fragment_onboarding_abv_step: one onboarding step (title, description, image) with back, next
 * and finish buttons; stepsViewModel is the activity-scoped step list.
 */
public abstract class OnboardingABVStepBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final TextView titleText;
    public final ImageView stepImage;
    public final TextView finishButton;
    public final TextView backButton;
    public final TextView nextButton;
    public final FrameLayout imageContainer;
    public OnboardingViewModel mStepsViewModel;

    public OnboardingABVStepBinding(DataBindingComponent bindingComponent, View root, TextView descriptionText, TextView titleText, ImageView stepImage, TextView finishButton, TextView backButton, TextView nextButton, FrameLayout imageContainer) {
        super(bindingComponent, root, 0);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.stepImage = stepImage;
        this.finishButton = finishButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.imageContainer = imageContainer;
    }

    public abstract void setStepsViewModel(OnboardingViewModel stepsViewModel);
}
