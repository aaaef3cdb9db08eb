/*
 * Sets up an in-memory Room database, a project repository and a file-backed settings store, then
 * checks two users of a fermenting project's readings: buildRecordingsCsv and buildGravityRange.
 * The helper ferment stores two Plato readings through the DAO, adds the project and starts
 * fermentation at the first reading. MeasureUnitFactory and FermentationMethodsFactory need each
 * other, so units is built with a provider that reads the lateinit fermentation field, which is
 * assigned right afterwards.
 */
package app.data.model

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import analytics.SettingsKeys
import analytics.SettingsRepository
import androidx.datastore.preferences.core.edit
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.localProjectRepository
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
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
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.BaseDao
import java.io.File
import java.util.UUID
import javax.inject.Provider

/** A project's recordings export as CSV rows: name, date, time, type, temperature, value, unit, ABV. */
@RunWith(RobolectricTestRunner::class)
class RecordingsCsvTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository = localProjectRepository(context, db)
    private val settings = SettingsRepository(context, Json,
        PreferenceDataStoreFactory.create { File(context.filesDir, "csv.preferences_pb") })
    private lateinit var fermentation: FermentationMethodsFactory
    @Suppress("UNCHECKED_CAST")
    private val units = MeasureUnitFactory(settings, DoubleCheck.provider(Provider { fermentation }) as DoubleCheck<Any?>)
        .also { fermentation = FermentationMethodsFactory(settings, it) }

    @After
    fun close() = db.close()

    /** Stores the project with two readings in degrees Plato, fermenting from the first. */
    private suspend fun ferment(project: Project, original: Double, later: Double): Pair<ProjectData, ProjectData> {
        fun reading(plato: Double, at: Long) = ProjectData(
            id = UUID.randomUUID(), projectId = project.id, temperature = 20.0, manualValue = plato,
            manualUnit = UnitEnum.plato.name, deviceType = DeviceType.ED2.type, createdAt = at,
        )
        // The original is at 1000000 ms and the later reading at 2000000 ms, so the original
        // always comes first in time.
        val readings = reading(original, 1_000_000) to reading(later, 2_000_000)
        @Suppress("UNCHECKED_CAST")
        (db.getProjectDataDao() as BaseDao<ProjectData>).insert(readings.toList())
        repository.insert(project)
        repository.startFermentation(project, readings.first, true)
        return readings
    }

    @Test
    fun recordingsBecomeRowsWithTheOriginalGravityMarked() = runBlocking {
        // Readings are shown in degrees Plato.
        settings.dataStore.edit { it[SettingsKeys.ABV_CALCULATION_MOCK_1] = UnitEnum.plato.name }

        val project = Project(name = "IPA", measureType = MeasureType.densitymeter)
        val (original, later) = ferment(project, 12.0, 4.0)
        val projectWithData = repository.getProjectWithData(project.id)!!

        // Both readings are wrapped with their project; !! fails the test if no CSV comes back.
        val csv = buildRecordingsCsv(
            projectWithData, context,
            listOf(original, later).map { ProjectDataWithProject(it, project, null, arrayListOf()) },
            emptyList(), units, fermentation, settings,
        )!!

        // Nine columns; the checks below use 0 for Name, 3 for Custom value, 6 and 7 for Value and
        // Unit, and 8 for ABV.
        assertEquals(listOf("Name", "Date", "Time", "Custom value", "Temperature", "Temperature unit", "Value", "Unit", "ABV"), csv.headers)
        assertEquals(2, csv.rows.size)
        assertEquals("IPA", csv.rows[0][0])
        // The reading that fermentation started at is marked in the Custom value column.
        assertEquals("Original gravity", csv.rows[0][3])
        // The 12.0 °P reading is formatted to two decimals, with its unit in the next column.
        assertEquals(listOf("12.00", "°P"), csv.rows[0].subList(6, 8))
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, csv.rows[1][3])
        assertEquals("4.00", csv.rows[1][6])
        // The later reading has an ABV because an original gravity of 12.00 precedes its 4.00.
        assertNotEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, csv.rows[1][8])
        assert(csv.fileName.startsWith("IPA_"))
    }

    /** Without a final gravity, the detail's gravity range ends at the latest reading, not the original one. */
    @Test
    fun gravityRangeWithoutFinalGravityEndsAtTheLatestReading() = runBlocking {
        val project = Project(name = "Stout", measureType = MeasureType.densitymeter)
        val (original, latest) = ferment(project, 12.0, 3.0)

        // !! fails if no range is built; range.second is the range's upper end.
        val range = repository.getProjectWithData(project.id)!!.buildGravityRange(settings, units)!!
        // The expected text is the latest reading formatted against the original with the same
        // units and settings, so both sides share one format.
        assertEquals(latest.formatStringified(original, project, units, settings, null), range.second)
    }
}
