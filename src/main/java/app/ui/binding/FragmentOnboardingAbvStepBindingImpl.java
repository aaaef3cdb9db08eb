package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import measurement2.OnboardingViewModel;

/** Binds fragment_onboarding_abv_step; it stores the step list the fragment hands it. */
public final class FragmentOnboardingAbvStepBindingImpl extends OnboardingABVStepBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public FragmentOnboardingAbvStepBindingImpl(DataBindingComponent bindingComponent, View root, TextView descriptionText, TextView titleText, ImageView stepImage, TextView finishButton, TextView backButton, TextView nextButton, FrameLayout imageContainer) {
        super(bindingComponent, root, descriptionText, titleText, stepImage, finishButton, backButton, nextButton, imageContainer);
    }

    @Override
    public final void setStepsViewModel(OnboardingViewModel stepsViewModel) {
        this.mStepsViewModel = stepsViewModel;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variable instanceof OnboardingViewModel) {
            setStepsViewModel((OnboardingViewModel) variable);
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
