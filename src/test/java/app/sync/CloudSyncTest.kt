/*
 * Runs the sync service end to end against a local backend. Each test signs a user up or in
 * through the auth SDK and logs the user provider in. It then stores data through the repositories
 * and syncs, and often logs out and back in to see what the backend returns. The class wires its
 * own Retrofit client, whose interceptors add authentication and record every request's method and
 * path, with a hook that can fire on each request. The repositories and SyncService share one user
 * provider, database, log repository and preferences store, so a logout clears what all of them
 * read. Login comes before any sync, and the backend and database are closed after each test.
 */
package app.sync

import analytics.SettingsRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.floatPreferencesKey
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
import app.data.model.ABVRecording
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.RecipeEntity
import app.units.UnitSelectorViewModel
import app.appsettings.AppSettingsViewModel
import app.ui.wine.WineStandardViewModel
import app.viewmodel.SettingsSyncViewModel
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasurementMode
import dagger.internal.DoubleCheck
import fermentation.FermentationMethodsFactory
import measurement3.MeasureUnitFactory
import testutil.idleUntil
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.TemperatureUnit
import kotlinx.coroutines.flow.first
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.MeasureType
import backend.LocalBackend
import com.jalrezo.masterapp.account.LoginProvider
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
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
import retrofit.result.createResultService
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.util.UUID

/** A27: what the sync sends up comes back after signing out (which clears the phone) and in again. */
@RunWith(RobolectricTestRunner::class)
class CloudSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One local server per test instance; its base URL feeds the Retrofit client built in init.
     */
    private val backend = LocalBackend()
    private val db = AppDatabase.buildDatabase(context)

    @After
    fun stop() {
        // Stops the server and closes the database after every test, whether it passed or failed.
        backend.close()
        db.close()
    }

    private val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "sync.preferences_pb") })
    private val logs = LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)
    /**
     * lateinit because the user provider's lambda refers to the API before init assigns it; the
     * lambda is only called later, once the API exists.
     */
    private lateinit var api: ApiService
    /**
     * Method and encoded path of every call, for example "POST /projects", so uploads can be
     * counted.
     */
    private val requests = mutableListOf<String>()
    /**
     * Called on every request before it is sent; a test can replace it to act in the middle of a
     * sync.
     */
    private var onRequest: () -> Unit = {}
    /**
     * The lambda hands the provider the API lazily, which closes the cycle between the provider,
     * the auth interceptor that needs the provider and the API built with that interceptor.
     */
    private val userProvider = UserProvider(context, db, settings) { api }

    init {
        // The auth interceptor gets the provider through a Lazy, so the provider is not read while
        // the client is being built. The second interceptor records each request and calls
        // onRequest before passing it on, so the hook runs before the backend answers. Unknown
        // JSON keys are ignored, and calls return results through the result call adapter, which
        // logs to the same log repository.
        api = Retrofit.Builder().baseUrl(backend.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(Lazy { userProvider }, AnalyticsLogger, logs, settings))
                .addInterceptor { chain -> chain.request().also { requests += "${it.method} ${it.url.encodedPath}"; onRequest() }.let(chain::proceed) }.build())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ResultCallAdapterFactory(logs))
            .build().createResultService(ApiService::class.java)
    }

    // Wired as the app's component wires it.
    private val labels = RecordingLabelRepositoryImpl(userProvider, logs, db.getRecordingLabelsDao(), api)
    private val projects = ProjectRepositoryImpl(userProvider, logs, db.getProjectDao(), api)
    private val readings = ProjectDataRepositoryImpl(userProvider, logs, db.getProjectDataDao(), db.getRecordingAdditionalValueDao(), api)
    private val abvRecordings = AbvRecordingRepository(db.getAbvRecordingDao(), api, userProvider, logs)
    private val recipes = RecipeRepositoryImpl(userProvider, logs, settings, db.getRecipeDao(), api)
    /**
     * SyncService takes the repositories above, so one sync covers projects, readings, ABV
     * recordings, recipes, labels, custom values, devices and settings over the one API.
     */
    private val sync = SyncService(
        context, logs, userProvider, api,
        projects,
        readings,
        abvRecordings,
        recipes,
        labels,
        RecordingCustomValueRepositoryImpl(userProvider, logs, db.getRecordingCustomValueDao(), db.getRecordingAdditionalValueDao(), api),
        StyleDeviceDaoHolder(db.getDeviceDao(), 0),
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
        // Logout runs on the IO dispatcher; afterwards no local label with that name remains.
        withContext(Dispatchers.IO) { userProvider.logout() }
        assertTrue(labels.getAll().none { it.apiName == "Dry hop" })

        val again = auth.signInWithEmailAndPassword("hops@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(again, LoginProvider.email))
        // After the second login, the sync pulls the label back from the backend.
        sync.sync()
        assertTrue(labels.getAll().any { it.apiName == "Dry hop" })
    }

    /**
     * Readings, ABV recordings, recipes and settings go up with the sync and come back on the next
     * sign-in: readings and ABV recordings when the project's detail refreshes them.
     */
    @Test
    fun readingsAbvRecordingsRecipesAndSettingsComeBackOnNextSignIn() = runBlocking {
        val auth = FirebaseEnvironment.production.firebaseAuth
        val user = auth.createUserWithEmailAndPassword("brew@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(user, LoginProvider.email))
        val project = Project(name = "Pale Ale", measureType = MeasureType.densitymeter)
        projects.insertAndSync(project, false)
        readings.insertAndSync(ProjectData(UUID.randomUUID(), project.projectId, manualValue = 1.048, deviceType = DeviceType.ED2.type), false)
        abvRecordings.insertAndSync(
            ABVRecording(UUID.randomUUID(), project.projectId, density = 1.012, refractiveIndex = 1.3401, abvCalculationMethod = ABVCalculationMethod.beer),
            false,
        )
        recipes.insertAndSync(RecipeEntity(name = "House IPA"), false)
        // Fahrenheit goes up with the sync; after logout it is set back to celsius locally, so
        // reading fahrenheit later shows the value came from the backend.
        settings.saveTemperatureUnit(TemperatureUnit.fahrenheit)
        sync.sync()
        withContext(Dispatchers.IO) { userProvider.logout() }
        // Logout removed the project from the phone.
        assertEquals(null, projects.get(project.projectId))
        settings.saveTemperatureUnit(TemperatureUnit.celsius)

        val again = auth.signInWithEmailAndPassword("brew@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(again, LoginProvider.email))
        sync.sync()
        assertEquals(listOf("House IPA"), recipes.getAll().map { it.name })
        assertEquals(TemperatureUnit.fahrenheit, settings.temperatureUnit.first())
        val stored = projects.get(project.projectId)!!
        // Refresh calls on the stored project fetch its readings and ABV recordings and record
        // when each ran.
        readings.refreshProjectData(stored)
        abvRecordings.getLanraLia(stored)
        // The next refresh asks only for what changed since this one.
        assertNotNull(projects.get(project.projectId)!!.recordingsLastSyncedAt)
        assertNotNull(projects.get(project.projectId)!!.lanraLiaLastSyncedAt)
        // The combined project view joins the pulled readings and ABV recordings; exactly one of
        // each is expected.
        val detail = projects.getProjectWithData(project.projectId)!!
        assertEquals(listOf(1.048), detail.data.map { it.manualValue })
        assertEquals(listOf(1.3401), detail.abvReadings.map { it.refractiveIndex })
    }

    /** A project and its reading go up once each, and are stored as synced. */
    @Test
    fun projectAndReadingGoUpOnce() = runBlocking {
        val user = FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword("once@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(user, LoginProvider.email))
        val project = Project(name = "Stout", measureType = MeasureType.densitymeter)
        projects.insertAndSync(project, false)
        val reading = ProjectData(UUID.randomUUID(), project.projectId, manualValue = 1.052, deviceType = DeviceType.ED2.type)
        readings.insertAndSync(reading, false)
        sync.sync()
        // Waits for every coroutine still running in the project repository's scope, so uploads
        // launched there finish before the requests are counted.
        projects.coroutineScope.coroutineContext[Job]!!.children.forEach { it.join() }
        // Exactly one POST each means the sync did not upload the project or the reading a second
        // time.
        assertEquals(1, requests.count { it == "POST /projects" })
        assertEquals(1, requests.count { it == "POST /measurements" })
        assertEquals(SyncState.synced, projects.get(project.projectId)!!.syncState)
        assertEquals(SyncState.synced, readings.projectDataDao.get(reading.id)!!.syncState)
    }

    /** A manual reading that is the project's original gravity goes up with the sync. */
    @Test
    fun originalGravityReadingGoesUp() = runBlocking {
        val user = FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword("og@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(user, LoginProvider.email))
        val reading = UUID.randomUUID()
        // The project names this reading as its original gravity, and the reading carries no
        // device type.
        val project = Project(name = "Porter", measureType = MeasureType.densitymeter, originalGravityDataId = reading)
        projects.insertAndSync(project, false)
        readings.insertAndSync(ProjectData(reading, project.projectId, manualValue = 1.060, deviceType = DeviceType.NONE.type), false)
        sync.sync()
        // Synced state shows that the manual reading went up even though the project refers to it
        // as its original gravity.
        assertEquals(SyncState.synced, readings.projectDataDao.get(reading)!!.syncState)
    }

    /** A23: a unit picked after the settings first went up reaches the backend and stays through the next sync. */
    @Test
    fun unitPickedLaterReachesBackend() = runBlocking {
        val user = FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword("units@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(user, LoginProvider.email))
        // Two syncs first, so the settings already exist on the backend before the unit changes.
        sync.sync()
        sync.sync()
        val units = UnitSelectorViewModel(settings, sync)
        units.saveUnit(TemperatureUnit.fahrenheit)
        // Waits for the save the view model launched to finish before syncing.
        units.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() }
        sync.sync()
        assertEquals(TemperatureUnit.fahrenheit, settings.temperatureUnit.first())
        // Reads the preferences back from the backend, to see that the unit arrived there and not
        // only locally.
        assertEquals(TemperatureUnit.fahrenheit, api.getUserPreferences().getOrThrow().global.temperatureUnit)
    }

    /**
     * A23: the alcohol formula and wine constant, the temperature coefficient and the measurement
     * mode, each changed after the settings first went up, stay through the sync and reach the backend.
     */
    @Test
    fun calculationSettingsAndMeasurementModeChangedLaterReachBackend() {
        // The view-model steps below stay outside runBlocking so that idleUntil can drive the main
        // looper between them.
        runBlocking {
            val user = FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword("wine@mail.example", "secret1").await().user!!
            assertTrue(userProvider.login(user, LoginProvider.email))
            sync.sync()
            sync.sync()
        }
        // The two factories depend on each other: the unit factory gets a cached provider of the
        // fermentation factory, and the factory is assigned on the next line before anything asks
        // the provider for it.
        lateinit var fermentation: FermentationMethodsFactory
        @Suppress("UNCHECKED_CAST")
        val units = MeasureUnitFactory(settings, DoubleCheck.provider(Provider { fermentation }) as DoubleCheck<Any?>)
        fermentation = FermentationMethodsFactory(settings, units)
        val wine = WineStandardViewModel(settings, logs, fermentation, sync, units)
        val mode = AppSettingsViewModel(settings, sync)
        val coefficient = SettingsSyncViewModel(settings, sync)
        // A view model's step counts as done when no sync is running and none of its launched jobs
        // is still active.
        fun synced(model: ViewModel) = !sync.active && model.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive }
        wine.selectFormula(FermentationEnum.standardWine)
        idleUntil("the formula is stored and synced") { synced(wine) }
        mode.selectMeasurementMode(MeasurementMode.quick)
        idleUntil("the mode is stored and synced") { synced(mode) }
        // The input text and the value passed to the save are both 128.
        wine.inputState.value = "128"
        // Counts LiveData emissions from both save steps: 1 after the constant is saved, 2 after
        // the coefficient.
        var saved = 0
        wine.saveWineStandardInput(128.0).observeForever { saved++ }
        idleUntil("the constant is stored and synced") { saved == 1 && synced(wine) }
        // The coefficient is entered as the text "0.5" and stored by the conversion job; on the
        // backend it shows as alphaValue.
        coefficient.syncClient.set("0.5")
        coefficient.densityConversionJob().observeForever { saved++ }
        // Only the sync is checked here, not the view model's jobs.
        idleUntil("the coefficient is stored and synced") { saved == 2 && !sync.active }

        runBlocking {
            // A final sync, then the locally stored values and the backend's stored preferences
            // are both read.
            sync.sync()
            assertEquals(FermentationEnum.standardWine, settings.fermentationMethod.first())
            assertEquals(MeasurementMode.quick, settings.measurementMode.first())
            val stored = api.getUserPreferences().getOrThrow()
            assertEquals(FermentationEnum.standardWine, stored.app!!.densitymeter.alcoholMethod)
            assertEquals(128.0, stored.app!!.densitymeter.wineStandardConstant, 0.0)
            assertEquals(0.5, stored.app!!.densitymeter.alphaValue, 0.0)
            assertEquals(MeasurementMode.quick, stored.global.measurementMode)
        }
    }

    /** A28: a project's instrument links go up with the project, and a link ended later is ended on the backend too. */
    @Test
    fun instrumentLinkComesBackOnNextSignIn() = runBlocking {
        val auth = FirebaseEnvironment.production.firebaseAuth
        val user = auth.createUserWithEmailAndPassword("tilt@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(user, LoginProvider.email))
        // The instrument links are managed directly on the daos.
        val links = ProjectSyncManager(db.getInstrumentAssociationDao(), db.getInstrumentDao(), db.getProjectDao(), db.getProjectDataDao())
        val project = Project(name = "Linked Lager", measureType = MeasureType.densitymeter)
        projects.insertAndSync(project, false)
        // Links instrument tilt-3 to the project locally; the sync below sends the link up with
        // the project.
        links.syncEntry("tilt-3", project.projectId)
        sync.sync()
        withContext(Dispatchers.IO) { userProvider.logout() }
        // After logout, no local project is linked to the instrument.
        assertEquals(emptyList<UUID>(), projects.findProjectsByInstrument("tilt-3"))

        val again = auth.signInWithEmailAndPassword("tilt@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(again, LoginProvider.email))
        sync.sync()
        assertEquals(listOf(project.projectId), projects.findProjectsByInstrument("tilt-3"))

        // Unlinking ends the link on the phone; the next sync ends it on the backend.
        db.getInstrumentDao().insert(
            InstrumentEntity(
                identifier = "tilt-3", displayName = "Pink tilt", instrumentType = InstrumentType.tilt,
                metadata = mapOf("TiltColor" to "pink"), ingestionEndpoint = "", measurementUnit = null,
            )
        )
        // The instrument row inserted above is in place when the project's state is refreshed for
        // that instrument, which ends the link locally.
        links.refreshProjectState("tilt-3", project.projectId)
        sync.sync()
        // Fetches the projects from the backend and takes this project's single link; a set end
        // time in to shows that the link was ended there too.
        val stored = api.getProjects(0).getOrThrow().single { it.id == project.projectId }.instrumentAssociations!!.single()
        assertEquals("tilt-3", stored.instrumentId)
        assertNotNull(stored.to)
    }

    /** A unit parameter this app does not know is skipped; the known ones after it are still stored. */
    @Test
    fun unknownUnitParameterIsSkipped() = runBlocking {
        // Map order is kept, so the unknown key comes first and skipping it must not stop the loop
        // before the tds factor.
        sync.applyUnitParams(mapOf("futureUnit_param_factor" to 2.0, "tdsCustom_param_factor" to 1.2))
        // The 1.2 Double is stored as the float 1.2f; the raw DataStore is read to check the key
        // directly.
        assertEquals(1.2f, settings.dataStore.data.first()[floatPreferencesKey("tdsCustomFactor")])
    }

    /** A sync cut off midway, as when the screen that started it closes, lets the next sync run. */
    @Test
    fun syncAfterACancelledOneUploads() = runBlocking {
        val user = FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword("cut@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(user, LoginProvider.email))
        // Started lazily so onRequest can be set before it runs; join then starts it.
        val first = launch(Dispatchers.IO, start = CoroutineStart.LAZY) { sync.sync() }
        // The hook clears itself and cancels the first sync as soon as that sync makes its first
        // request.
        onRequest = { onRequest = {}; first.cancel() }
        first.join()
        val project = Project(name = "Bock", measureType = MeasureType.densitymeter)
        projects.insertAndSync(project, false)
        // This sync must still upload the new project even though the earlier one was cut off
        // midway.
        sync.sync()
        assertEquals(SyncState.synced, projects.get(project.projectId)!!.syncState)
    }
}
