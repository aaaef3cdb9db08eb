package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.onboarding.OnboardingStepViewModel;
import measurement2.AbvMeasureViewModel;
import measurement2.OnboardingViewModel;

/**
 * Base of one ABV onboarding step (title, counter, description, image, video frame) with its
 * button label: the ABV onboarding's step screen (fragment_onboarding_abv_step) and the start card
 * included in the ABV measure screen (layout_measure_abv_start), whose binding hands it the
 * screen's view model.
 */
public abstract class ExtraView extends ViewDataBinding {
    public final TextView buttonLabel;
    public final TextView descriptionView;
    public final ImageView imageView;
    public final TextView learnMoreView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final FrameLayout videoView;
    public OnboardingViewModel mMeasurement;
    public OnboardingStepViewModel mMeasurementContent;
    public AbvMeasureViewModel mViewModel;

    public ExtraView(DataBindingComponent bindingComponent, View root, TextView buttonLabel,
            TextView descriptionView, ImageView imageView, TextView learnMoreView, TextView titleView,
            TextView subtitleView, FrameLayout videoView) {
        // Slot 0 observes the steps view model, slot 1 the shown step.
        super(bindingComponent, root, 2);
        this.buttonLabel = buttonLabel;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.learnMoreView = learnMoreView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.videoView = videoView;
    }

    public abstract void setMeasurement(OnboardingViewModel measurement);

    public abstract void setViewModel(AbvMeasureViewModel viewModel);
}
