package com.jalrezo.masterapp.projects.wort_correction

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A15: a project's wort-correction menu entry opens its factor screen, and the saved factor is stored with that project. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ProjectZalraNexScreenTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for a node that [match]es to show on screen. */
    private fun await(activity: MainActivity, what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        fun search(node: SemanticsNode): SemanticsNode? = node.takeIf(match) ?: node.children.firstNotNullOfOrNull { search(it) }
        repeat(150) {
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            roots(activity.window.decorView).firstNotNullOfOrNull { search(it.semanticsOwner.unmergedRootSemanticsNode) }?.let { return it }
            Thread.sleep(20)
            idle()
        }
        throw AssertionError("no $what in ${StartApp.screenText(activity.window.decorView)}")
    }

    private fun click(activity: MainActivity, text: String) {
        var node = await(activity, "'$text'") { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savedFactorIsStoredWithTheProject() {
        val project = Project(name = "Pale wort", measureType = MeasureType.refractometer, projectState = ProjectState.fermenting)
        runBlocking {
            val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
            settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            settings.setUnitFor(UnitEnum.platoByND)
            projects.insert(project)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.projects
        shadowOf(Looper.getMainLooper()).idle()
        click(activity, "Pale wort")

        shadowOf(activity).clickMenuItem(R.id.zalraNex)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.editProjectZalraNexDialog, activity.navController.currentDestination!!.id)

        // the field is filled with the settings' factor, as the project has none of its own
        val field = await(activity, "filled factor field") { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null &&
                n.config.getOrNull(SemanticsProperties.EditableText)?.text?.isNotEmpty() == true
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1,04"))
        idle()
        click(activity, activity.getString(R.string.general_save))

        repeat(150) {
            if (activity.navController.currentDestination!!.id == R.id.editProjectZalraNexDialog) {
                Thread.sleep(20)
                idle()
            }
        }
        assertEquals(R.id.batchDetailRootFragment, activity.navController.currentDestination!!.id)
        assertEquals(1.04, runBlocking { projects.get(project.id)!! }.zalraNexFactor!!, 1e-9)
    }
}
