/*
 * Tests what each row of the projects tab displays, using the app's own component. It sets the
 * display unit to Plato and stores a recipe with 14 fermentation days. It then stores three
 * projects with one reading each: a plain one, a fermenting one linked to the recipe whose
 * starting reading is two days old, and a completed one. Finally it waits for the tab's texts and
 * checks them all in one assertion.
 */
package app.batches

import analytics.SettingsRepository
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.RecipeEntity
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.BaseDao
import testutil.awaitTexts
import testutil.openProjectsTab
import testutil.storeProject
import java.util.UUID

/** A11: each row of the projects tab shows the latest value with its unit, a fermenting project's day of its plan, or when a project was completed. */
@RunWith(RobolectricTestRunner::class)
class ProjectRowsTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent

    /**
     * Builds an ED2 reading at 20 degrees. createdAt lies daysAgo days plus one minute before now;
     * 86_400_000 ms is a day and 60_000 ms a minute, so daysAgo 2 gives 48 h 1 min.
     */
    private fun reading(project: Project, value: Double, daysAgo: Int) = ProjectData(UUID.randomUUID(), project.id,
        measuredValue = value, temperature = 20.0, deviceType = DeviceType.ED2.type,
        createdAt = System.currentTimeMillis() - daysAgo * 86_400_000L - 60_000L)

    @Test
    fun rowsShowValueUnitProgressAndCompletion() {
        val recipe = RecipeEntity(name = "Helles", fermentationDays = 14)
        runBlocking {
            (component.dataStoreRepositoryProvider.get() as SettingsRepository).setUnitFor(UnitEnum.plato)
            @Suppress("UNCHECKED_CAST")
            ((component.databaseProvider.get() as AppDatabase).getRecipeDao() as BaseDao<RecipeEntity>).insert(listOf(recipe))
        }
        val porter = Project(name = "Porter", measureType = MeasureType.densitymeter)
        storeProject(component, porter, reading(porter, 1.010, 0))
        val lager = Project(name = "Lager", measureType = MeasureType.densitymeter, projectState = ProjectState.fermenting, recipeId = recipe.id)
        val start = reading(lager, 1.048, 2)
        // The starting reading becomes the fermentation's original-gravity point, two days back.
        // The row is expected to read Day 3 of 14, where 14 is the recipe's fermentationDays.
        lager.originalGravityDataId = start.id
        storeProject(component, lager, start)
        val stout = Project(name = "Stout", measureType = MeasureType.densitymeter, projectState = ProjectState.completed)
        storeProject(component, stout, reading(stout, 1.012, 3))

        val activity = openProjectsTab(component)
        // Waits for the Stout row and a Completed text, so the last row has rendered before the
        // texts are checked.
        val texts = awaitTexts(activity.window.decorView) { "Stout" in it && it.any { t -> t.startsWith("Completed") } }
        // The full text list is the failure message; °P is matched after trimming, so surrounding
        // spaces do not matter.
        assertTrue(texts.toString(), "3.02" in texts && texts.any { it.trim() == "°P" } && "Fermenting Day 3 of 14" in texts && "Completed 3 days ago" in texts)
    }

    @Test
    fun theMenuNamesThePopupAndTheAddButton() {
        val activity = openProjectsTab(component)
        val texts = awaitTexts(activity.window.decorView) { activity.getString(R.string.add) in it }
        // The more_uppercase label is expected on screen, while the add_reading text is not.
        assertTrue(texts.toString(), activity.getString(R.string.more_uppercase) in texts && activity.getString(R.string.add_reading) !in texts)
    }
}
