package app.measure

import analytics.SettingsRepository
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import testutil.connect
import testutil.enableBluetooth
import testutil.idle
import testutil.measureScreen
import testutil.readValues
import testutil.startedWithInstrumentOnce

/** A4: the measure tab shows the reading of the connected instrument in the chosen unit. */
@RunWith(RobolectricTestRunner::class)
class MeasureScreenTest {

    @Test
    fun measureTabShowsTheInstrumentsReadingInTheChosenUnit() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        startedWithInstrumentOnce(settings)
        runBlocking { settings.saveDisplayUnit(UnitEnum.density) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)

        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply {
            density = 1.0456
            temperature = 21.5
        }
        assertTrue(connect(app, component, instrument))

        val measure = measureScreen(activity)
        readValues(measure, instrument)

        val shown = measure.binding.headerBinding.secondaryLabel.text.toString()
        assertNotEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, measure.viewModel.valueText.get())
        assertEquals(measure.viewModel.valueText.get(), shown)
        assertTrue(shown.startsWith("1.04"))
    }

    @Test
    fun abvEntryOfTheMeasureTabOpensTheAbvPage() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val settings = (app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository
        startedWithInstrumentOnce(settings)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val entry = measureScreen(activity).binding.childBinding.container
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        idle()

        assertEquals(R.id.measureABVFragment, activity.navController.currentDestination!!.id)
    }
}
