/*
 * Wraps the inflated ABV onboarding layout in MeasurementCardBinding directly, sets a measurement
 * model and a step content model, and checks that the button label, title views and video view
 * track whichever step the content holds. Each change is pushed by a notify call followed by
 * executePendingBindings; without both, the binding keeps showing the earlier step. The first step
 * has no video link and the last one has one, and that choice sets both the button text and
 * whether the video view shows.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.onboarding.OnboardingStepViewModel
import com.jalrezo.masterapp.R
import measurement2.OnboardingViewModel
import measurement2.Step
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The ABV onboarding card, bound as the mapper binds layout_measure_abv_start, follows the shown step. */
@RunWith(RobolectricTestRunner::class)
class MeasurementCardBindingTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun buttonAndVideoFollowTheStep() {
        val binding = MeasurementCardBinding(
            LayoutInflater.from(activity).inflate(R.layout.layout_measure_abv_start, null))
        val content = OnboardingStepViewModel()
        binding.setMeasurement(OnboardingViewModel())
        binding.setVariable(137, content)

        content.step = Step(R.string.onboarding_abv_connect_title, R.string.onboarding_abv_connect_text,
            R.drawable.onboarding_abv_connect, null)
        content.title = activity.getString(R.string.onboarding_abv_connect_title)
        content.stepCounterText = "1 / 3"
        // notifyChange invalidates every property, so the step, title and counter set just above
        // are all rebound in one pass.
        content.notifyChange()
        binding.executePendingBindings()
        assertEquals(activity.getString(R.string.continue_button_title), binding.buttonLabel.text.toString())
        assertEquals(content.title, binding.subtitleView.text.toString())
        assertEquals("1 / 3", binding.titleView.text.toString())
        assertEquals(View.GONE, binding.videoView.visibility)

        // The last step has a video and no step after it.
        content.step = Step(R.string.onboarding_abv_put_sample_title, R.string.onboarding_abv_put_sample_text,
            R.drawable.onboarding_abv_put_sample, "https://www.youtube.com/watch?v=6Usw8N52FuU")
        // Only one property id is notified here, unlike notifyChange above; the asserts below show
        // that this is enough to rebind the button label and the video visibility from the new
        // step.
        content.notifyPropertyChanged(111)
        binding.executePendingBindings()
        assertEquals(activity.getString(R.string.start_measuring), binding.buttonLabel.text.toString())
        assertEquals(View.VISIBLE, binding.videoView.visibility)
    }
}
