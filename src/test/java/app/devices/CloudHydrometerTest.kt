/*
 * Runs the add-device flow against LocalBackend at backend.baseUrl, signed in with a Firebase
 * account created in the test. AddDeviceViewModel asks for an ingestion endpoint and stores a
 * pending instrument, and a plain HTTP post to that endpoint plays the hydrometer's part.
 * ManageDevicesViewModel then loads the backend's instrument, ProjectSyncManager links it to a
 * project, and the measurements API returns the posted values. The second test, with no one signed
 * in, shows that a refused request still leaves the chosen type set.
 */
package app.devices

import analytics.SettingsRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.data.model.InstrumentAssociation
import app.data.model.Project
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.InstrumentRepositoryImpl
import app.data.repository2.LogRepositoryImpl
import app.data.repository2.ProjectSyncManager
import app.logging2.SaveLogUseCase
import app.usecase.CharacteristicUseCase
import backend.LocalBackend
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.MeasureType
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
import viewmodels.ManageDevicesViewModel

/**
 * A28: adding a Tilt creates its ingestion endpoint on the backend and stores the instrument; once
 * the hydrometer has sent a reading the sync makes it connected, it is associated with a project
 * and its measurements come back from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class CloudHydrometerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend()
    private val db = AppDatabase.buildDatabase(context)
    private val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("hydro") })
    /**
     * The lambda reads api only when called; api is declared below and is still null while this
     * line runs.
     */
    private val userProvider = UserProvider(context, db, settings) { api }
    /**
     * The token comes from userProvider through this lambda.
     */
    private val api: ApiService = backendApi(backend.baseUrl, LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)) { userProvider.token() }

    @After
    fun stop() {
        backend.close()
        db.close()
    }

    @Test
    fun addTiltThenAssociateAndReadMeasurements() = runBlocking {
        // Creating the account also signs it in, so the endpoint request below carries a token;
        // the second test skips this step.
        FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword("hydro@mail.example", "secret1").await()
        val instruments = InstrumentRepositoryImpl(db.getInstrumentDao(), api)
        val viewModel = AddDeviceViewModel(
            CharacteristicUseCase(24, api, db.getInstrumentDao()),
            instruments,
            userProvider,
            SaveLogUseCase(LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO), Dispatchers.IO),
        )

        viewModel.createIngestionEndpoint(InstrumentType.tilt)
        val state = viewModel.uiState.value
        // The message argument prints the URI if it lacks the backend's ingest/ prefix.
        assertTrue(state.ingestionUri, state.ingestionUri.startsWith("${backend.baseUrl}ingest/"))
        // The id is the URI's last path segment.
        assertEquals(state.ingestionUri.substringAfterLast('/'), state.ingestionId)

        viewModel.saveInstrument(context)
        // saveInstrument finishes asynchronously, so the test polls for a NavigateEvent on
        // genericEffect before reading the table.
        idleUntil("the view model navigates on") { viewModel.genericEffect.value is NavigateEvent }
        val pending = db.getInstrumentDao().getAll().single()
        assertEquals(InstrumentType.tilt, pending.instrumentType)
        // The instrument stays pending until the backend has a reading from the endpoint.
        assertEquals(InstrumentConnectionState.pending, pending.connectionState)

        // The hydrometer's bridge sends a reading to the endpoint; the devices screen then shows
        // the backend's instrument in place of the pending row.
        val reading = """{"name":"Red Tilt","measuredAt":1700000000000,"temperatureCelsius":18.5,"specificGravity":1.048}"""
        OkHttpClient().newCall(Request.Builder().url(state.ingestionUri)
            .post(reading.toRequestBody("application/json".toMediaType())).build()).execute().close()
        val devices = ManageDevicesViewModel(settings, instruments)
        devices.loadDevices(context)
        val instrument = devices.devices.value.single()
        assertEquals("Red Tilt", instrument.displayName)
        // The stored endpoint is the id, not the full URI.
        assertEquals(state.ingestionId, instrument.ingestionEndpoint)
        assertEquals(InstrumentConnectionState.connected, instrument.connectionState)

        val project = Project(name = "Stout", measureType = MeasureType.densitymeter)
        db.getProjectDao().insert(project)
        ProjectSyncManager(db.getInstrumentAssociationDao(), db.getInstrumentDao(), db.getProjectDao(), db.getProjectDataDao())
            .syncEntry(instrument.identifier, project.id)
        @Suppress("UNCHECKED_CAST")
        val associations = db.getInstrumentAssociationDao().findByProjectId(project.id) as List<InstrumentAssociation>
        assertEquals(listOf(instrument.identifier), associations.map { it.instrumentId })

        // Asks the backend for the instrument's measurements over the "day" range; getOrThrow
        // fails the test on an error result.
        val measurements = api.getInstrumentMeasurements(instrument.identifier, "day").getOrThrow()
        // Both series hold the one posted reading, 1.048 and 18.5 from the JSON above.
        assertEquals(listOf(1.048), measurements.specificGravity)
        assertEquals(listOf(18.5), measurements.temperatureCelsius)
    }

    @Test
    fun refusedEndpointLeavesNoAddressToShare() = runBlocking {
        // Nobody is signed in, so the backend refuses the request.
        val viewModel = AddDeviceViewModel(
            CharacteristicUseCase(24, api, db.getInstrumentDao()),
            InstrumentRepositoryImpl(db.getInstrumentDao(), api),
            userProvider,
            SaveLogUseCase(LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO), Dispatchers.IO),
        )
        viewModel.createIngestionEndpoint(InstrumentType.iSpindel)
        assertEquals("", viewModel.uiState.value.ingestionUri)
        // The chosen type is kept even though the endpoint request was refused.
        assertEquals(InstrumentType.iSpindel, viewModel.uiState.value.instrumentType)
    }
}
