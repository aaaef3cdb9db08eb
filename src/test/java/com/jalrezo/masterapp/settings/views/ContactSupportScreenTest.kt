package com.jalrezo.masterapp.settings.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import app.feed.LogRepository
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.Support
import java.time.Duration

/** A31: the settings screen's contact row opens the form; a filled form reaches the support desk with the logs and the diagnostic block. */
@RunWith(RobolectricTestRunner::class)
class ContactSupportScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun filledFormReachesTheDeskWithLogsAndDiagnostics() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        (component.logRepositoryProvider.get() as LogRepository).log("Measured 1.048", LogLevel.info, "MeasureFragment", null)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.settings)
        idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val settingsFragment = host.childFragmentManager.primaryNavigationFragment as Fragment as SettingsFragment
        settingsFragment.binding.addressField.performClick()
        idle()
        assertEquals(R.id.contactSupportDialog, activity.navController.currentDestination!!.id)

        val sheet = host.childFragmentManager.fragments.filterIsInstance<ContactSupportFragment>().single()
        val owner = root(sheet.dialog!!.window!!.decorView)!!.semanticsOwner
        fun all() = nodes(owner.unmergedRootSemanticsNode)
        val fields = all().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertEquals(4, fields.size)
        listOf("Ann", "ann@example.com", "Reading", "It shows 1.000 in water.").zip(fields).forEach { (text, field) ->
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            idle()
        }
        all().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val received = Support.INSTANCE.requests.size
        all().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Send" } }
            .let { send -> generateSequence(send) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val deadline = System.currentTimeMillis() + 10_000
        while (Support.INSTANCE.requests.size == received && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val request = Support.INSTANCE.requests.last()
        assertEquals("Reading", request.subject)
        assertEquals("ann@example.com", request.requesterEmail)
        assertTrue(request.description!!.startsWith("It shows 1.000 in water.\n\nPLEASE DO NOT DELETE"))
        assertTrue(request.description!!.contains("Name: Ann\nEmail: ann@example.com"))
        assertEquals(listOf("text/plain"), request.attachments.map { it.mimeType })
        assertTrue(String(request.attachments[0].content).contains("Measured 1.048"))

        idle()
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
    }
}
