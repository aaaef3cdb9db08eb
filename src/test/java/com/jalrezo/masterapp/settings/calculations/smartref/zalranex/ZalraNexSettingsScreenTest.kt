package com.jalrezo.masterapp.settings.calculations.smartref.zalranex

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
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A23: the SmartRef settings' factor row opens the factor screen, and a saved factor is what the settings store gives back. */
@RunWith(RobolectricTestRunner::class)
class ZalraNexSettingsScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun search(node: SemanticsNode): SemanticsNode? = node.takeIf(match) ?: node.children.firstNotNullOfOrNull { search(it) }
        return roots(view).firstNotNullOfOrNull { search(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Waits for [match] to show on screen. */
    private fun await(activity: MainActivity, what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        repeat(150) {
            find(activity.window.decorView, match)?.let { return it }
            Thread.sleep(20)
            idle()
        }
        throw AssertionError("no $what in ${StartApp.screenText(activity.window.decorView)}")
    }

    private fun click(activity: MainActivity, text: String) {
        var node = await(activity, "'$text'") { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun savedFactorIsStoredAndTheScreenCloses() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val settings = (app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.settings)
        idle()
        activity.navController.navigate(R.id.smartrefCalculationSettingsFragment)
        idle()
        click(activity, activity.getString(R.string.wort_correction_factor))
        assertEquals(R.id.zalraNexFragment, activity.navController.currentDestination!!.id)

        // the field is filled with the stored factor before it is edited
        val field = await(activity, "filled factor field") { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null &&
                n.config.getOrNull(SemanticsProperties.EditableText)?.text?.isNotEmpty() == true
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1,07"))
        idle()
        click(activity, activity.getString(R.string.general_save))

        repeat(150) {
            if (activity.navController.currentDestination!!.id == R.id.zalraNexFragment) {
                Thread.sleep(20)
                idle()
            }
        }
        assertEquals(R.id.smartrefCalculationSettingsFragment, activity.navController.currentDestination!!.id)
        assertEquals(1.07, runBlocking { settings.zalraNexFactor.first() }, 1e-9)
    }
}
