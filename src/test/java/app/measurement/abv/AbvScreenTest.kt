/*
 * Drives the ABV measuring page and the stored-measurement screens through the real app under
 * Robolectric, with stub Bluetooth instruments standing in for the density meter and the
 * refractometer. abvPage seeds the settings data store, starts MainActivity, connects and measures
 * both stubs, and returns the page fragment. storedProjectDetail and storedAbvScreen insert a
 * project and one ABV recording, then navigate to the project detail or the recording itself.
 * Every step that posts work is followed by idle() so results are on screen before anything is
 * asserted. settings, abvRecordings and stored are set by these helpers and must be filled before
 * a test reads them.
 */
package app.measurement.abv

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ble.gatt.BluetoothRepository
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import app.brewing.AbvMethodSelector
import androidx.core.os.bundleOf
import app.abv.AbvRecordingViewModel
import app.batch.ActionBatchDetailToAbvRecordingDetail
import app.data.model.ABVRecording
import app.data.model.Project
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.ProjectRepositoryImpl
import app.extract.ReadingBase
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.lanralia.detail.ABVRecordingFragment
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import java.time.Duration
import testutil.awaitLink
import testutil.deliverValues
import testutil.enableBluetooth
import testutil.idleUntil
import testutil.tapRow
import com.jalrezo.masterapp.StartApp
import formatting.toFormattedString

/** A6: the ABV page works out ABV from the EasyDens 2 density and the SmartRef refractive index. */
@RunWith(RobolectricTestRunner::class)
class AbvScreenTest {

    /**
     * Advances the main looper one second at a time, six times, and sleeps 100 ms after each pass
     * so work on other threads can post its results back before the looper runs again.
     */
    private fun idle() {
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
    }

    /**
     * Set by abvPage or storedProjectDetail from the app's component; the tests read and write the
     * same store the app uses.
     */
    private lateinit var settings: SettingsRepository

    /** Starts the app with the given method stored and both instruments connected and measured, on the ABV page. */
    private fun abvPage(method: ABVCalculationMethod = ABVCalculationMethod.beer): MeasureAbvFragment {
        // The data store is written before the activity is built, so MainActivity starts already
        // past first launch and with the chosen method stored as the preferred ABV style.
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            settings.dataStore.edit {
                it[PreferenceKeys.firstAppStart] = false
                it[PreferenceKeys.userWasConnectedOnce] = true
                it[PreferenceKeys.preferredAbvBeerStyle] = method.name
            }
        }

        // Navigation to the ABV page comes after the activity has settled; the instruments are
        // connected only once the page is showing.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.action_measureRootFragment_to_measureABVFragment)
        idle()

        val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
        val easyDens = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply {
            density = 1.0100
            temperature = 20.0
        }
        val smartRef = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef").apply {
            refractiveIndex = 1.3420
            temperature = 20.0
        }
        // Each instrument is powered, scanned for and linked in turn, with the looper idled
        // between them, and acceptConnection must report true for the link to go on.
        for (instrument in listOf(easyDens, smartRef)) {
            instrument.powerOn(app)
            repository.startScan(true, null)
            assertTrue(instrument.acceptConnection())
            awaitLink(repository, instrument)
            idle()
        }
        // Measuring starts for every connected device; idleUntil then blocks until both stubs
        // report that they measure, so values are never delivered before that.
        repository.connectedDevices.forEach { repository.startMeasuring(it, false) }
        idle()
        idleUntil("both instruments measure") { easyDens.measuring && smartRef.measuring }
        // Three rounds of readings from both instruments, each followed by idle(), give the page
        // more than one value from each source.
        repeat(3) { deliverValues(easyDens); deliverValues(smartRef); idle() }

        // Casts the first child of the nav host, so this fails if any other fragment is on top
        // after navigation.
        return activity.binding.navHost.getFragment<NavHostFragment>()
            .childFragmentManager.fragments.first() as MeasureAbvFragment
    }

    @Test
    fun abvPageShowsTheAbvOfBothReadings() {
        val page = abvPage()
        page.binding.unitText.performClick()
        idle()

        val abv = page.viewModel.abvValue.get()
        assertNotEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, abv)
        assertEquals(abv, page.binding.checkView.titleText.text.toString())
        // A decimal comma is swapped for a point so that parsing works in locales that format
        // decimals with a comma.
        assertTrue(abv!!.replace(',', '.').toDouble() in 2.0..8.0)
        // The line under the result names the method.
        assertEquals(View.VISIBLE, page.binding.checkView.beerStyleText.visibility)
        assertEquals("for Beer", page.binding.checkView.beerStyleText.text.toString())
    }

    @Test
    fun methodDialogChangesTheMethodAndTheShownAbv() {
        val page = abvPage(ABVCalculationMethod.hardSeltzer)
        page.binding.unitText.performClick()
        idle()
        // A method with no detail results still names itself, and its line opens the dialog.
        assertEquals(View.VISIBLE, page.binding.checkView.beerStyleText.visibility)
        assertEquals("for Hard seltzer", page.binding.checkView.beerStyleText.text.toString())
        val seltzerAbv = page.viewModel.abvValue.get()

        // The result's method line opens the method dialog.
        page.binding.checkView.beerStyleText.performClick()
        idle()
        // single() fails unless exactly one method dialog is attached to the page's parent
        // fragment manager.
        val dialog = page.parentFragmentManager.fragments.filterIsInstance<ABVCalculationMethodDialogFragment>().single()
        val list = dialog.binding!!.mToolbar.recyclerView
        // The list is measured 1080 px wide and at most 4000 px tall and then laid out, so that
        // view holders exist; without a layout pass findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // The row is located by the method's index in availableAbvMethods, so this relies on the
        // dialog listing methods in that same order.
        val position = AbvMethodSelector.availableAbvMethods().indexOf(ABVCalculationMethod.beer)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()

        // The page takes the new method without another tap, and shows its detail results.
        assertEquals(ABVCalculationMethod.beer, AbvMethodSelector.currentAbvMethod(settings))
        assertNotEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, page.viewModel.abvValue.get())
        // The value must differ from the one shown for hard seltzer, showing that the page
        // recalculated with the new method instead of keeping the old result.
        assertNotEquals(seltzerAbv, page.viewModel.abvValue.get())
        assertEquals(page.viewModel.abvValue.get(), page.binding.checkView.titleText.text.toString())
        assertEquals("for Beer", page.binding.checkView.beerStyleText.text.toString())
        val details = StartApp.screenText(page.binding.checkView.detailResultHolder)
        assertTrue(details.toString(), details.containsAll(listOf("Energy", "Original gravity", "Real extract")))
    }

    @Test
    fun freeLimitReachedBlanksTheAbvAndOffersThePurchase() {
        val page = abvPage()
        // Twenty timestamps are stored, one second apart going back from now (now, now−1 s, …,
        // now−19 s); the test expects this count to reach the free monthly limit.
        runBlocking { repeat(20) { settings.appendTimestamp(System.currentTimeMillis() - it * 1000L) } }
        page.binding.unitText.performClick()
        idle()

        // When measuring is not allowed, the value is the placeholder with a space on each side,
        // not the bare placeholder checked in the other tests.
        assertEquals(" ${UnitEnum.NO_VALID_VALUE_PLACEHOLDER} ", page.viewModel.abvValue.get())
        assertFalse(page.viewModel.isMeasurementAllowed.get())

        // With a result on screen the limit popup is shown; its action leads to the purchase.
        page.viewModel.hasMeasurement.set(true)
        page.binding.unitText.performClick()
        idle()
        val activity = page.requireActivity() as MainActivity
        val limit = page.getString(R.string.monthly_limit_of_free_measurements_reached)
        // Popups are kept per view name; first() picks the one whose title is the monthly-limit
        // text and throws if none was shown.
        val popup = activity.toastsByView[page.viewName]!!.first { it.title == limit }
        // Invoking the popup's dismiss action is what navigates to the purchase dialog checked
        // next.
        popup.onDismiss!!.invoke()
        assertEquals(R.id.purchaseDialog, activity.navController.currentDestination!!.id)
    }

    private lateinit var abvRecordings: AbvRecordingRepository
    private lateinit var stored: ABVRecording

    /** Stores a project with an ABV measurement and opens the project detail. */
    private fun storedProjectDetail(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        // The ABV recording repository is taken from the component here so that the tests can
        // insert rows straight through its DAO.
        abvRecordings = component.settingsRepositoryProvider.get() as AbvRecordingRepository
        val project = Project(name = "Stout", measureType = MeasureType.densitymeter, projectState = ProjectState.fermenting)
        // The stored recording uses the same figures as the live test: 1.0100 and 1.3420, both at
        // 20.0, with the beer method.
        stored = ABVRecording(UUID.randomUUID(), project.id, 1.0100, 20.0, 1.3420, 20.0, ABVCalculationMethod.beer)
        runBlocking {
            settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            (component.deviceRepositoryProvider.get() as ProjectRepositoryImpl).insert(project)
            abvRecordings.dao.insert(stored)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.binding.bottomNav.selectedItemId = R.id.projects
        idle()
        // The project detail is opened with both the name and the id of the inserted project,
        // after the projects tab has been selected.
        activity.navController.navigate(R.id.action_open_batchDetailFragment, bundleOf("projectName" to "Stout", "projectId" to project.id))
        idle()
        return activity
    }

    /** Opens the stored measurement from the project detail. */
    private fun storedAbvScreen(): ABVRecordingFragment {
        val activity = storedProjectDetail()
        activity.navController.navigate(ActionBatchDetailToAbvRecordingDetail(stored.id))
        idle()

        // single fails if zero or more than one ABVRecordingFragment is attached after navigation.
        return activity.binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments.single { it is ABVRecordingFragment } as ABVRecordingFragment
    }

    @Test
    fun projectDetailListsTheProjectsAbvMeasurementsAndOpensOne() {
        val activity = storedProjectDetail()
        // A second recording in the same project should be listed; one with a random project id
        // should not.
        val second = ABVRecording(UUID.randomUUID(), stored.projectId, 1.0050, 20.0, 1.3380, 20.0, ABVCalculationMethod.beer)
        val otherProject = ABVRecording(UUID.randomUUID(), UUID.randomUUID(), 1.0000, 20.0, 1.3500, 20.0, ABVCalculationMethod.beer)
        runBlocking { abvRecordings.dao.insert(listOf(second, otherProject)) }
        // Builds the text a list row shows for a recording: the ABV from its own method, formatted
        // to one decimal, followed by the percent-by-volume unit string.
        val shown = { recording: ABVRecording ->
            val abv = recording.abvCalculationMethod.abv(recording.refractiveIndex, recording.refractometerTemperature, recording.density, recording.densitymeterTemperature)
            "${abv.toFormattedString(1)} ${activity.getString(R.string.percentage_v_v)}"
        }
        val screen = activity.window.decorView
        tapRow(screen, activity.getString(R.string.project_detail_show_all))
        assertEquals(R.id.lanraLiaFragment, activity.navController.currentDestination!!.id)
        // The list loads its rows asynchronously, so the test waits until both rows of this
        // project are on screen before checking that the foreign row is absent.
        idleUntil("the list shows both") { StartApp.screenText(screen).containsAll(listOf(shown(stored), shown(second))) }
        assertFalse(shown(otherProject) in StartApp.screenText(screen))

        tapRow(screen, shown(second))
        assertEquals(R.id.abvRecordingDetail, activity.navController.currentDestination!!.id)
        val detail = activity.binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments.single { it is ABVRecordingFragment } as ABVRecordingFragment
        // The detail's request trigger holds the id of the tapped recording, proving that the tap
        // opened that one and not the first one stored.
        assertEquals(second.id, detail.viewModel.requestTrigger.value)
    }

    @Test
    fun storedAbvMeasurementShowsTheResultsOfItsMethodAndTakesAnother() {
        val page = storedAbvScreen()
        val beer = ABVCalculationMethod.beer
        assertEquals(formatting.NumberFormatter.formatDecimal(beer.abv(1.3420, 20.0, 1.0100, 20.0), 1), page.binding.mFirstLabel.text.toString())
        val titles = { page.listAdapter!!.currentList.map { (it as ReadingBase).getTitle() } }
        // The beer method fills eight result rows; after the switch to the kombucha method only
        // two remain.
        assertEquals(8, titles().size)
        assertTrue(page.getString(R.string.energy) in titles())

        // Another method from the list recalculates the recording and stores it with that method.
        val list = page.binding.mToolbar.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        val position = AbvMethodSelector.availableAbvMethods().indexOf(ABVCalculationMethod.kombuchaMebak)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()

        // The changed row is looked up among the unsynced recordings, and it must now carry the
        // newly picked method.
        assertEquals(ABVCalculationMethod.kombuchaMebak, runBlocking { abvRecordings.dao.getUnsyncedRecordings() }.single { it.id == stored.id }.abvCalculationMethod)
        assertEquals(2, titles().size)
        // Picking a method on the stored screen also becomes the current method in settings.
        assertEquals(ABVCalculationMethod.kombuchaMebak, AbvMethodSelector.currentAbvMethod(settings))
    }

    /** The final gravity of a stored measurement is its density in the chosen unit, as the ABV page shows it. */
    @Test
    fun storedAbvMeasurementShowsItsDensityAsFinalGravity() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        // The gravity unit is set before the screen is opened, so the final-gravity row is built
        // in that unit.
        runBlocking { (component.dataStoreRepositoryProvider.get() as SettingsRepository).setUnitFor(UnitEnum.specificGravityBeerCoefficient) }
        val page = storedAbvScreen()
        val finalGravity = page.listAdapter!!.currentList.map { it as ReadingBase }.single { it.getTitle() == page.getString(R.string.final_gravity) }

        assertEquals(page.getString(R.string.measurement_units_sg_short_name), finalGravity.getUnit())
        // The stored density is 1.0100, which lies outside 1.011..1.013, so this passes only if
        // the value shown is converted into the chosen unit rather than copied.
        assertTrue(finalGravity.getValue(), finalGravity.getValue().replace(',', '.').toDouble() in 1.011..1.013)
    }

    @Test
    fun storedAbvMeasurementIsDeletedAfterConfirmationAndTheScreenCloses() {
        val page = storedAbvScreen()
        val activity = page.requireActivity() as MainActivity
        // The delete menu item opens a confirmation; only the dialog's positive button removes the
        // recording.
        shadowOf(activity).clickMenuItem(R.id.delete)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val row = runBlocking { abvRecordings.dao.getUnsyncedRecordings() }.single { it.id == stored.id }
        // The row stays in the table with the deleted sync state instead of being removed, and the
        // screen returns to the project detail root.
        assertEquals(SyncState.deleted, row.syncState)
        assertEquals(R.id.batchDetailRootFragment, activity.navController.currentDestination!!.id)
    }
}
