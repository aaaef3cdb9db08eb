package measurement2

import androidx.lifecycle.MutableLiveData
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.R

class OnboardingViewModel : BaseViewModel() {
    companion object {
        val abvConnectStep = Step(
            R.string.onboarding_abv_connect_title,
            R.string.onboarding_abv_connect_text,
            R.drawable.onboarding_abv_connect,
            null
        )
        val abvPrepareStep = Step(
            R.string.onboarding_abv_prepare_title,
            R.string.onboarding_abv_prepare_text,
            R.drawable.onboarding_abv_prepare_sample,
            null
        )
        val abvPutSampleStep = Step(
            R.string.onboarding_abv_put_sample_title,
            R.string.onboarding_abv_put_sample_text,
            R.drawable.onboarding_abv_put_sample,
            "https://www.youtube.com/watch?v=6Usw8N52FuU"
        )
    }

    private val _hasOnboardingShown = MutableLiveData(false)
    private var currentIndex = 0
    /**
     * The destination the finished onboarding returns to; the onboarding dialog sets it from its
     * arguments.
     */
    var targetId = 0
    /**
     * nextStep walks the steps in the order of this list.
     */
    val steps = arrayListOf(
        Companion.abvConnectStep,
        Companion.abvPrepareStep,
        Companion.abvPutSampleStep,
    )

    /**
     * Returns the next onboarding step after the step given earlier.
     *
     * @param previousStep the previous onboarding step
     * @return the next onboarding step, otherwise NULL if the previous step is
     * unknown or the next step does not exist.
     */
    fun nextStep(previousStep: Step): Step? {
        // indexOf uses data class equality, so any Step with the same four fields matches, not
        // only these instances.
        val lastChosenIndex = steps.indexOf(previousStep)
        if (lastChosenIndex == -1) {
            return null
        }

        val lastIndex = steps.size - 1
        // The last step has no successor, so null here ends the sequence.
        if (lastIndex == lastChosenIndex) {
            return null
        }

        return steps[lastChosenIndex + 1]
    }
}
