package com.jalrezo.masterapp.devices.ui.settings

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Bundle
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import app.usecase.CharacteristicUseCase
import backend.LocalBackend
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A28: the settings graph opens a Tilt known to the backend on its settings screen. */
@RunWith(RobolectricTestRunner::class)
class InstrumentsSettingsScreenTest {
    private val backend = LocalBackend().also { System.setProperty(CloudEnvironment.BASE_URL_PROPERTY, it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent

    init {
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword("tilt@mail.example", "secret1").await()
        }
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val host = NavHostFragment()

    @After
    fun stop() {
        backend.close()
        System.clearProperty(CloudEnvironment.BASE_URL_PROPERTY)
    }

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            if (until()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun showsTheTilt() {
        shadowOf(Looper.getMainLooper()).idle()
        val id = runBlocking {
            val endpoint = CharacteristicUseCase(24, component.createApiService(), component.createSettingsDao())
                .createIngestionEndpoint(InstrumentType.tilt, null)
            val reading = """{"name":"Red Tilt","measuredAt":1700000000000,"temperatureCelsius":18.5,"specificGravity":1.048}"""
            OkHttpClient().newCall(Request.Builder().url(endpoint.ingestionUri)
                .post(reading.toRequestBody("application/json".toMediaType())).build()).execute().close()
            AppComponent.provideInstrumentRepository(component).syncInstruments()
            AppDatabase.instance!!.getDeviceDao().getAll().single().identifier
        }
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.settings)
        graph.setStartDestination(R.id.instrumentsSettingsFragment)
        host.navController.setGraph(graph, Bundle().apply {
            putString("instrumentName", "Red Tilt")
            putString("instrumentId", id)
        })

        var shown = emptyList<String>()
        settle {
            shown = StartApp.screenText(host.requireView())
            "Red Tilt" in shown
        }
        assertTrue(host.childFragmentManager.fragments.single() is InstrumentsSettingsFragment)
        assertTrue(shown.toString(), "Red Tilt" in shown)
    }
}
