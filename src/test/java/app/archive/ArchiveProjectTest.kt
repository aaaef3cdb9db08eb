/*
 * Tests archiving against a local backend through a client built by hand. Retrofit uses
 * AuthInterceptor, kotlinx JSON that ignores unknown keys, and ResultCallAdapterFactory. The
 * interceptor needs userProvider, and userProvider needs api, so each reaches the other through a
 * lambda read after construction. The first test signs up a Firebase user, inserts two projects,
 * archives one, and checks the archive and active lists before and after recovery. The second test
 * signs out and expects the archive load to end in an error state.
 */
package app.archive

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.data.model.Project
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.ArchivedRecordingSync
import app.data.repository2.LogRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import backend.LocalBackend
import com.jalrezo.masterapp.account.LoginProvider
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit.result.ResultCallAdapterFactory
import retrofit.result.createResultService
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import testutil.idleUntil
import java.io.File

/** A14: an archived project leaves the project list, is kept in the backend's archive and comes back on recovery. */
@RunWith(RobolectricTestRunner::class)
class ArchiveProjectTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend()
    /** The application's own database: a second handle on the same file would share its lock. */
    private val db = AppDatabase.instance!!

    /**
     * The backend is an instance field, so each test gets its own LocalBackend, closed after that
     * test.
     */
    @After
    fun stop() {
        backend.close()
    }

    /**
     * A preferences file of its own, so this store shares no values with other tests.
     */
    private val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "archive.preferences_pb") })
    private val logs = LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)
    /**
     * api is initialized before userProvider. Lazy { userProvider } defers the read until the
     * interceptor first runs, by which time the field is set.
     */
    private val api: ApiService = Retrofit.Builder().baseUrl(backend.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(Lazy { userProvider }, AnalyticsLogger, logs, settings)).build())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(ResultCallAdapterFactory(logs))
        .build().createResultService(ApiService::class.java)
    /**
     * The { api } lambda reads the field when called, not now, so the order of these two fields
     * does not matter.
     */
    private val userProvider = UserProvider(context, db, settings) { api }
    private val projects = ProjectRepositoryImpl(userProvider, logs, db.getProjectDao(), api)
    private val archive = ArchivedProjectsViewModel(projects)

    /** The archive as its screen loads it. */
    private fun archivedNames(): List<String>? {
        // Clears the last result, so the wait below sees a fresh load rather than an earlier one.
        archive._archivedObjects.value = null
        archive.loadArchivedObjects()
        // Waits until data is non-null.
        idleUntil("the archive is loaded") { archive.archivedObjects.value?.data != null }
        return archive.archivedObjects.value!!.data!!.map { project -> project.name }
    }

    /**
     * findProjectsByInstrument(null) serves as the active list; the archived project is expected
     * to be missing from it.
     */
    private fun activeNames() = runBlocking { projects.findProjectsByInstrument(null) }.map { it.project.name }

    @Test
    fun archivedProjectLeavesTheListAndComesBack() {
        runBlocking {
            // the application's start-up work (its sync among it) is done first
            MasterApp.instance.scope.coroutineContext[Job]!!.children.forEach { it.join() }
            // Creates a new Firebase account; each test that signs up uses its own email.
            val user = FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword("vault@mail.example", "secret1").await().user!!
            // login reports success as a Boolean, which must be true before any authorized
            // request.
            assertTrue(userProvider.login(user, LoginProvider.email))
        }
        val lager = Project(name = "Lager", measureType = MeasureType.densitymeter)
        val cider = Project(name = "Cider", measureType = MeasureType.refractometer)
        runBlocking {
            projects.insert(lager)
            projects.insert(cider)
            // the inserts' own uploads land before the archived state
            projects.coroutineScope.coroutineContext[Job]!!.children.forEach { it.join() }
            // Archives lager, which per the later checks puts it in the backend's archive.
            ArchivedRecordingSync(projects, lager).run()
        }
        // the archived state reaches the backend in the background
        idleUntil("the archived state reaches the backend") { archivedNames() == listOf("Lager") }

        assertEquals(listOf("Lager"), archivedNames())
        // Cider, never archived, is the only active project.
        assertEquals(listOf("Cider"), activeNames())

        // The list from the last load is what gets recovered.
        val recovered = archive.archivedObjects.value!!.data!!
        var done = false
        // done follows isSuccess of each emitted result; the wait below ends on the first
        // successful one.
        archive.recoverObjects(recovered).observeForever { done = it.isSuccess }
        idleUntil("the projects are recovered") { done }
        // The names are sorted before comparing, so the test does not depend on the repository's
        // order.
        assertEquals(listOf("Cider", "Lager"), activeNames().sorted())
        // After recovery the archive loads as an empty list.
        assertEquals(emptyList<String>(), archivedNames())
    }

    @Test
    fun anArchiveThatCannotBeLoadedShowsTheError() {
        // Start-up jobs are joined before signing out, so none of them signs back in or loads
        // first.
        runBlocking { MasterApp.instance.scope.coroutineContext[Job]!!.children.forEach { it.join() } }
        FirebaseEnvironment.production.firebaseAuth.signOut()

        archive.loadArchivedObjects()
        // With no signed-in user the load must end with isError set, not with data.
        idleUntil("the archive fails to load") { archive.archivedObjects.value?.isError == true }
        assertTrue(archive.archivedObjects.value!!.isError)
    }
}
