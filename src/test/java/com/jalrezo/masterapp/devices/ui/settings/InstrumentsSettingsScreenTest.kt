/*
 * Robolectric tests of the instrument settings screen. Each test first registers one instrument
 * with the backend by posting a reading to a new ingestion endpoint, then syncs it into the local
 * database. It then hosts the settings navigation graph in a NavHostFragment whose start
 * destination is the instruments settings fragment. Setup depends on declaration order: the init
 * block clears the first-start flag and signs in before the activity property builds MainActivity.
 * Tests read the screen text, drive the view model directly or click Compose nodes found by exact
 * text, and check the outcome through the instrument DAO.
 */
package com.jalrezo.masterapp.devices.ui.settings

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.devices.model.UnitSelectedEvent
import app.devices.ui.InstrumentsSettingsViewModel
import app.di.AppComponent
import app.di.BaseApplication
import app.usecase.CharacteristicUseCase
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.BackendRule
import testutil.roots
import testutil.waitFor

/** A28: the settings graph opens a Tilt known to the backend on its settings screen. */
@RunWith(RobolectricTestRunner::class)
class InstrumentsSettingsScreenTest {
    /**
     * JUnit applies this rule around each test method of this class.
     */
    @get:Rule val backend = BackendRule()
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    /**
     * The cast gives access to the providers and factories used below; a component of another type
     * fails when the test class is constructed.
     */
    private val component = app.generatedComponent() as AppComponent

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so this
     * block finishes before the activity property builds MainActivity; moving it below that
     * property would start the activity before the flag and the sign-in are in place.
     */
    init {
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            // If creating the account throws, sign-in with the same credentials is tried; a
            // failure there escapes runBlocking and fails construction of the test.
            val auth = FirebaseEnvironment.production.firebaseAuth
            // The account stays in the auth stand-in between the tests of this class.
            runCatching { auth.createUserWithEmailAndPassword("tilt@mail.example", "secret1").await() }
                .onFailure { auth.signInWithEmailAndPassword("tilt@mail.example", "secret1").await() }
        }
    }

    /**
     * setup() drives the activity through create, start, resume and visible before any test body
     * runs.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    /**
     * Not attached to anything until openTilt adds it, so screen and host.navController are only
     * usable after that call.
     */
    private val host = NavHostFragment()

    /**
     * Searches depth first, checking the node before its children, and returns the first node
     * whose Text list holds an entry equal to text; a partial match does not count, and the result
     * is null if no node matches.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun click(screen: () -> View, text: String) {
        var node: SemanticsNode? = null
        waitFor {
            // Forces a measure and layout pass on each attempt so the semantics tree reflects the
            // latest composition before it is searched.
            roots(screen()).forEach { it.measureAndLayoutForTest() }
            node = roots(screen()).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, text) }
            node != null
        }
        // The failure message lists the screen's text to show what was on screen instead.
        var clickable = node ?: throw AssertionError("no '$text' in ${StartApp.screenText(screen())}")
        while (clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent!!
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the main-thread work queued by the click, such as navigation or view model updates,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Registers a Tilt with the backend, syncs it in and opens its settings screen; returns its id. */
    private fun openTilt(): String {
        // Drains main-thread work left over from the activity's setup before the backend calls.
        shadowOf(Looper.getMainLooper()).idle()
        val id = runBlocking {
            val endpoint = CharacteristicUseCase(24, component.createApiService(), component.createSettingsDao())
                .createIngestionEndpoint(InstrumentType.tilt, null)
            // The name sent here is the name passed to the screen below and asserted by the tests.
            val reading = """{"name":"Red Tilt","measuredAt":1700000000000,"temperatureCelsius":18.5,"specificGravity":1.048}"""
            // The call runs synchronously and close() releases the response; the response status
            // is not checked.
            OkHttpClient().newCall(Request.Builder().url(endpoint.ingestionUri)
                .post(reading.toRequestBody("application/json".toMediaType())).build()).execute().close()
            AppComponent.provideInstrumentRepository(component).syncInstruments()
            // single() requires exactly one stored instrument, so the database must hold no other
            // instrument when a test starts.
            AppDatabase.instance!!.getInstrumentDao().getAll().single().identifier
        }
        // commitNow attaches the host at once, so its navController exists when the graph is set
        // below.
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val args = Bundle().apply {
            putString("instrumentName", "Red Tilt")
            putString("instrumentId", id)
        }
        val graph = host.navController.navInflater.inflate(R.navigation.settings)
        // Overrides the graph's declared start destination, so the graph opens directly on the
        // settings screen with the bundle built above.
        graph.setStartDestination(R.id.instrumentsSettingsFragment)
        host.navController.setGraph(graph, args)
        return id
    }

    /**
     * Re-read on every access; single() throws unless the host holds exactly one child fragment.
     */
    private val screen get() = host.childFragmentManager.fragments.single() as InstrumentsSettingsFragment

    @Test
    fun showsTheTilt() {
        openTilt()
        var shown = emptyList<String>()
        // The text is re-read until both strings appear, because the screen composes after the
        // graph is set.
        waitFor {
            shown = StartApp.screenText(host.requireView())
            "Red Tilt" in shown && "Deactivate device" in shown
        }
        assertTrue(host.childFragmentManager.fragments.single() is InstrumentsSettingsFragment)
        assertTrue(shown.toString(), "Red Tilt" in shown)
        // The default detail rows of a Tilt without metadata, connected once it sent a reading, and the deactivate button.
        assertTrue(shown.toString(), "Tilt hydrometer" in shown && "Connected" in shown && "Pending" !in shown)
        assertTrue(shown.toString(), "Deactivate device" in shown)
    }

    @Test
    fun aPickedUnitIsStored() {
        val id = openTilt()
        // The Tilt's unit picker shows the first temperature unit until one is picked.
        var shown = emptyList<String>()
        waitFor {
            shown = StartApp.screenText(host.requireView())
            "Measurement unit" in shown
        }
        assertTrue(shown.toString(), "°F" in shown)
        val viewModel = screen.viewModel as InstrumentsSettingsViewModel
        // The event goes straight to the view model, bypassing the picker UI.
        viewModel.onEvent(UnitSelectedEvent(TemperatureUnit.celsius))
        // The selection shows up in the UI state as soon as onEvent returns, before the database
        // write has finished.
        assertEquals(TemperatureUnit.celsius, viewModel.uiStateFlow.value.selectedUnit)
        // Re-queries the row on each call; the result is null while the row is missing or has no
        // unit yet, so the wait below covers the asynchronous write.
        val stored = { runBlocking { AppDatabase.instance!!.getInstrumentDao().findById(id) }?.measurementUnit }
        waitFor { stored() != null }
        // The unit is stored as the lowercase enum name.
        assertEquals("celsius", stored())
        // Read back from the row, the stored name is the picked unit again.
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(unit = null)
        runBlocking { viewModel.setupUnitLookup(id) }
        assertEquals(TemperatureUnit.celsius, viewModel.uiStateFlow.value.selectedUnit)
    }

    @Test
    fun reactivatingBringsTheTiltBack() {
        val id = openTilt()
        // The deactivate button shows that the instrument starts out active.
        waitFor { "Deactivate device" in StartApp.screenText(host.requireView()) }
        val viewModel = screen.viewModel as InstrumentsSettingsViewModel
        val stored = { runBlocking { AppDatabase.instance!!.getInstrumentDao().findById(id) } }
        // Deactivated elsewhere: the screen offers to reactivate it.
        runBlocking { AppComponent.provideInstrumentRepository(component).refreshInstrument(false, id) }
        assertTrue(stored()?.deactivatedAt != null)
        // Re-runs the lookup for this id so the view model reads the now deactivated row; the
        // reactivate button is expected after this call.
        runBlocking { viewModel.setupUnitLookup(id) }
        click({ host.requireView() }, "Reactivate device")
        // Reactivation writes asynchronously, so the test polls the row until deactivatedAt is
        // cleared.
        waitFor { stored()?.deactivatedAt == null }
        assertEquals(null, stored()?.deactivatedAt)
    }

    @Test
    fun deactivatingRemovesTheTilt() {
        openTilt()
        click({ host.requireView() }, "Deactivate device")
        // The lambda is evaluated again on each attempt, so the confirmation dialog is found once
        // it is shown; "OK" must match exactly.
        click({ ShadowDialog.getLatestDialog().window!!.decorView }, "OK")
        // A deactivated instrument is expected to disappear from getAll, not just be flagged.
        waitFor { runBlocking { AppDatabase.instance!!.getInstrumentDao().getAll() }.isEmpty() }
        assertTrue(runBlocking { AppDatabase.instance!!.getInstrumentDao().getAll() }.isEmpty())
    }
}
