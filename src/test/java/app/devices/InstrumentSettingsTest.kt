/*
 * Checks instruments held both in the local database and on LocalBackend. The first test converts
 * a backend Instrument to an entity through InstrumentRepositoryImpl while a row with the same
 * identifier already exists. The second signs up a Firebase user, creates an ingestion endpoint,
 * posts one reading and syncs, so one instrument row exists. InstrumentsSettingsViewModel then
 * loads that row by identifier and, on a delete event, removes it while the backend sets a
 * deactivation time.
 */
package app.devices

import analytics.SettingsRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.data.model.InstrumentEntity
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.InstrumentRepositoryImpl
import app.data.repository2.LogRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.localProjectRepository
import app.data.repository2.ProjectSyncManager
import app.devices.model.DeleteInstrumentEvent
import app.devices.ui.InstrumentsSettingsViewModel
import app.usecase.CharacteristicUseCase
import backend.LocalBackend
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.backendApi
import testutil.idleUntil

/** A28 instrument settings: the screen loads the instrument; deleting it deactivates it on the backend. */
@RunWith(RobolectricTestRunner::class)
class InstrumentSettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend()
    private val db = AppDatabase.buildDatabase(context)
    private val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("instrument") })
    /**
     * The lambda reads api only when called; api is still null while this line runs.
     */
    private val userProvider = UserProvider(context, db, settings) { api }
    private val api: ApiService = backendApi(backend.baseUrl, LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)) { userProvider.token() }

    @After
    fun stop() {
        backend.close()
        db.close()
    }

    @Test
    fun aStoredInstrumentKeepsItsCreationTimeWhenItComesAgain() = runBlocking {
        // The stored row carries createdAt 1000 under the identifier "pill".
        db.getInstrumentDao().insert(InstrumentEntity("pill", "Pill", InstrumentType.raptPill, ingestionEndpoint = "", measurementUnit = null, createdAt = 1000))
        // No createdAt is passed to the remote Instrument; toEntity gets the repository, and the
        // result takes createdAt from the stored row.
        val entity = Instrument("pill", "Pill", InstrumentType.raptPill, metadata = emptyMap()).toEntity(InstrumentRepositoryImpl(db.getInstrumentDao(), api))
        assertEquals(1000L, entity.createdAt)
    }

    @Test
    fun deletingAnInstrumentDeactivatesIt() = runBlocking {
        FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword("pill@mail.example", "secret1").await()
        // The same use case serves the view model below, so both go through one api.
        val useCase = CharacteristicUseCase(24, api, db.getInstrumentDao())
        val instruments = InstrumentRepositoryImpl(db.getInstrumentDao(), api)
        val endpoint = useCase.createIngestionEndpoint(InstrumentType.raptPill, null)
        // One reading is posted before syncInstruments, so the sync has an instrument to store.
        OkHttpClient().newCall(Request.Builder().url(endpoint.ingestionUri)
            .post("""{"temperatureCelsius":20.0,"specificGravity":1.010}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        instruments.syncInstruments()
        // single() fails unless the sync stored exactly one instrument.
        val id = db.getInstrumentDao().getAll().single().identifier

        val viewModel = InstrumentsSettingsViewModel(
            localProjectRepository(context, db),
            ProjectSyncManager(db.getInstrumentAssociationDao(), db.getInstrumentDao(), db.getProjectDao(), db.getProjectDataDao()),
            instruments,
            useCase,
        )
        // Loads the instrument with this identifier into uiState.
        viewModel.setupUnitLookup(id)
        assertEquals(id, viewModel.uiState.value.instrument?.identifier)

        viewModel.onEvent(DeleteInstrumentEvent)
        // Deletion finishes asynchronously; getAll is a suspending call, so the poll wraps it in
        // runBlocking.
        idleUntil("the instrument is deleted") { runBlocking { db.getInstrumentDao().getAll() }.isEmpty() }
        assertEquals(emptyList<Any>(), db.getInstrumentDao().getAll())
        // The backend keeps the instrument and only sets deactivatedAt, so getInstrument still
        // succeeds.
        assertTrue(api.getInstrument(id).getOrThrow().deactivatedAt != null)
    }
}
