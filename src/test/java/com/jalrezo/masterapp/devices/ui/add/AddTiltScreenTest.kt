package com.jalrezo.masterapp.devices.ui.add

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Bundle
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A28: the connect step shows the Tilt's ingestion URL from the backend; Next stores the Tilt and opens the completion. */
@RunWith(RobolectricTestRunner::class)
class AddTiltScreenTest {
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
    fun showsTheIngestionUrlAndStoresTheTilt() {
        shadowOf(Looper.getMainLooper()).idle()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.add_device)
        graph.setStartDestination(R.id.addOtherDevices)
        host.navController.setGraph(graph, Bundle().apply { putSerializable("instrument", InstrumentType.tilt) })

        var shown = emptyList<String>()
        settle {
            shown = StartApp.screenText(host.requireView())
            shown.any { it.startsWith("${backend.baseUrl}ingest/") }
        }
        assertTrue(shown.toString(), shown.any { it.startsWith("${backend.baseUrl}ingest/") })

        val fragment = host.childFragmentManager.fragments.single() as ConnectInstrumentsFragment
        fragment.viewModel.saveInstrument(fragment.requireContext())
        settle { host.navController.currentDestination?.id == R.id.otherDevicesCompletion }
        assertEquals(R.id.otherDevicesCompletion, host.navController.currentDestination?.id)
        val stored = runBlocking { AppDatabase.instance!!.getDeviceDao().getAll() }
        assertEquals(listOf(InstrumentType.tilt), stored.map { it.instrumentType })
    }
}
