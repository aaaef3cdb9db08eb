/*
 * Opens the VelneTec probe from the debug screen and works its Compose UI through the semantics
 * tree. The test signs up a Firebase user, opens the settings tab, navigates to the debug screen
 * and taps its first extra row, which must land on velneTecFragment. It then finds the node whose
 * text is the premium-status GET, clicks its nearest clickable ancestor and polls the fragment's
 * getResponse until the answer reports success.
 */
package com.jalrezo.masterapp.debug.subscription

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.debug.views.DebugFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.BackendRule
import testutil.openSettingsTab
import testutil.roots
import testutil.shownPage
import java.time.Duration

/** A24: the debug screen's subscription row opens the probe, whose GET row shows the backend's premium status. */
@RunWith(RobolectricTestRunner::class)
class VelneTecScreenTest {
    /**
     * Rule giving the test the backend for its whole run.
     */
    @get:Rule val backend = BackendRule()

    /**
     * Advances the main looper's clock by one second, running every task that comes due in that
     * span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Depth first, each node's own text entries come before its children's, each paired with the
     * node that carries it.
     */
    private fun texts(node: SemanticsNode): List<Pair<String, SemanticsNode>> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node } + node.children.flatMap { texts(it) }

    @Test
    fun subscriptionRowShowsPremiumStatus() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // Creating the account also signs that user in, so the probe's call runs as an
        // authenticated user.
        runBlocking { FirebaseAuth.getInstance().createUserWithEmailAndPassword("probe@mail.example", "secret1").await() }
        val activity = openSettingsTab(app.generatedComponent() as AppComponent)
        activity.navController.navigate(R.id.debugFragment)
        idle()
        (activity.shownPage() as DebugFragment).binding.extraField1.root.performClick()
        // The click on the row only queues navigation; the idle runs it before the destination
        // check.
        idle()
        assertEquals(R.id.velneTecFragment, activity.navController.currentDestination!!.id)

        val probe = activity.shownPage() as VelneTecFragment
        val owner = roots(probe.requireView()).first().semanticsOwner
        // Compose's first root under the fragment view is used; unmerged nodes keep each text on
        // its own node.
        val get = texts(owner.unmergedRootSemanticsNode).first { it.first == "GET user/premiumstatus" }.second
        // The text node need not be clickable itself, so parents are walked up to the first node
        // with an OnClick action; first throws if none has one.
        generateSequence(get) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Up to 100 rounds of one second of looper time plus 50 ms of real sleep, since the
        // backend answer arrives off the main thread; the loop ends early once Success shows.
        for (i in 0 until 100) {
            idle()
            if (probe.getResponse.value.orEmpty().contains("Success")) break
            Thread.sleep(50)
        }
        // Both assertions use the response text as their failure message, so a failed run shows
        // what the probe received.
        assertTrue(probe.getResponse.value, probe.getResponse.value!!.startsWith("Timestamp: "))
        assertTrue(probe.getResponse.value, probe.getResponse.value!!.contains("Success"))
    }
}
