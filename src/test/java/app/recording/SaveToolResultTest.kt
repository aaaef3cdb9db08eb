/*
 * Tests that a tool result which is not a number, saved to a new project, creates a recording but
 * no additional value on it. It builds RecordingViewModel from the running application's component
 * and database, sets the shown result text and passes a bundle like the one the result screen
 * sends. An observer chain waits for the saved recording's id and then for the load result.
 */
package app.recording

import analytics.SettingsRepository
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.repository.UserProvider
import app.data.repository2.RecordingAdditionalValueRepositoryImpl
import app.data.repository2.localProjectRepository
import app.di.AppComponent
import app.feed.LogRepository
import app.ui.devices.ErrorMessage
import app.ui.devices.Resource
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

/** A20: a tool result that is no number, saved to a project, stores no value on the new recording. */
@RunWith(RobolectricTestRunner::class)
class SaveToolResultTest {
    private val app = ApplicationProvider.getApplicationContext<MasterApp>()
    /**
     * Uses the database instance the application has already built; !! throws if there is none.
     */
    private val db = AppDatabase.instance!!
    private val component = app.generatedComponent() as AppComponent

    /** The view model as the application's component builds it. */
    private val viewModel = RecordingViewModel(
        component.dataStoreRepositoryProvider.get() as SettingsRepository,
        component.logRepositoryProvider.get() as LogRepository,
        component.userProvider.get() as UserProvider,
        component.createUserRepository(),
        component.createSyncRepository(),
        RecordingAdditionalValueRepositoryImpl(component.createDeviceRepositoryDao()),
    )

    /** Chooses a new project for the result shown as [shown], the way the result screen passes it on. */
    private fun saveToNewProject(shown: String): Pair<Project, Resource<Unit>?> {
        val project = Project(name = "Pils", measureType = MeasureType.densitymeter)
        runBlocking { localProjectRepository(app, db).insert(project) }
        // The shown text is the only input the save reads for the value.
        viewModel.nameText.set(shown)
        var result: Resource<Unit>? = null
        // Once a recording id arrives, its alcohol value is loaded and observed, and the result is
        // captured for the wait below.
        viewModel.allValuesLive.observeForever { id ->
            viewModel.loadRecording(RecordingCustomValueDefaultType.alcohol, id).observeForever { result = it }
        }
        // The project id is passed as a string, together with the identifier and measure type
        // strings.
        viewModel.saveToProject(bundleOf("projectId" to project.id.toString(), "identifier" to "alcohol", "measureType" to "densitymeter"))
        idleUntil("the result is saved") { result != null }
        return project to result
    }

    @Test
    fun aResultThatIsNoNumberStoresNoValue() {
        // A dash is shown when there is no numeric result.
        val (project, result) = saveToNewProject("–")

        // The save still reports an error, yet exactly one recording is created for the project,
        // and it has no additional values.
        assertEquals(4, (result!!.throwable as ErrorMessage).code)
        val recording = runBlocking { db.getProjectDataDao().getAllForProject(project.id) }.single()
        assertEquals(emptyList<Any>(), runBlocking { db.getRecordingAdditionalValueDao().getAllByRecordingId(recording.id) })
    }
}
