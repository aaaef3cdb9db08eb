/*
 * Builds MeasureViewModel by hand from real repositories over an in-memory Room database and a
 * file-backed DataStore. The test then checks how saving a recording with a label changes its
 * project. viewModel() wires the settings, user, project data, label, custom value, additional
 * value and sync repositories as constructors require. It also wires the unit factory and
 * fermentation factory, which depend on each other. The test saves the same recording twice, first
 * with an original gravity label and then with a plain one. After each save it reads the project
 * back to check its state and its original gravity link.
 */
package app.measure.viewmodel

import analytics.SettingsRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.model.ProjectData
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.LogRepositoryImpl
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.localProjectRepository
import app.data.repository2.ProjectSyncManager
import app.data.repository2.RecordingAdditionalValueRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.data.repository2.RecordingLabelRepositoryImpl
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import dagger.internal.DoubleCheck
import fermentation.FermentationMethodsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import measurement3.MeasureUnitFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import java.io.File
import java.util.UUID
import javax.inject.Provider

/** Saving an edited recording with its label moves the project's original gravity, as the model is wired in the app. */
@RunWith(RobolectricTestRunner::class)
class RecordingInputTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A fresh in-memory database per test instance, so no projects carry over between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val projects = localProjectRepository(context, db)

    /**
     * Closing the database after each test releases it; a new one is built with the next instance.
     */
    @After
    fun close() = db.close()

    private fun viewModel(): MeasureViewModel {
        // The preferences file name is fixed, so each call to viewModel() uses the same store in
        // the app's files directory.
        val settings = SettingsRepository(context, Json,
            PreferenceDataStoreFactory.create { File(context.filesDir, "recording.preferences_pb") })
        val logs = LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)
        // no request reaches the backend here; the repositories only need it to exist
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java)
        val user = UserProvider(context, db, settings) { api }
        // MeasureUnitFactory and FermentationMethodsFactory need each other. The unit factory gets
        // a lazy DoubleCheck provider whose lambda reads fermentation on its first get(). This
        // works only if nothing calls get() before fermentation is set two lines down; until then
        // reading the lateinit field throws UninitializedPropertyAccessException.
        lateinit var fermentation: FermentationMethodsFactory
        @Suppress("UNCHECKED_CAST")
        val units = MeasureUnitFactory(settings, DoubleCheck.provider(Provider { fermentation }) as DoubleCheck<Any?>)
        fermentation = FermentationMethodsFactory(settings, units)
        return MeasureViewModel(
            user, projects,
            ProjectDataRepositoryImpl(user, logs, db.getProjectDataDao(), db.getRecordingAdditionalValueDao(), api),
            RecordingLabelRepositoryImpl(user, logs, db.getRecordingLabelsDao(), api),
            RecordingCustomValueRepositoryImpl(user, logs, db.getRecordingCustomValueDao(), db.getRecordingAdditionalValueDao(), api),
            RecordingAdditionalValueRepositoryImpl(db.getRecordingAdditionalValueDao()),
            ProjectSyncManager(db.getInstrumentAssociationDao(), db.getInstrumentDao(), db.getProjectDao(), db.getProjectDataDao()),
            settings, units,
        )
    }

    @Test
    fun originalGravityLabelStartsAndAnotherLabelUndoesIt() = runBlocking {
        val project = Project(name = "Pilsner", measureType = MeasureType.densitymeter)
        projects.insert(project)
        val recording = ProjectData(id = UUID.randomUUID(), projectId = project.id)
        val model = viewModel()

        val original = RecordingLabel("og").apply { defaultType = RecordingLabel.DefaultType.originalGravity }
        // Saving with a label of the original gravity type must start fermentation and link this
        // recording as the project's original gravity.
        model.saveMeasurement(original, project, recording)
        projects.get(project.id)!!.let {
            assertEquals(ProjectState.fermenting, it.projectState)
            assertEquals(recording.id, it.originalGravityDataId)
        }

        val dryHop = RecordingLabel("Dry hop")
        // The project is read again because the first save changed its stored state; the stale
        // object would still hold the state from before.
        model.saveMeasurement(dryHop, projects.get(project.id)!!, recording)
        projects.get(project.id)!!.let {
            assertEquals(ProjectState.planned, it.projectState)
            assertNull(it.originalGravityDataId)
        }
        // saveMeasurement sets the label on the recording object passed in, so the same instance
        // shows the new label.
        assertEquals("Dry hop", recording.label)
    }
}
