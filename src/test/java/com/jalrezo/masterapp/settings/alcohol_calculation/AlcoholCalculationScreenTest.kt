package com.jalrezo.masterapp.settings.alcohol_calculation

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil
import testutil.openSettingsTab
import testutil.roots
import testutil.shownPage
import java.time.Duration

/** A23: settings → calculations → EasyDens → alcohol calculation; the picked formula is stored and shown chosen. */
@RunWith(RobolectricTestRunner::class)
class AlcoholCalculationScreenTest {

    /**
     * Runs the main looper with its clock moved on, so Compose frames and the screen's animation advance, then
     * lays the Compose roots out: a Compose view whose size stays the same only invalidates and lays out on
     * its next draw, which Robolectric never runs, so the list would keep the size it had when the animation began.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun idle(activity: MainActivity? = null) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity?.let { roots(it.window.decorView).forEach { root -> root.measureAndLayoutForTest() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val component by lazy { ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent }
    private val settings: SettingsRepository by lazy { component.dataStoreRepositoryProvider.get() as SettingsRepository }

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts(activity: MainActivity) =
        nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The formula rows in screen order, each title with its radio button (the row's only selectable node). */
    private fun rows(activity: MainActivity): Map<String, SemanticsNode> {
        val all = nodes(activity.window.decorView)
        val names = FermentationEnum.entries.map { activity.getString(it.title) }
        val shown = all.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.filter { it in names }
        val radios = all.filter { it.config.getOrNull(SemanticsProperties.Selected) != null }
        return if (shown.size >= radios.size) shown.zip(radios).toMap() else emptyMap()
    }

    /** Idles until [done] holds, since the settings are read off the main thread. */
    private fun waitFor(activity: MainActivity, done: () -> Boolean) = idleUntil("the settings are shown") { idle(activity); done() }

    private fun click(activity: MainActivity, text: String) {
        val shows = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        waitFor(activity) { nodes(activity.window.decorView).any(shows) }
        var node = nodes(activity.window.decorView).first(shows)
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(activity)
    }

    @Test
    fun pickedFormulaIsStoredAndShownChosen() {
        val activity = openSettingsTab(component) { it.remove(PreferenceKeys.alcoholCalculationFormula) }
        (activity.shownPage() as SettingsFragment).binding.emailField.root.performClick()
        idle()
        click(activity, activity.getString(R.string.easydens))
        click(activity, activity.getString(R.string.alcohol_calculation))
        assertEquals(R.id.alcoholCalculationFragment, activity.navController.currentDestination!!.id)

        // The list shows once the stored formula is read; the default formula is the one chosen.
        waitFor(activity) { rows(activity).size == 3 }
        val before = rows(activity)
        assertEquals(texts(activity).toString(), listOf(R.string.hubert_hanghofer_formula_long, R.string.standard_formula, R.string.alternative_formula).map { activity.getString(it) }, before.keys.toList())
        assertEquals(listOf(true, false, false), before.values.map { it.config[SemanticsProperties.Selected] })

        before.getValue(activity.getString(R.string.alternative_formula)).config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity) {
            runBlocking { settings.fermentationMethod.first() } == FermentationEnum.alternativeBeer &&
                rows(activity)[activity.getString(R.string.alternative_formula)]?.config?.get(SemanticsProperties.Selected) == true
        }
        assertEquals(FermentationEnum.alternativeBeer, runBlocking { settings.fermentationMethod.first() })
        assertEquals(listOf(false, false, true), rows(activity).values.map { it.config[SemanticsProperties.Selected] })
    }
}
