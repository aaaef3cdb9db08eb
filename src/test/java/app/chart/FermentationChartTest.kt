/*
 * Stores three Plato readings for a project in an in-memory Room database, starts fermentation at
 * the middle one, loads the project's graph and hands it to ChartWebViewClient. When the page
 * finishes, the client loads a javascript: URL into the WebView. The test reads that URL back from
 * the Robolectric shadow and checks that the points begin at the original gravity reading.
 * MeasureUnitFactory and FermentationMethodsFactory need each other, so one gets the other through
 * a lazy provider that is filled in afterwards.
 */
package app.chart

import android.content.Context
import android.webkit.WebView
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import analytics.SettingsKeys
import analytics.SettingsRepository
import app.data.model.Project
import app.data.model.ProjectData
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.localProjectRepository
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import dagger.internal.DoubleCheck
import fermentation.FermentationMethodsFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import measurement3.MeasureUnitFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.BaseDao
import java.io.File
import java.util.UUID
import javax.inject.Provider

/** The fermentation chart page is handed the project's readings from the original gravity on. */
@RunWith(RobolectricTestRunner::class)
class FermentationChartTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository = localProjectRepository(context, db)

    @After
    fun close() = db.close()

    @Test
    fun chartIsDrawnWithTheFermentingReadings() = runBlocking {
        val settings = SettingsRepository(context, Json,
            PreferenceDataStoreFactory.create { File(context.filesDir, "chart.preferences_pb") })
        lateinit var fermentation: FermentationMethodsFactory
        @Suppress("UNCHECKED_CAST")
        val units = MeasureUnitFactory(settings, DoubleCheck.provider(Provider { fermentation }) as DoubleCheck<Any?>)
        fermentation = FermentationMethodsFactory(settings, units)
        settings.dataStore.edit { it[SettingsKeys.ABV_CALCULATION_MOCK_1] = UnitEnum.plato.name }

        val project = Project(name = "Weizen", measureType = MeasureType.densitymeter)
        fun reading(plato: Double, at: Long) = ProjectData(
            id = UUID.randomUUID(), projectId = project.id, temperature = 19.0, manualValue = plato,
            manualUnit = UnitEnum.plato.name, deviceType = DeviceType.ED2.type, createdAt = at,
        )
        // Taken at 500000 ms, before the original gravity reading at 1000000 ms, so it must not
        // reach the chart.
        val before = reading(13.0, 500_000)
        val original = reading(12.0, 1_000_000)
        val later = reading(6.0, 2_000_000)
        @Suppress("UNCHECKED_CAST")
        (db.getProjectDataDao() as BaseDao<ProjectData>).insert(listOf(before, original, later))
        repository.insert(project)
        repository.startFermentation(project, original, true)

        val graph = repository.getProjectWithData(project.id)!!.load(context, units, fermentation, settings)
        val webView = WebView(context)
        // Called directly, so the asset URL is never loaded; only the script the client loads
        // afterwards matters.
        ChartWebViewClient(graph).onPageFinished(webView, "file:///android_asset/graph.html")

        val script = shadowOf(webView).lastLoadedUrl
        // Expected points are 12.00 at 1000000 and 6.00 at 2000000; the earlier 13.0 reading must
        // be absent.
        assertTrue(script, script.startsWith("javascript:drawChartDateIncludingTemp([{x: new Date(1000000), y: 12.00}, {x: new Date(2000000), y: 6.00}], "))
        // Two dates in the temperature series match the two plotted readings.
        assertEquals(2, Regex("new Date").findAll(graph.temperaturePoints).count())
    }
}
