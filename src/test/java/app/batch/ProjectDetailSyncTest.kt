/*
 * Checks that opening a project's detail shows an ABV recording which exists only on the backend.
 * The test signs in and sends the recording through the app's API service. It then stores just the
 * project locally, opens the projects tab and clicks the project's row. Finally it waits until the
 * recording's creation time appears as formatted text.
 */
package app.batch

import analytics.DateFormats
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.awaitNode
import testutil.click
import testutil.hasText
import testutil.openProjectsTab
import testutil.signIn
import testutil.BackendRule
import testutil.storeProject
import java.util.Date
import java.util.UUID

/** A27: opening a project's detail takes in the ABV recordings that the backend holds for it. */
@RunWith(RobolectricTestRunner::class)
class ProjectDetailSyncTest {
    /**
     * The same component is handed to every helper below, so sign-in, upload, local storage and
     * the opened screen all use one object graph.
     */
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @Test
    fun detailTakesInTheBackendsAbvRecordings() {
        val project = Project(name = "Stout", measureType = MeasureType.densitymeter)
        val recording = ApiAbvRecording(
            id = UUID.randomUUID(), createdAt = 1_709_892_000_000L, updatedAt = null, deletedAt = null, syncState = SyncState.synced,
            projectId = project.id, density = 1.012, temperatureDensity = 20.0, refractiveIndex = 1.3420,
            temperatureRefractiveIndex = 20.0, abvCalculationMethod = ABVCalculationMethod.beer,
        )
        runBlocking {
            // runBlocking makes sign-in and upload finish before the project is stored; getOrThrow
            // turns a failed upload into an immediate test failure.
            signIn(component, "stout@mail.example")
            // kept on the backend only, as another phone of the account sent it
            component.createApiService().uploadLanraLia(listOf(recording)).getOrThrow()
        }
        // Only the project goes into the local store, so the recording can reach the screen only
        // through the detail taking it in from the backend.
        storeProject(component, project)
        val activity = openProjectsTab(component)

        click(activity.window.decorView, "Stout")
        awaitNode({ activity.window.decorView }, hasText(DateFormats.dotDateTimeFormat.format(Date(recording.createdAt))))
    }
}
