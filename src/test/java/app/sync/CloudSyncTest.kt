package app.sync

import analytics.SettingsRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import analytics.AnalyticsLogger
import app.data.repository.ApiService
import app.data.repository.SyncService
import app.data.repository.UserProvider
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.LogRepositoryImpl
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.data.repository2.RecordingLabelRepositoryImpl
import app.data.repository2.StyleDeviceDaoHolder
import app.data.repository2.ProjectSyncManager
import app.data.model.InstrumentEntity
import app.data.model.Project
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.MeasureType
import backend.LocalBackend
import com.jalrezo.masterapp.account.LoginProvider
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit.result.ResultCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.util.UUID

/** A27: what the sync sends up comes back after signing out (which clears the phone) and in again. */
@RunWith(RobolectricTestRunner::class)
class CloudSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend()
    private val db = AppDatabase.buildDatabase(context)

    @After
    fun stop() {
        backend.close()
        db.close()
    }

    private val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "sync.preferences_pb") })
    private val logs = LogRepositoryImpl(db.getFeedsDao(), Dispatchers.IO)
    private lateinit var api: ApiService
    private val userProvider = UserProvider(context, db, settings) { api }

    init {
        api = Retrofit.Builder().baseUrl(backend.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(Lazy { userProvider }, AnalyticsLogger, logs, settings)).build())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ResultCallAdapterFactory(logs))
            .build().create(ApiService::class.java)
    }

    // Wired as the app's component wires it.
    private val labels = RecordingLabelRepositoryImpl(userProvider, logs, db.getRecordingAdditionalValueDao(), api)
    private val projects = ProjectRepositoryImpl(userProvider, logs, db.getStyleDao(), api)
    private val sync = SyncService(
        context, logs, userProvider, api,
        projects,
        ProjectDataRepositoryImpl(userProvider, logs, db.getRecipeDao(), db.getInstrumentDao(), api),
        AbvRecordingRepository(db.getProjectDao(), api, userProvider, logs),
        RecipeRepositoryImpl(userProvider, logs, settings, db.getRecordingLabelsDao(), api),
        labels,
        RecordingCustomValueRepositoryImpl(userProvider, logs, db.getRecordingCustomValueDao(), db.getInstrumentDao(), api),
        StyleDeviceDaoHolder(db.getProjectDataDao(), 0),
        settings,
        Dispatchers.IO,
    )

    @Test
    fun labelComesBackOnNextSignIn() = runBlocking {
        val auth = FirebaseEnvironment.production.firebaseAuth
        val user = auth.createUserWithEmailAndPassword("hops@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(user, LoginProvider.email))

        labels.insertAndSync(RecordingLabel("Dry hop"), false)
        sync.sync()
        withContext(Dispatchers.IO) { userProvider.logout() }
        assertTrue(labels.getAll().none { it.apiName == "Dry hop" })

        val again = auth.signInWithEmailAndPassword("hops@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(again, LoginProvider.email))
        sync.sync()
        assertTrue(labels.getAll().any { it.apiName == "Dry hop" })
    }

    /** A28: a project's instrument links go up with the project, and a link ended later is ended on the backend too. */
    @Test
    fun instrumentLinkComesBackOnNextSignIn() = runBlocking {
        val auth = FirebaseEnvironment.production.firebaseAuth
        val user = auth.createUserWithEmailAndPassword("tilt@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(user, LoginProvider.email))
        val links = ProjectSyncManager(db.getLogEventDao(), db.getDeviceDao(), db.getStyleDao(), db.getRecipeDao())
        val project = Project(name = "Linked Lager", measureType = MeasureType.densitymeter)
        projects.insertAndSync(project, false)
        links.syncEntry("tilt-3", project.projectId)
        sync.sync()
        withContext(Dispatchers.IO) { userProvider.logout() }
        assertEquals(emptyList<UUID>(), projects.findProjectsByInstrument("tilt-3"))

        val again = auth.signInWithEmailAndPassword("tilt@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(again, LoginProvider.email))
        sync.sync()
        assertEquals(listOf(project.projectId), projects.findProjectsByInstrument("tilt-3"))

        // Unlinking ends the link on the phone; the next sync ends it on the backend.
        db.getDeviceDao().insert(
            InstrumentEntity(
                identifier = "tilt-3", displayName = "Pink tilt", instrumentType = InstrumentType.tilt,
                metadata = mapOf("TiltColor" to "pink"), ingestionEndpoint = "", measurementUnit = null,
            )
        )
        links.refreshProjectState("tilt-3", project.projectId)
        sync.sync()
        val stored = api.getProjects(0).getOrThrow().single { it.id == project.projectId }.instrumentAssociations!!.single()
        assertEquals("tilt-3", stored.instrumentId)
        assertNotNull(stored.to)
    }
}
