/*
 * Round-trips rows through each DAO of AppDatabase under Robolectric, with one test per group of
 * related tables. open builds the database before each test and close closes it after. Each test
 * inserts entities, reads them back through the same DAO and compares one or two fields. Some DAOs
 * are cast to their Impl classes. Two reads run a hand-built RoomSQLiteQuery through
 * CoroutinesRoom.execute with a query callable, and their untyped results are cast back to entity
 * lists.
 */
package com.jalrezo.masterapp.data.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import app.brewing.AggregateType
import app.data.model.ABVRecording
import app.data.model.Device
import app.data.model.InstrumentAssociation
import app.data.model.InstrumentEntity
import app.data.model.Log
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.RecipeEntity
import app.data.model.RecordingAdditionalValue
import app.data.model.RecordingValueType
import com.jalrezo.masterapp.data.db.dao.AbvRecordingQueryCallable
import com.jalrezo.masterapp.data.db.dao.DeviceQueryCallable
import com.jalrezo.masterapp.data.db.dao.ProjectDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecipeDaoImpl
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

/** Writes and reads every table of the app database through its DAOs. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Set by open before every test; being lateinit, any use before open throws instead of reading
     * null.
     */
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = AppDatabase.buildDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun close() = db.close()

    @Test
    fun projectsMeasurementsAndAbvRecordings() = runBlocking {
        val project = Project(name = "Pale ale", measureType = MeasureType.densitymeter)
        db.getProjectDao().insert(project)
        // get returns a nullable row, so with ?. a missing row makes the assertion compare null
        // with the name and fail, rather than throw.
        assertEquals("Pale ale", db.getProjectDao().get(project.id)?.name)

        val data = ProjectData(id = UUID.randomUUID(), projectId = project.id, measuredValue = 1.048, notes = "OG")
        // The project-data DAO is used through its ProjectDaoImpl type; the inserts below hand it
        // the row typed as Any.
        val dataDao = db.getProjectDataDao() as ProjectDaoImpl
        dataDao.insert(data as Any)
        assertEquals(1.048, dataDao.get(data.id)?.measuredValue)
        // copy keeps projectId, deviceType and the measurement and changes only the id, so both
        // rows match the same deleteExcept filter.
        val other = data.copy(id = UUID.randomUUID())
        dataDao.insert(other as Any)
        // Keeps only the listed ids among this project's rows of this device type: of the two
        // rows, other goes and data stays, so the read below must be exactly [data.id].
        dataDao.deleteExcept(listOf(data.id), data.deviceType, project.id)
        assertEquals(listOf(data.id), dataDao.getAllForProject(project.id).map { it.id })

        val abv = ABVRecording(UUID.randomUUID(), project.id, density = 1.01, abvCalculationMethod = ABVCalculationMethod.entries.first())
        db.getAbvRecordingDao().insert(abv)
        // acquire's second argument is the number of bound arguments, one for the single
        // placeholder, which bindString fills at 1-based index 1 with the project id as text.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM abvRecording WHERE projectId = ?", 1)
        query.bindString(1, project.id.toString())
        // Runs the callable outside a transaction and suspends until it returns; the result comes
        // back untyped, hence the casts in the assertion.
        val read = CoroutinesRoom.execute(db, false, CancellationSignal(), AbvRecordingQueryCallable(db.getAbvRecordingDao(), query, 2))
        assertEquals(listOf(abv.id), (read as List<*>).map { (it as ABVRecording).id })
    }

    @Test
    fun recipesAndStyles() = runBlocking {
        // The style is built positionally; its first value is the name the get below looks it up
        // by, and its second is the category that get must return.
        val style = Style(
            "Stout", "Dark", "Beer", "stout", null, 1.036, 1.05, 1.007, 1.011, 25, 45, 25, 40, 4.0, 5.0,
            null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null,
        )
        db.getStyleDao().insert(style)
        assertEquals("Dark", db.getStyleDao().get("Stout")?.category)

        // styleName refers to the style stored above by its name.
        val recipe = RecipeEntity(name = "Dry stout", styleName = "Stout", originalGravitySG = 1.042)
        val recipeDao = db.getRecipeDao() as RecipeDaoImpl
        recipeDao.insert(recipe)
        assertEquals("Dry stout", recipeDao.get(recipe.id)?.name)
    }

    @Test
    fun labelsAndValues() = runBlocking {
        // The label is stored from its text; reading it back must map that text to the DefaultType
        // entry of the same name, and single() also demands exactly one label row.
        db.getRecordingLabelsDao().insert(RecordingLabel("originalGravity"))
        assertEquals(RecordingLabel.DefaultType.originalGravity, db.getRecordingLabelsDao().getAll().single().defaultType)

        db.getRecordingCustomValueDao().insert(RecordingValueType("Salt"))
        assertEquals("Salt", db.getRecordingCustomValueDao().getAll().single().name)

        val recordingId = UUID.randomUUID()
        // The recordingId has no recording row behind it; the lookup below filters on that id
        // alone.
        db.getRecordingAdditionalValueDao().insert(RecordingAdditionalValue(typeIdentifier = "Salt", value = 2.5, recordingId = recordingId))
        // A delta of 0.0 demands exactly 2.5 back.
        assertEquals(2.5, db.getRecordingAdditionalValueDao().getAllByRecordingId(recordingId).single().value, 0.0)
    }

    @Test
    fun devicesInstrumentsAndAssociations() = runBlocking {
        val device = Device("AA:BB", DeviceType.entries.first(), false, "1.0", "SN1", null, false, 1L, 1L)
        db.getDeviceDao().insert(device)
        // The query has no placeholders, so the bound-argument count is 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM device", 0)
        val devices = CoroutinesRoom.execute(db, false, CancellationSignal(), DeviceQueryCallable(db.getDeviceDao(), query, 1))
        assertEquals(listOf("SN1"), (devices as List<*>).map { (it as Device).serialNumber })

        val instrument = InstrumentEntity(
            identifier = "tilt-1", displayName = "Red tilt", instrumentType = InstrumentType.tilt, metadata = mapOf("TiltColor" to "red"),
            ingestionEndpoint = "https://ingest.example/1", measurementUnit = null, aggregate = AggregateType.AVERAGE,
        )
        db.getInstrumentDao().insert(instrument)
        // The metadata map must come back equal after storage, so the column has to round-trip a
        // map of strings.
        assertEquals(mapOf("TiltColor" to "red"), db.getInstrumentDao().getById("tilt-1")?.metadata)

        val projectId = UUID.randomUUID()
        // Links the instrument "tilt-1" to a random project id, which is then the only key the
        // lookup below uses.
        db.getInstrumentAssociationDao().insert(InstrumentAssociation(null, "tilt-1", 10L, null, projectId))
        val associations = db.getInstrumentAssociationDao().findByProjectId(projectId) as List<*>
        assertEquals("tilt-1", (associations.single() as InstrumentAssociation).instrumentId)
    }

    @Test
    fun feedsAndLog() = runBlocking {
        // The publish dates are built from epoch milliseconds, 1000 and 2000.
        db.getFeedsDao().insert(Feed("f1", Date(1000), Date(2000), "News", "Text", false, null, null))
        assertEquals(listOf("News"), db.getFeedsDao().getAll().map { it.title })

        // The log row is created with a null first value; only its text is checked.
        db.getLogEventDao().insert(Log(null, "connected", 5L, null))
        assertEquals(listOf("connected"), db.getLogEventDao().getAll().map { it.text })
    }
}
