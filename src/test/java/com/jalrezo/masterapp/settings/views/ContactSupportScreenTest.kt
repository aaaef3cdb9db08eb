/*
 * Drives the contact-support flow end to end under Robolectric. A log line is written through the
 * log repository, the settings tab's row bound to addressField opens the support dialog, and the
 * dialog's Compose fields are filled through semantics actions. After a toggle and Send are
 * clicked, the test polls the request list of Support.INSTANCE until a new entry appears, then
 * checks its subject, requester e-mail, description and text attachment. Each action is followed
 * by idle() so that navigation and recomposition finish before the next node lookup.
 */
package com.jalrezo.masterapp.settings.views

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import app.feed.LogRepository
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.openSettingsTab
import testutil.roots
import testutil.shownPage
import zendesk.support.Support
import java.time.Duration

/** A31: the settings screen's contact row opens the form; a filled form reaches the support desk with the logs and the diagnostic block. */
@RunWith(RobolectricTestRunner::class)
class ContactSupportScreenTest {

    /**
     * Advances the main looper's clock by one second and runs every task due by then, so posted
     * and short delayed work has run before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Flattens the tree depth-first, each node before its children. The unmerged tree is walked,
     * so a text and its click action may sit on different nodes.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun filledFormReachesTheDeskWithLogsAndDiagnostics() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        (component.logRepositoryProvider.get() as LogRepository).log("Measured 1.048", LogLevel.info, "MeasureFragment", null)

        val activity = openSettingsTab(component)
        val settingsFragment = activity.shownPage() as SettingsFragment
        settingsFragment.binding.addressField.performClick()
        idle()
        assertEquals(R.id.contactSupportDialog, activity.navController.currentDestination!!.id)

        val sheet = all(activity.supportFragmentManager).filterIsInstance<ContactSupportFragment>().single()
        val owner = roots(sheet.dialog!!.window!!.decorView).first().semanticsOwner
        // Rebuilt on each call: every typed text recomposes the dialog, so an earlier node list
        // would be stale.
        fun all() = nodes(owner.unmergedRootSemanticsNode)
        val fields = all().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertEquals(4, fields.size)
        // The node that carries the Send text may have no click action of its own, so the walk
        // climbs its parents to the first one that has one.
        fun send() = all().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Send" } }
            .let { send -> generateSequence(send) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // Five texts go to the four fields plus the second field again. That field first gets a
        // partial address, and only the last step completes it, so the check below sees the form
        // while its address is incomplete.
        listOf("Ann", "ann@", "Reading", "It shows 1.000 in water.", "ann@example.com").zip(fields + fields[1]).forEach { (text, field) ->
            // Not yet an e-mail address: the form cannot be sent.
            if (text == "ann@example.com") assertTrue(SemanticsProperties.Disabled in send().config)
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            idle()
        }
        // The first toggleable node is switched on before sending; the request is then expected to
        // carry exactly one plain-text attachment.
        all().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // Counting the requests before Send lets the loop tell a new request from earlier ones.
        val received = Support.INSTANCE.requests.size
        send().config[SemanticsActions.OnClick].action!!.invoke()

        // The request does not arrive within a plain looper idle, so the loop drains the main
        // looper every 20 ms until the list grows or 10 seconds pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (Support.INSTANCE.requests.size == received && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val request = Support.INSTANCE.requests.last()
        assertEquals("Reading", request.subject)
        assertEquals("ann@example.com", request.requesterEmail)
        // The typed message comes first, then a blank line and the diagnostic block.
        assertTrue(request.description!!.startsWith("It shows 1.000 in water.\n\nPLEASE DO NOT DELETE"))
        assertTrue(request.description!!.contains("Name: Ann\nEmail: ann@example.com"))
        assertEquals(listOf("text/plain"), request.attachments.map { it.mimeType })
        assertTrue(String(request.attachments[0].content).contains("Measured 1.048"))

        idle()
        // Once the request is sent, navigation is back on the settings screen.
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
    }
}
