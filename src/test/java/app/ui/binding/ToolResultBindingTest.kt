/*
 * Builds the recording view model from the application's dependency component, binds it to the
 * tool result layout, and sets the model's observable fields directly to check the included result
 * and feedback views. Each test calls bind() for a fresh binding, and JUnit creates a new class
 * instance for each test, so each test also gets its own view model. Field changes reach the views
 * only after executePendingBindings, which each test calls before reading them.
 */
package app.ui.binding

import analytics.SettingsRepository
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.data.repository.UserProvider
import app.data.repository2.RecordingAdditionalValueRepositoryImpl
import app.di.AppComponent
import app.feed.LogRepository
import app.recording.RecordingViewModel
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A20: the tool result screen shows the result its view model holds. */
@RunWith(RobolectricTestRunner::class)
class ToolResultBindingTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The cast needs the application to be the app class that exposes generatedComponent; with any
     * other application it throws.
     */
    private val component = (activity.application as MasterApp).generatedComponent() as AppComponent

    /** The view model as the application's component builds it. */
    private val viewModel = RecordingViewModel(
        component.dataStoreRepositoryProvider.get() as SettingsRepository,
        component.logRepositoryProvider.get() as LogRepository,
        component.userProvider.get() as UserProvider,
        component.createUserRepository(),
        component.createSyncRepository(),
        RecordingAdditionalValueRepositoryImpl(component.createDeviceRepositoryDao()),
    )

    /** Inflates the result screen's layout and binds the view model the way the screen's base does. */
    private fun bind(): MeasurementBinding {
        val binding = DataBindingUtil.inflate<MeasurementBinding>(
            LayoutInflater.from(activity), R.layout.fragment_tools_result, null, false)
        binding.lifecycleOwner = activity
        binding.setVariable(137, viewModel)
        return binding
    }

    @Test
    fun resultShowsItsValueAndUnit() {
        val binding = bind()
        // nameText carries the number and valueText the unit; the result block shows both.
        viewModel.nameText.set("12.5")
        viewModel.valueText.set("°Brix")
        binding.executePendingBindings()

        // selectedMeasurement is the included result layout; the cast fails if that include
        // inflates a different binding.
        val result = binding.selectedMeasurement as ResultTextBinding
        assertEquals("12.5", result.titleView.text.toString())
        assertEquals("°Brix", result.valueView.text.toString())
        assertEquals(View.VISIBLE, result.root.visibility)
        assertEquals(View.GONE, binding.verticalLine.visibility)
    }

    @Test
    fun feedbackShowsOnlyWithAResult() {
        val binding = bind()
        viewModel.errorMessage.set("Too sweet")
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.selector.root.visibility)
        assertEquals("Too sweet", binding.selector.titleView.text.toString())

        // With isSaved false, the feedback block hides even though the message is still set, and
        // the vertical line shows instead.
        viewModel.isSaved.set(false)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.selector.root.visibility)
        assertEquals(View.VISIBLE, binding.verticalLine.visibility)
    }
}
