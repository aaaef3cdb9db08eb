package app.measurement.abv

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the ABV onboarding dialog: destination is the screen that opened it, where the
 * finished onboarding returns to.
 */
data class OnboardingRootArgs(
    val destination: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingRootArgs {
            bundle.setClassLoader(OnboardingRootArgs::class.java.classLoader)
            if (!bundle.containsKey("destination")) {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            return OnboardingRootArgs(bundle.getInt("destination"))
        }
    }
}
