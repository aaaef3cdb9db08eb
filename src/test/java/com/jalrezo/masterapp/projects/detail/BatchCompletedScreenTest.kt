package com.jalrezo.masterapp.projects.detail

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.RecipeEntity
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** A12: a project set to complete shows its OG, FG, ABV and energy; done stores its rating and notes. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class BatchCompletedScreenTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
    private val recordings = component.createUserRepository()

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    /** The node under [view] that [match] accepts, waiting for it to appear. */
    private fun await(view: () -> View, match: (SemanticsNode) -> Boolean): SemanticsNode {
        repeat(150) {
            roots(view()).forEach { it.measureAndLayoutForTest() }
            roots(view()).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, match) }?.let { return it }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        throw AssertionError("not found in ${StartApp.screenText(view())}")
    }

    private fun text(text: String): (SemanticsNode) -> Boolean =
        { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun click(view: () -> View, match: (SemanticsNode) -> Boolean) {
        var node = await(view, match)
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun <T : View> View.child(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).child(type) }
        else -> null
    }

    /** Waits until [done] holds for the stored project. */
    private fun stored(id: UUID, done: (Project) -> Boolean): Project {
        var project = runBlocking { projects.get(id)!! }
        repeat(150) {
            if (done(project)) return project
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            project = runBlocking { projects.get(id)!! }
        }
        return project
    }

    @Test
    fun completingShowsTheValuesAndStoresTheRatingAndNotes() {
        // Day 3 of a 14-day recipe: the detail offers the text button to complete early.
        val now = System.currentTimeMillis()
        val recipe = RecipeEntity(name = "Porter", fermentationDays = 14)
        val project = Project(name = "Porter", measureType = MeasureType.densitymeter, projectState = ProjectState.fermenting, recipeId = recipe.id)
        val original = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.050, temperature = 20.0, deviceType = DeviceType.ED2.type, createdAt = now - 2 * 86_400_000L)
        val latest = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.010, temperature = 20.0, deviceType = DeviceType.ED2.type, createdAt = now - 3_600_000L)
        project.originalGravityDataId = original.id
        runBlocking {
            val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
            settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            settings.setUnitFor(UnitEnum.plato)
            @Suppress("UNCHECKED_CAST")
            ((component.databaseProvider.get() as AppDatabase).getRecordingLabelsDao() as BaseDao<RecipeEntity>).insert(listOf(recipe))
            projects.insert(project)
            recordings.insertMeasurement(original)
            recordings.insertMeasurement(latest)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.projects
        shadowOf(Looper.getMainLooper()).idle()
        val screen = { activity.window.decorView }
        click(screen, text("Porter"))
        click(screen, text(activity.getString(R.string.set_to_complete_button_title)))

        // The latest reading closes the fermentation; the sheet lists OG, FG, attenuation, ABV and energy.
        assertEquals(latest.id, stored(project.id) { it.finalGravityDataId != null }.finalGravityDataId)
        await(screen) { activity.navController.currentDestination!!.id == R.id.batchCompletedFragment }
        val sheet = all(activity.supportFragmentManager).filterIsInstance<BatchCompletedFragment>().single()
        val sheetView = { sheet.requireDialog().window!!.decorView }
        await(sheetView, text(activity.getString(R.string.energy)))
        val shown = StartApp.screenText(sheetView())
        val og = shown.indexOf(activity.getString(R.string.original_gravity))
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
        val field = await(sheetView) { n -> n.config.getOrNull(SemanticsProperties.EditableText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("bottled on day 3"))
        shadowOf(Looper.getMainLooper()).idle()
        sheetView().child(Toolbar::class.java)!!.menu.performIdentifierAction(R.id.done, 0)

        val saved = stored(project.id) { it.rating != null }
        assertEquals(ProjectState.completed, saved.projectState)
        assertEquals(4, saved.rating)
        assertEquals("bottled on day 3", saved.notes)
        // The sheet closes once stored; the detail shows the project completed.
        await(screen) { activity.navController.currentDestination!!.id == R.id.batchDetailRootFragment }
        await(screen, text(activity.getString(R.string.completed)))
    }
}
