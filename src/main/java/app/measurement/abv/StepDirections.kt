package app.measurement.abv

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

/** Moves from one ABV onboarding step to the step at stepIndex. */
data class StepDirections(val stepIndex: Int) : NavDirections {
    override val actionId: Int = R.id.action_abvOnboardingStepFragment_self

    override val arguments: Bundle
        get() = Bundle().apply { putInt("stepIndex", stepIndex) }
}
