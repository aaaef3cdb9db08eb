/*
 * Runs a Robolectric test that completes a fermenting project early, then checks the values on the
 * completion sheet and what gets stored afterwards. The test seeds a recipe, a project and two
 * density readings through the app's own component and opens the project from the projects tab.
 * From there it drives the Compose semantics tree directly: click climbs to a clickable node and
 * runs its action, and stored polls the repository until a condition on the project holds.
 * Navigation is read from the activity's nav controller. The sheet is the single
 * BatchCompletedFragment, and its dialog window is searched separately from the activity window.
 */
package com.jalrezo.masterapp.projects.detail

import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.RecipeEntity
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.data.db.AppDatabase
import storage.BaseDao
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.awaitNode
import testutil.hasText
import testutil.idleUntil
import testutil.openProjectsTab
import java.time.Duration
import java.util.UUID

/** A12: a project set to complete shows its OG, FG, ABV and energy; done stores its rating and notes. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class BatchCompletedScreenTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    /**
     * The cast to ProjectRepositoryImpl is needed because stored reads projects by id through get.
     */
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
    private val recordings = component.createUserRepository()

    /**
     * The view is passed as a lambda so that each lookup reads the current root view, not one
     * captured before navigation.
     */
    private fun click(view: () -> View, match: (SemanticsNode) -> Boolean) {
        var node = awaitNode(view, match)
        // The matched node is often the text inside a button, so the loop walks up to the nearest
        // ancestor with a click action. If no ancestor has one, parent!! throws and the test
        // fails.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling the main looper runs the work the click posted before the next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Searches depth-first in child order, the view itself first, and returns the first view of
     * the given class, or null if the subtree has none.
     */
    private fun <T : View> View.child(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).child(type) }
        else -> null
    }

    /** Waits until [done] holds for the stored project. */
    private fun stored(id: UUID, done: (Project) -> Boolean): Project {
        // The first read gives project a value before polling starts, so the variable is never
        // unassigned.
        var project = runBlocking { projects.get(id)!! }
        // Each poll rereads the project, so the value returned is the read that satisfied done.
        idleUntil("the project is stored", Duration.ofMillis(50)) { project = runBlocking { projects.get(id)!! }; done(project) }
        return project
    }

    @Test
    fun completingShowsTheValuesAndStoresTheRatingAndNotes() {
        // Day 3 of a 14-day recipe: the detail offers the text button to complete early.
        val now = System.currentTimeMillis()
        // Fourteen fermentation days matter because the first reading is only two days old, which
        // keeps the project before its planned end.
        val recipe = RecipeEntity(name = "Porter", fermentationDays = 14)
        val project = Project(name = "Porter", measureType = MeasureType.densitymeter, projectState = ProjectState.fermenting, recipeId = recipe.id)
        // Two days of 86,400,000 ms before now, so today is day 3 of the recipe.
        val original = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.050, temperature = 20.0, deviceType = DeviceType.ED2.type, createdAt = now - 2 * 86_400_000L)
        // One hour (3,600,000 ms) before now, so this is the newest reading and the one the
        // completion should pick as final gravity.
        val latest = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.010, temperature = 20.0, deviceType = DeviceType.ED2.type, createdAt = now - 3_600_000L)
        // Marks the 1.050 reading as original gravity, which is what the sheet's OG and
        // attenuation are derived from.
        project.originalGravityDataId = original.id
        runBlocking {
            val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
            // Plato is set so the gravities below are shown as % w/w instead of density.
            settings.setUnitFor(UnitEnum.plato)
            @Suppress("UNCHECKED_CAST")
            ((component.databaseProvider.get() as AppDatabase).getRecipeDao() as BaseDao<RecipeEntity>).insert(listOf(recipe))
            // The recipe is inserted first, so the project's recipeId already resolves when the
            // project is stored.
            projects.insert(project)
            recordings.insertMeasurement(original)
            recordings.insertMeasurement(latest)
        }
        val activity = openProjectsTab(component)
        val screen = { activity.window.decorView }
        click(screen, hasText("Porter"))
        click(screen, hasText(activity.getString(R.string.set_to_complete_button_title)))

        // The latest reading closes the fermentation; the sheet lists OG, FG, attenuation, ABV and energy.
        assertEquals(latest.id, stored(project.id) { it.finalGravityDataId != null }.finalGravityDataId)
        // The predicate ignores the node and is used only to wait until navigation reaches the
        // completion sheet.
        awaitNode(screen) { activity.navController.currentDestination!!.id == R.id.batchCompletedFragment }
        // single() fails the test if the sheet is missing or shown twice.
        val sheet = all(activity.supportFragmentManager).filterIsInstance<BatchCompletedFragment>().single()
        // The sheet is a dialog, so its content lives in the dialog window's decor view, not the
        // activity's.
        val sheetView = { sheet.requireDialog().window!!.decorView }
        // Energy is the last row, so waiting for it means the whole list has been composed.
        awaitNode(sheetView, hasText(activity.getString(R.string.energy)))
        val shown = StartApp.screenText(sheetView())
        val og = shown.indexOf(activity.getString(R.string.original_gravity))
        // The screen text is the failure message, so a missing label shows what was on screen
        // instead.
        assertTrue(shown.toString(), og >= 0)
        // 1.050 and 1.010 g/cm³ at 20 °C in °Plato; the energy by the default MEBAK formula, in kcal and kJ
        assertEquals(
            listOf(activity.getString(R.string.original_gravity), "12.84 % w/w", activity.getString(R.string.final_gravity), "3.02 % w/w",
                activity.getString(R.string.attenuation), "76.45 %", activity.getString(R.string.abv), "5.33 %",
                activity.getString(R.string.energy), "49 kcal/100 ml", activity.getString(R.string.energy), "205 kJ/100 ml"),
            shown.subList(og, og + 12),
        )

        // Four stars and a note, then done.
        click(sheetView) { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Star Rating Icon Index 4") == true }
        // The note field is found as the first node with editable text, since the sheet has no
        // other text input.
        val field = awaitNode(sheetView) { n -> n.config.getOrNull(SemanticsProperties.EditableText) != null }
        // SetText replaces the whole field content with the note.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("bottled on day 3"))
        // Idling lets the typed text reach the screen's state before done reads it.
        shadowOf(Looper.getMainLooper()).idle()
        // Done is a toolbar menu item, so it is triggered through the menu found in the dialog's
        // view tree.
        sheetView().child(Toolbar::class.java)!!.menu.performIdentifierAction(R.id.done, 0)

        // Rating is only set by done, so a non-null rating means the save has reached storage.
        val saved = stored(project.id) { it.rating != null }
        assertEquals(ProjectState.completed, saved.projectState)
        // The star whose content description holds index 4 gives a stored rating of 4.
        assertEquals(4, saved.rating)
        assertEquals("bottled on day 3", saved.notes)
        // The sheet closes once stored; the detail shows the project completed.
        awaitNode(screen) { activity.navController.currentDestination!!.id == R.id.batchDetailRootFragment }
        awaitNode(screen, hasText(activity.getString(R.string.completed)))
    }
}
