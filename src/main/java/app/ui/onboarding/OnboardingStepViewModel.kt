package app.ui.onboarding

import android.graphics.drawable.Drawable
import app.mvi.BaseViewModel
import measurement2.Step

/**
 * The shown ABV onboarding step and the texts and image taken from it. The fragment notifies
 * 111 (step), 112 (counter), 125 (title), 26 (description) and 45 (image) after each assignment.
 */
class OnboardingStepViewModel : BaseViewModel() {
    @JvmField var step: Step? = null
    @JvmField var stepCounterText: String? = null
    @JvmField var title: String? = null
    @JvmField var description: String? = null
    @JvmField var image: Drawable? = null
}
