/*
 * Runs the add-device navigation graph against a LocalBackend for a Tilt. Construction starts the
 * backend and publishes its base URL as a system property, clears the first-start flag and signs
 * up a fresh user, then builds MainActivity. Each test adds a NavHostFragment to the activity,
 * inflates the add_device graph with a chosen start destination and the Tilt as the instrument
 * argument, and reads the Compose screen text or the navigation state. stop signs out, closes the
 * backend and clears the property after each test.
 */
package com.jalrezo.masterapp.devices.ui.add

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.devices2.DeviceViewModel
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
import testutil.click
import testutil.roots
import testutil.waitFor

/** A28: a signed-out user signs up first; the connect step shows the Tilt's steps and ingestion URL from the backend, shares the URL; Next stores the Tilt and opens the completion, which shows the instrument and reports it once. */
@RunWith(RobolectricTestRunner::class)
class AddTiltScreenTest {
    /**
     * The base URL property is set while the test object is built, before the component and
     * activity initialise below, so the app talks to this backend.
     */
    private val backend = LocalBackend().also { System.setProperty(CloudEnvironment.BASE_URL_PROPERTY, it.baseUrl) }
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent

    init {
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            // System.nanoTime in the address keeps each test's sign-up from colliding with an
            // account already created in the same auth instance.
            FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword("tilt${System.nanoTime()}@mail.example", "secret1").await()
        }
    }

    /**
     * The activity is built after the init block, so it starts signed in with the first-start flag
     * false.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    /**
     * One host per test instance, added to the activity by the test itself.
     */
    private val host = NavHostFragment()

    /** The auth stand-in outlasts the test: the next test's app would start with this user signed in. */
    @After
    fun stop() {
        FirebaseEnvironment.production.firebaseAuth.signOut()
        backend.close()
        System.clearProperty(CloudEnvironment.BASE_URL_PROPERTY)
    }

    @Test
    fun showsTheIngestionUrlAndStoresTheTilt() {
        shadowOf(Looper.getMainLooper()).idle()
        // commitNow attaches the host synchronously so its navController exists before the graph
        // is set.
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.add_device)
        // The graph's own start is overridden so the test begins at the connect step for other
        // devices.
        graph.setStartDestination(R.id.addOtherDevices)
        host.navController.setGraph(graph, Bundle().apply { putSerializable("instrument", InstrumentType.tilt) })

        var shown = emptyList<String>()
        // Waits until a text line starts with the backend's base URL followed by "ingest/", the
        // ingestion URL fetched from it.
        waitFor {
            shown = StartApp.screenText(host.requireView())
            shown.any { it.startsWith("${backend.baseUrl}ingest/") }
        }
        val url = shown.first { it.startsWith("${backend.baseUrl}ingest/") }
        // The first setup step and the Tilt app description must both be shown as whole lines.
        assertTrue(shown.toString(), "1. Open the Tilt app" in shown)
        assertTrue(shown.toString(), app.getString(R.string.tilt_app_description) in shown)

        // The URL card's share button hands the URL to the app the user picks.
        var share = roots(host.requireView()).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Share Button") == true }
        // The share icon's node may not be clickable itself, so parents are walked up to the first
        // with an OnClick action; parent!! throws if the root is passed.
        while (share.config.getOrNull(SemanticsActions.OnClick) == null) share = share.parent!!
        share.config[SemanticsActions.OnClick].action!!.invoke()
        val chooser = shadowOf(activity.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser's inner intent must carry exactly the ingestion URL shown on screen as its
        // text.
        assertEquals(url, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        val fragment = host.childFragmentManager.fragments.single() as ConnectInstrumentsFragment
        // The save is invoked on the connect fragment's view model directly; it must then navigate
        // to the completion step.
        fragment.viewModel.saveInstrument(fragment.requireContext())
        waitFor { host.navController.currentDestination?.id == R.id.otherDevicesCompletion }
        assertEquals(R.id.otherDevicesCompletion, host.navController.currentDestination?.id)
        // The database must hold exactly one instrument, of type tilt.
        val stored = runBlocking { AppDatabase.instance!!.getInstrumentDao().getAll() }
        assertEquals(listOf(InstrumentType.tilt), stored.map { it.instrumentType })
    }

    /**
     * Same host setup as the first test with a caller-chosen start destination, shared by the
     * remaining tests.
     */
    private fun open(start: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.add_device)
        graph.setStartDestination(start)
        host.navController.setGraph(graph, Bundle().apply { putSerializable("instrument", InstrumentType.tilt) })
    }

    @Test
    fun aSignedOutUserIsSentToSignUpFirst() {
        // Signing out before the graph opens makes the add screen treat the user as signed out.
        FirebaseEnvironment.production.firebaseAuth.signOut()
        open(R.id.addDeviceFragment)
        // Taps the Tilt entry by its localized display name.
        click(host.requireView(), app.getString(InstrumentType.tilt.nameStringId))
        waitFor { host.navController.currentDestination?.id == R.id.signupFlowHostFragment }
        assertEquals(R.id.signupFlowHostFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theCompletionShowsTheTiltAndReportsItOnce() {
        // Collects every value deviceAdded emits, nulls included.
        val added = mutableListOf<String?>()
        val name = app.getString(InstrumentType.tilt.nameStringId)
        // The view model is scoped to the activity, and observeForever keeps the observer active
        // without a lifecycle owner.
        ViewModelProvider(activity.get())[DeviceViewModel::class.java].deviceAdded.observeForever { added += it }
        open(R.id.otherDevicesCompletion)
        val text = app.getString(R.string.instrument_connect_automatically, name)
        waitFor { text in StartApp.screenText(host.requireView()) }
        assertTrue(app.getString(R.string.instrument_completion_description) in StartApp.screenText(host.requireView()))
        shadowOf(Looper.getMainLooper()).idle()
        // After the completion screen settles the list must be exactly [name], one report and no
        // repeats.
        assertEquals(listOf(name), added)
    }

    @Test
    fun anAddedInstrumentClosesTheAddScreenOnlyOnce() {
        val devices = ViewModelProvider(activity.get())[DeviceViewModel::class.java]
        open(R.id.addDeviceFragment)
        // A second add screen is pushed on top of the start one, so the back stack holds two.
        host.navController.navigate(R.id.addDeviceFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // Reports a connected instrument while the upper add screen is showing.
        devices.onInstrumentConnected("Tilt")
        shadowOf(Looper.getMainLooper()).idle()
        // Coming back to add another instrument stays on the add screen.
        host.navController.navigate(R.id.addDeviceFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // deviceAdded must be empty again after the event was handled, so the newly opened add
        // screen sees no pending event.
        assertEquals(null, devices.deviceAdded.value)
        // The entry under the new add screen must still be an add screen, which holds only if the
        // event closed no more than one.
        assertEquals(R.id.addDeviceFragment, host.navController.previousBackStackEntry?.destination?.id)
    }
}
