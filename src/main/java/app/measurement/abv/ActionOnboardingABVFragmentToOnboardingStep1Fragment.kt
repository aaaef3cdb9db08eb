package app.measurement.abv

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

/** Moves from the ABV onboarding intro to the step at stepIndex. */
data class ActionOnboardingABVFragmentToOnboardingStep1Fragment(val stepIndex: Int) : NavDirections {
    override val actionId: Int = R.id.action_abvOnboardingFragment_to_abvOnboardingStepFragment

    override val arguments: Bundle
        get() = Bundle().apply { putInt("stepIndex", stepIndex) }
}
