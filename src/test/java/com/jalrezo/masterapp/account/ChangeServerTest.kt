/*
 * Opens the debug screen from settings, picks staging from the server row's popup menu, and then
 * checks two results. The settings repository must hold staging, and the user signed in at the
 * start must be signed out. The repository comes from the application's generated component, so
 * the test reads the same store that the screens write.
 */
package com.jalrezo.masterapp.account

import analytics.SettingsRepository
import android.os.Looper
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.debug.views.DebugFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.openSettingsTab
import testutil.shownPage
import java.time.Duration

/** A25: the debug screen's server row stores the chosen cloud environment and signs the user out. */
@RunWith(RobolectricTestRunner::class)
class ChangeServerTest {

    /**
     * Advances the main looper's clock by one second and runs the work that is due by then,
     * including delayed messages.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun chosenServerIsStoredAndSignsOut() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        // Creating the account signs that user in, so the sign-out caused by the server change can
        // be observed.
        runBlocking { FirebaseAuth.getInstance().createUserWithEmailAndPassword("server@mail.example", "secret1").await() }

        val activity = openSettingsTab(component)
        val settingsFragment = activity.shownPage() as SettingsFragment
        // Ten taps on the label open the debug screen; if the shown page is anything else
        // afterwards, the cast below throws.
        repeat(10) { settingsFragment.binding.fieldLabel.performClick() }
        idle()
        val debug = activity.shownPage() as DebugFragment

        debug.binding.nameField.root.performClick()
        idle()
        val menu = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        // Picks the single popup row whose text equals the enum name; it throws if no row or more
        // than one row matches.
        val staging = (0 until menu.adapter.count).single { menu.adapter.getItem(it).toString() == CloudEnvironment.staging.name }
        menu.performItemClick(null, staging, 0)
        idle()

        assertEquals(CloudEnvironment.staging, runBlocking { settings.cloudEnvironment.first() })
        // The sign-out can finish off the main looper, so this polls up to 100 times at 50 ms,
        // about five seconds, before asserting.
        for (i in 0 until 100) {
            if (FirebaseAuth.getInstance().currentUser == null) break
            Thread.sleep(50)
        }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
