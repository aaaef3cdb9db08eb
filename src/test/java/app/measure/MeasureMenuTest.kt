package app.measure

import analytics.SettingsRepository
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.ble.gatt.BluetoothRepository
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.error.ED2ErrorCodes
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import org.junit.Assert.assertEquals
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.runBlocking
import java.util.Date
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import testutil.connect
import testutil.deliverValues
import testutil.enableBluetooth
import testutil.idle
import testutil.idleUntil
import testutil.measureScreen
import testutil.startedWithInstrumentOnce
import java.time.Duration

/** The measure tab's menu: A7 zero adjustment of the connected instrument (the loading closes on its result, a failure staying until tapped, or after three minutes without one; a SmartRef's second prism warning offers to force it), and the upgrade item. */
@RunWith(RobolectricTestRunner::class)
class MeasureMenuTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply { density = 0.9990 }

    /** Connects [device] and opens its tab, starts its zero adjustment from the menu ([beforeStart] runs first) and returns the loading screen's activity. */
    private fun startZeroAdjustment(device: BleInstrument = instrument, beforeStart: () -> Unit = {}): MainActivity {
        enableBluetooth(app)
        startedWithInstrumentOnce(component.dataStoreRepositoryProvider.get() as SettingsRepository)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(connect(app, component, device))
        // A SmartRef measures on the second tab.
        if (device !== instrument) { (measureScreen(activity).parentFragment as MeasurementRootFragment).binding.tabLayout.getTabAt(1)!!.select(); idle() }
        beforeStart()
        clickPositive { shadowOf(activity).clickMenuItem(R.id.zeroAdjustment) }
        assertEquals(R.id.loading, activity.navController.currentDestination!!.id)
        return activity
    }

    /** Runs [open], then taps the positive button of the dialog it shows; returns that dialog's message. */
    private fun clickPositive(open: () -> Unit): CharSequence {
        open()
        idle(1)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(1)
        return dialog.findViewById<TextView>(android.R.id.message)!!.text
    }

    @Test
    fun zeroAdjustmentOnWaterShowsTheSuccessAndUpgradeOpensThePurchase() {
        val activity = startZeroAdjustment()
        val measure = measureScreen(activity)
        repeat(12) { deliverValues(instrument); idle(2) }

        val success = measure.getString(
            R.string.adjustment_alert_successful_message, measure.getString(R.string.device_type_easydens)
        )
        idleUntil("the result is shown") { activity.toastsByView[measure.viewName]?.any { it.title == success && it.shown } == true }
        assertEquals(-0.0008, instrument.zeroOffset, 1e-4)
        idle(1)
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)

        assertTrue(shadowOf(activity).clickMenuItem(R.id.upgrade))
        assertEquals(R.id.purchaseDialog, activity.navController.currentDestination!!.id)
        // Billing answers unpaid and nothing was bought: the purchase dialog stays open.
        idle(2)
        assertEquals(R.id.purchaseDialog, activity.navController.currentDestination!!.id)
    }

    @Test
    fun zeroAdjustmentWithoutAnAnswerTimesOutAfterThreeMinutes() {
        // The instrument's link takes no more commands, so no result comes.
        val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
        val activity = startZeroAdjustment { repository.measuringSessions.remove(instrument.address) }
        val measure = measureScreen(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))

        val timedOut = measure.getString(R.string.adjustment_timed_out_message) + " Measurement fragment"
        idleUntil("the timeout is shown") { activity.toastsByView[measure.viewName]?.any { it.title == timedOut } == true }
        idle(1)
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun zeroAdjustmentOfAnInstrumentThatSendsNoValuesKeepsItsFailureShown() {
        val activity = startZeroAdjustment()
        val measure = measureScreen(activity)
        // The instrument waits a minute for values, then reports the failure; it stays until tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        idle(10)
        val failure = ED2ErrorCodes.Firmware.unknown.message
        assertTrue(activity.toastsByView[measure.viewName]!!.any { it.title == failure && it.shown })
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aSecondPrismWarningOffersToForceTheZeroAdjustment() {
        // 0x20 is a warning bit that the app records as a dirty prism during an adjustment.
        val smartRef = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef").apply { warningWord = 0x20 }
        val activity = startZeroAdjustment(smartRef)
        val measure = measureScreen(activity)
        deliverValues(smartRef)
        val warning = measure.getString(R.string.adjustment_smartref_error_306)
        idleUntil("the warning is shown") { activity.toastsByView[measure.viewName]?.any { it.title == warning } == true }
        fun forced() = smartRef.received.any { it.size == 8 }

        clickPositive { shadowOf(activity).clickMenuItem(R.id.zeroAdjustment) }
        deliverValues(smartRef)
        idle(1)
        assertFalse(forced())
        val prompt = clickPositive {}
        assertEquals(measure.getString(R.string.force_zero_adjustment_alert_msg), prompt.toString())
        idleUntil("the forced adjustment reaches the instrument") { smartRef.settled() && forced() }
    }

    /** A29: the measure screen's news item shows how many news the user has not opened yet. */
    @Test
    fun newsItemCountsTheUnseenNews() {
        runBlocking { AppDatabase.instance!!.getFeedsDao().insert(listOf("hops", "yeast").map { Feed(it, Date(1_000), Date(1_000), it, it, false, null, null) }) }
        enableBluetooth(app)
        startedWithInstrumentOnce(component.dataStoreRepositoryProvider.get() as SettingsRepository)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(connect(app, component, instrument))
        val badge = { activity.binding.topBar.toolbar.menu.findItem(R.id.feed)?.actionView as TextView? }
        idleUntil("the news item counts the two news") { badge()?.text?.toString() == "2" }
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
    }
}
