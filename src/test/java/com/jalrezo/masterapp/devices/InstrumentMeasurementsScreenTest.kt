/*
 * Checks that a Tilt's reading posted to the backend shows on that instrument's measurements
 * screen. Properties initialise in declaration order: the backend rule, the application and its
 * component, then the init block, which clears the first-start flag and creates a signed-in user,
 * and only then MainActivity is built. The test creates an ingestion endpoint through the app's
 * API service, posts one JSON reading to it, syncs instruments from the backend and opens the
 * measurements page for the single instrument returned. It then waits until a line with the
 * gravity shows and checks that the same line carries the temperature.
 */
package com.jalrezo.masterapp.devices

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Bundle
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.data.model.remote.IngestionEndpoint
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.waitFor
import testutil.BackendRule
import testutil.showProjectPages

/** A28: a cloud hydrometer's readings on the backend are listed on its measurements screen. */
@RunWith(RobolectricTestRunner::class)
class InstrumentMeasurementsScreenTest {
    /**
     * Rule giving the test the backend for its run.
     */
    @get:Rule val backend = BackendRule()
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent

    /**
     * Runs before the activity property below is initialised, so the activity starts with the flag
     * cleared and the user signed in.
     */
    init {
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword("gauge@mail.example", "secret1").await()
        }
    }

    /**
     * setup takes the activity through create, start and resume at construction time.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()

    @Test
    fun listsTheReadingsOfACloudHydrometer() {
        val instruments = AppComponent.provideInstrumentRepository(component)
        val instrument = runBlocking {
            // getOrThrow fails the test with the service's error if the endpoint cannot be
            // created.
            val endpoint = component.createApiService().createIngestionEndpoint(IngestionEndpoint(type = InstrumentType.tilt)).getOrThrow()
            // measuredAt is the current time minus 3,600,000 ms, one hour ago; the gravity 1.048
            // and temperature 18.5 are what the screen must show.
            val reading = """{"name":"Red Tilt","measuredAt":${System.currentTimeMillis() - 3_600_000},"temperatureCelsius":18.5,"specificGravity":1.048}"""
            OkHttpClient().newCall(Request.Builder().url(endpoint.ingestionUri)
                .post(reading.toRequestBody("application/json".toMediaType())).build()).execute().close()
            // single demands that the sync returns exactly one instrument, the one just created.
            instruments.syncInstruments().single()
        }

        // The measurements page is opened with the instrument's name and id as its arguments.
        val host = showProjectPages(activity.get(), R.id.instrumentMeasurementsFragment, Bundle().apply {
            putString("instrumentName", instrument.name)
            putString("instrumentId", instrument.id)
        })

        var shown = emptyList<String>()
        // Retries until some screen line starts with the gravity, keeping the last texts read for
        // the assertion.
        waitFor {
            shown = StartApp.screenText(host.requireView())
            shown.any { it.startsWith("1.048") }
        }
        // Gravity and temperature must be on the same line, e.g. a line beginning "1.048" that
        // also contains "18.5".
        assertTrue(shown.toString(), shown.any { it.startsWith("1.048") && it.contains("18.5") })
    }
}
