/*
 * Tests barcode lookup twice against a local backend that starts once for the class. The first
 * test builds BarcodeViewModel by hand from the app's Dagger component and checks lookups that
 * answer through LiveData. The second test drives the UI. The projects tab's scan item opens the
 * scan sheet, and showToCamera feeds it codes. An unknown code raises an alert and the sheet stays
 * open; a known code navigates to the project's detail. The await helper pumps the main looper
 * while polling, because the lookup posts its answer from another thread.
 */
package app.addbatch

import analytics.SettingsRepository
import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import measurement3.MeasureUnitFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.openProjectsTab
import testutil.scanSheet
import testutil.showToCamera
import testutil.BackendRule
import testutil.waitFor

/** A17: the scan sheet's view model finds the project a scanned code belongs to; the projects tab's scan opens it. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScanTest {

    companion object {
        /**
         * A ClassRule, so one backend serves every test in the class instead of one being started
         * per test.
         */
        @ClassRule @JvmField val backend = BackendRule()
    }

    /** The first value the live data gives (the lookup answers on its own thread). */
    private fun <T> LiveData<T>.await(): T? {
        // Set by the observer on the first emission, whatever the value is, so an answer of null
        // also ends the wait.
        var given = false
        // The observer is never removed. It only flips the flag; the value itself is read from the
        // LiveData.
        observeForever { given = true }
        // Up to 250 rounds of idling plus a 20 ms sleep: about 250 × 20 = 5000 ms before giving
        // up.
        repeat(250) {
            // Runs what has been posted to the main looper, where LiveData delivers to its
            // observers.
            shadowOf(Looper.getMainLooper()).idle()
            if (given) return value
            Thread.sleep(20)
        }
        // On timeout this returns whatever value the LiveData holds, which may be null, without
        // failing.
        return value
    }

    @Test
    fun scannedCodeFindsItsActiveProjectAndAnUnknownCodeNone() {
        val app = ApplicationProvider.getApplicationContext<MasterApp>()
        val component = app.generatedComponent() as AppComponent
        val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
        runBlocking {
            // Both projects carry the same barcode, but this one has archivedAt set, so the lookup
            // has to choose between them.
            projects.insert(Project(name = "Old keg", measureType = MeasureType.densitymeter, barcode = "4006381333931", archivedAt = 10))
            projects.insert(Project(name = "Keg 7", measureType = MeasureType.densitymeter, barcode = "4006381333931"))
        }
        // Built from the app's singletons as SwitchingProvider builds it for the scan sheet.
        val viewModel = BarcodeViewModel(
            projects,
            AppComponent.provideInstrumentRepository(component),
            component.dataStoreRepositoryProvider.get() as SettingsRepository,
            component.loggingProvider.get() as MeasureUnitFactory,
        )

        // The lookup must return the project with no archivedAt, not the archived "Old keg".
        assertEquals("Keg 7", viewModel.findByBarcode("4006381333931").await()?.name)
        // A code that no project carries gives null.
        assertNull(viewModel.findByBarcode("0000000000000").await())

        // The code the sheet accepts reaches the view model's barcode changes.
        viewModel.setBarcode("4006381333931")
        // barcodeChanges is cast to Project? before its name is read.
        assertEquals("Keg 7", (viewModel.barcodeChanges.await() as Project?)?.name)
    }

    @Test
    fun theProjectsTabScanOpensTheScannedProjectAndSaysWhenNoneHasTheCode() {
        val app = ApplicationProvider.getApplicationContext<MasterApp>()
        val component = app.generatedComponent() as AppComponent
        val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
        runBlocking { projects.insert(Project(name = "Keg 9", measureType = MeasureType.densitymeter, barcode = "5901234123457")) }
        // The camera permission is granted before the sheet is opened.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = openProjectsTab(component)
        // The scan menu item must move navigation to scanBarcodeDialog, which is checked two lines
        // down.
        shadowOf(activity).clickMenuItem(R.id.scan)
        val sheet = scanSheet(activity)
        assertEquals(R.id.scanBarcodeDialog, activity.navController.currentDestination!!.id)

        // A code no project has: the sheet stays and says so; cancel lets the camera's next frame come.
        val unknown = showToCamera(sheet, "0000000000000")
        // The alert comes only after the lookup answers, which happens off the main thread, so the
        // test waits for it.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.barcode_not_found_alert_title), alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The negative button is the cancel path; idling afterwards lets its handler run before
        // the checks.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(unknown.closed)
        // After cancelling, navigation is still on the scan sheet.
        assertEquals(R.id.scanBarcodeDialog, activity.navController.currentDestination!!.id)

        // The project's code closes the sheet and opens that project.
        showToCamera(sheet, "5901234123457")
        // A matching code navigates asynchronously, so the test waits until the destination is the
        // batch detail.
        waitFor { activity.navController.currentDestination!!.id == R.id.batchDetailRootFragment }
        assertEquals(R.id.batchDetailRootFragment, activity.navController.currentDestination!!.id)
        // The project's name reaches the detail screen as the projectName argument.
        assertEquals("Keg 9", activity.navController.currentBackStackEntry!!.arguments!!.getString("projectName"))
    }
}
