/*
 * Checks that picking a unit in the measure screen's unit dialog stores it and changes the shown
 * reading. The test stores density as the unit, connects a simulated EasyDens 2 at 20 °C and
 * records the shown text. Tapping the unit label opens the picker dialog. The Plato pick is sent
 * straight to the dialog's adapter. Afterwards the stored unit for densitymeters, the destination
 * and the header text are checked, the last one against the expected Plato value.
 */
package app.measure

import analytics.SettingsRepository
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** A4: a unit picked in the measure screen's unit dialog is the unit the reading is shown in. */
@RunWith(RobolectricTestRunner::class)
class MeasureUnitDialogTest {

    @Test
    fun unitPickedInTheDialogChangesTheShownReading() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        startedWithInstrumentOnce(settings)
        // setUnitFor stores the starting unit, so the text captured as before is in density.
        runBlocking { settings.setUnitFor(UnitEnum.density) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply {
            density = 1.0456
            temperature = 20.0
        }
        connect(app, component, instrument)
        // The nav host is kept so the dialog fragment can be found among its child fragments once
        // it opens.
        val navHost = activity.binding.navHost.getFragment<NavHostFragment>()
        val measure = measureScreen(activity)
        readValues(measure, instrument)
        val before = measure.viewModel.valueText.get()

        // The start label of the child row opens the unit picker as a navigation destination.
        measure.binding.childBinding.startLabel.performClick()
        idle()
        assertEquals(R.id.unitPickerDialog, activity.navController.currentDestination!!.id)
        // single() fails if the dialog is missing or shown twice, so it also checks that exactly
        // one picker opened.
        val dialog = navHost.childFragmentManager.fragments.filterIsInstance<MeasurementUnitDialogFragment>().single()
        // The tap on the Plato row, as the row's click listener hands it to the adapter.
        dialog.unitAdapter.notifyItemClick(UnitEnum.plato)
        idle()

        // The pick is stored per measure type; the densitymeter's unit must now be Plato.
        assertEquals(UnitEnum.plato, settings.getUnitFor(MeasureType.densitymeter))
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
        val shown = measure.binding.headerBinding.secondaryLabel.text.toString()
        // The shown text must change and still match the view model, so the screen redrew from the
        // new unit.
        assertNotEquals(before, shown)
        // A decimal comma is replaced before parsing, so the check works in any locale, and 11.8
        // is met within 0.1.
        assertEquals(measure.viewModel.valueText.get(), shown)
        // 1.0456 g/cm³ at 20 °C is SG 20/20 1.0475, about 11.8 °P.
        assertEquals(11.8, shown.replace(',', '.').toDouble(), 0.1)
    }
}
