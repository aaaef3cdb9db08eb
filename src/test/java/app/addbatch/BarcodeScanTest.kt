package app.addbatch

import analytics.SettingsRepository
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import measurement3.MeasureUnitFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A17: the scan sheet's view model finds the project a scanned code belongs to. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScanTest {

    /** The first value the live data gives (the lookup answers on its own thread). */
    private fun <T> LiveData<T>.await(): T? {
        var given = false
        observeForever { given = true }
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (given) return value
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun scannedCodeFindsItsActiveProjectAndAnUnknownCodeNone() {
        val app = ApplicationProvider.getApplicationContext<MasterApp>()
        val component = app.generatedComponent() as AppComponent
        val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
        runBlocking {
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

        assertEquals("Keg 7", viewModel.findByBarcode("4006381333931").await()?.name)
        assertNull(viewModel.findByBarcode("0000000000000").await())

        // The code the sheet accepts reaches the view model's barcode changes.
        viewModel.setBarcode("4006381333931")
        assertEquals("Keg 7", (viewModel.barcodeChanges.await() as Project?)?.name)
    }
}
