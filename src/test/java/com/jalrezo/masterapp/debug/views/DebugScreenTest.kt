/*
 * Reaches the debug screen through its hidden entry and works its controls in a Robolectric
 * MainActivity. Each test opens the settings tab and taps the measurement title ten times, after
 * which the navigation controller must be on debugFragment. The tests then check that a switch
 * writes its flag to the DataStore, that the register-device row reaches its screen and its
 * check-in answer from the backend, and that the Firebase environment menu re-initialises
 * Firebase, stores the pick and signs the user out.
 */
package com.jalrezo.masterapp.debug.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import testutil.awaitNode
import testutil.click
import testutil.idleUntil
import testutil.openSettingsTab
import testutil.signIn
import testutil.startBackend
import testutil.stopBackend
import testutil.shownPage
import java.time.Duration

/** A24: ten taps on the settings entry open the debug screen; its switches store their flags and its rows open its screens. */
@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {

    /**
     * Advances the main looper one second, running every task due in that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun tenTapsOpenDebugScreenAndSwitchStoresFlag() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository

        val activity = openSettingsTab(component)
        val settingsFragment = activity.shownPage() as SettingsFragment
        // Nine taps must leave the settings screen in place; only the tenth navigates.
        repeat(9) { settingsFragment.binding.fieldLabel.performClick() }
        idle()
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
        settingsFragment.binding.fieldLabel.performClick()
        idle()
        assertEquals(R.id.debugFragment, activity.navController.currentDestination!!.id)

        val debug = activity.shownPage() as DebugFragment
        // Checks the settings value before the switch is touched.
        assertEquals(false, runBlocking { settings.showTemperatureUnit.first() })
        debug.binding.enabledSwitch.performClick()
        idle()
        // The switch must write true under the detailedMeasurement key, read straight from the
        // DataStore's current preferences.
        assertEquals(true, runBlocking { settings.dataStore.data.first()[PreferenceKeys.detailedMeasurement] })

        // The range row must open the register-device screen.
        debug.binding.rangeField.root.performClick()
        idle()
        assertEquals(R.id.debugRegisterDeviceFragment, activity.navController.currentDestination!!.id)
    }

    /** The measurement section's title shows its word and its tenth tap opens the debug screen. */
    @Test
    fun measurementTitleIsTheHiddenEntry() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        val activity = openSettingsTab(component)
        val title = (activity.shownPage() as SettingsFragment).binding.fieldLabel as TextView
        assertEquals(activity.getString(R.string.measurement), title.text.toString())
        // Ten taps with a single idle after them, so the taps are counted without waiting for each
        // to settle.
        repeat(10) { title.performClick() }
        idle()
        assertEquals(R.id.debugFragment, activity.navController.currentDestination!!.id)
    }

    /** The register-device row checks this phone in with the backend and shows its answer. */
    @Test
    fun registerDeviceChecksInWithTheBackend() {
        // startBackend and stopBackend bracket the test in try and finally, so the backend stops
        // even when an assertion fails.
        startBackend()
        try {
            val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
            // The check-in is made for a signed-in user, so the sign-in happens before the screen
            // opens.
            runBlocking { signIn(component, "register@mail.example") }
            val activity = openSettingsTab(component)
            val settingsFragment = activity.shownPage() as SettingsFragment
            repeat(10) { settingsFragment.binding.fieldLabel.performClick() }
            idle()
            (activity.shownPage() as DebugFragment).binding.rangeField.root.performClick()
            idle()

            // click finds the Compose node with this text under the window and performs its click.
            click(activity.window.decorView, "Register device")
            // Polls the window's semantics until some node's text begins with "Timestamp:", the
            // form of the answer line.
            val answer = awaitNode({ activity.window.decorView }) { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Timestamp:") }
            }
            // That node must carry exactly one text, ending in the backend's check-in success
            // message.
            assertTrue(answer.config[SemanticsProperties.Text].single().text.endsWith("| Checkin success."))
        } finally {
            stopBackend()
        }
    }

    /** The Firebase environment row starts Firebase with the options of the environment picked, stores it and signs the user out. */
    @Test
    fun firebaseEnvironmentSwitchStoresTheEnvironmentAndSignsOut() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        // A signed-in user is created first so the sign-out after the switch can be observed.
        runBlocking { FirebaseAuth.getInstance().createUserWithEmailAndPassword("firebase@mail.example", "secret1").await() }
        val activity = openSettingsTab(component)
        val settingsFragment = activity.shownPage() as SettingsFragment
        repeat(10) { settingsFragment.binding.fieldLabel.performClick() }
        idle()

        (activity.shownPage() as DebugFragment).binding.unitField.root.performClick()
        // The environment row opens a popup window whose content view is the ListView of
        // environments.
        idle()
        val menu = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        // single picks the one list position whose item text equals the staging environment's
        // name, failing if none or several match.
        menu.performItemClick(null, (0 until menu.adapter.count).single { menu.adapter.getItem(it).toString() == FirebaseEnvironment.staging.name }, 0)
        idle()

        // Firebase's default app must now run with the staging options' project id.
        assertEquals(FirebaseEnvironment.staging.firebaseOptions.projectId, FirebaseApp.getInstance().options.projectId)
        assertEquals(FirebaseEnvironment.staging.name, runBlocking { settings.dataStore.data.first()[PreferenceKeys.firebaseEnvironment] })
        // Sign-out is awaited rather than asserted at once, since it completes asynchronously.
        idleUntil("the user is signed out") { FirebaseAuth.getInstance().currentUser == null }
    }
}
