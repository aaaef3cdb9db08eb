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

    @After
    fun close() = db.close()

    @Test
    fun recordingsBecomeRowsWithTheOriginalGravityMarked() = runBlocking {
        val settings = SettingsRepository(context, Json,
            PreferenceDataStoreFactory.create { File(context.filesDir, "csv.preferences_pb") })
        lateinit var fermentation: FermentationMethodsFactory
        @Suppress("UNCHECKED_CAST")
        val units = MeasureUnitFactory(settings, DoubleCheck.provider(Provider { fermentation }) as DoubleCheck<Any?>)
        fermentation = FermentationMethodsFactory(settings, units)
        // Readings are shown in degrees Plato.
        settings.dataStore.edit { it[SettingsKeys.ABV_CALCULATION_MOCK_1] = UnitEnum.plato.name }

        val project = Project(name = "IPA", measureType = MeasureType.densitymeter)
        fun reading(plato: Double, at: Long) = ProjectData(
            id = UUID.randomUUID(), projectId = project.id, temperature = 20.0, manualValue = plato,
            manualUnit = UnitEnum.plato.name, deviceType = DeviceType.ED2.type, createdAt = at,
        )
        val original = reading(12.0, 1_000_000)
        val later = reading(4.0, 2_000_000)
        @Suppress("UNCHECKED_CAST")
        val recordings = db.getRecipeDao() as BaseDao<ProjectData>
        recordings.insert(listOf(original, later))
        repository.insert(project)
        repository.startFermentation(project, original, true)
        val projectWithData = repository.getProjectWithData(project.id)!!

        val csv = buildRecordingsCsv(
            projectWithData, context,
            listOf(original, later).map { ProjectDataWithProject(it, project, null, arrayListOf()) },
            emptyList(), units, fermentation, settings,
        )!!

        assertEquals(listOf("Name", "Date", "Time", "Custom value", "Temperature", "Temperature unit", "Value", "Unit", "ABV"), csv.headers)
        assertEquals(2, csv.rows.size)
        assertEquals("IPA", csv.rows[0][0])
        assertEquals("Original gravity", csv.rows[0][3])
        assertEquals(listOf("12.00", "°P"), csv.rows[0].subList(6, 8))
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, csv.rows[1][3])
        assertEquals("4.00", csv.rows[1][6])
        assertNotEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, csv.rows[1][8])
        assert(csv.fileName.startsWith("IPA_"))
    }
}
