package app.measurement.abv

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of one ABV onboarding step: the index of the step in the shared step list (0 when the
 * step screen is the dialog's start).
 */
data class StepArgs(
    val stepIndex: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepArgs {
            bundle.setClassLoader(StepArgs::class.java.classLoader)
            return StepArgs(if (bundle.containsKey("stepIndex")) bundle.getInt("stepIndex") else 0)
        }
    }
}
