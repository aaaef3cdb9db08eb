/*
 * Builds the account settings view model from the app's dependency component, binds it to the
 * debug layout, and checks what the layout shows and what it writes back. Order matters:
 * setVariable, then executePendingBindings before any read, and again after each click, so the
 * rebound visibilities are read rather than stale ones. The battery input writes through the
 * binding into the view model and into its stored setting, which the test reads back from the
 * settings flow.
 */
package app.ui.binding

import analytics.SettingsRepository
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.data.repository.UserProvider
import app.di.AppComponent
import app.feed.LogRepository
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.account.AccountSettingsViewModel

/** The debug form, bound to its view model as the app's component builds it, shows and stores its settings. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuBindingTest {

    @Test
    fun debugFormBindsItsViewModel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val component = (activity.application as MasterApp).generatedComponent() as AppComponent
        val model = AccountSettingsViewModel(
            AppComponent.provideDeviceDataSource(component),
            component.userProvider.get() as UserProvider,
            component.logRepositoryProvider.get() as LogRepository,
            component.dataStoreRepositoryProvider.get() as SettingsRepository,
        )
        val binding = DataBindingUtil.inflate<SettingsFormBindingBase>(
            LayoutInflater.from(activity), R.layout.fragment_debug, null, false) as DebugMenuBinding
        binding.setVariable(137, model)
        binding.executePendingBindings()

        assertEquals(model.cloudEnvironment.name, binding.nameField.valueText)
        assertEquals(model.firebaseEnvironment.name, binding.unitField.valueText)
        // Locked until the code is entered and confirmed.
        assertEquals(View.VISIBLE, binding.containerLayout.visibility)
        assertEquals(View.GONE, binding.firebaseSection.visibility)
        // The code is set on the field before the click, so the click handler sees it; the pending
        // bindings run afterwards to apply the new visibilities.
        binding.inputField.setText("<debug-menu-code>")
        binding.logsButton.performClick()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.containerLayout.visibility)
        assertEquals(View.VISIBLE, binding.firebaseSection.visibility)

        // The battery field writes back to the view model and its setting; its clear button resets both.
        binding.firstInput.setText("7")
        assertEquals("7", model.numericValue)
        // runBlocking takes the first value of the settings flow, which is the stored level after
        // the write: 7, parsed from the text "7".
        assertEquals(7, runBlocking { model.dataStoreRepository.getBatteryLevel().first() })
        binding.unitLabel.performClick()
        binding.executePendingBindings()
        assertEquals("", binding.firstInput.text.toString())
        // After the clear, the stored level reads -1 while the field shows an empty string.
        assertEquals(-1, runBlocking { model.dataStoreRepository.getBatteryLevel().first() })
    }
}
