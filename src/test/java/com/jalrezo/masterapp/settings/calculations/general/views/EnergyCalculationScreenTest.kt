/*
 * Seeds a recipe, a fermenting density-meter project and two measurements, then picks the Oxford
 * energy formula in settings. It then completes the project and reads the energy lines on the
 * completion sheet. Data is written through the component's recipe DAO, project repository and
 * user repository in runBlocking before the activity opens, and the stored formula is removed so
 * the default shows first. Settings writes land on another thread, so idleUntil polls the
 * calculationMode flow. The completion sheet is a dialog, so its text is read from the dialog
 * window instead of the activity's.
 */
package com.jalrezo.masterapp.settings.calculations.general.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.brewing.CalculationMode
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.RecipeEntity
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import storage.BaseDao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.awaitNode
import testutil.click
import testutil.hasText
import testutil.idleUntil
import testutil.openSettingsTab
import testutil.shownPage
import java.time.Duration
import java.util.UUID

/**
 * A23: settings → calculations → general → energy calculation; the picked formula is stored and shown,
 * and a project completed afterwards (A12) shows its energy by that formula.
 */
@RunWith(RobolectricTestRunner::class)
class EnergyCalculationScreenTest {

    /**
     * Both are resolved when the test instance is built and shared by the whole test.
     */
    private val component =
        ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
    private val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository

    /**
     * A short step of 50 ms of looper time, repeated by the idleUntil calls where more is needed.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    @Test
    fun pickedFormulaIsStoredShownAndUsedForACompletedProject() {
        // A density-meter project from 1.050 to 1.010 g/cm³ at 20 °C, on day 3 of 14
        val now = System.currentTimeMillis()
        val recipe = RecipeEntity(name = "Porter", fermentationDays = 14)
        val project = Project(name = "Porter", measureType = MeasureType.densitymeter, projectState = ProjectState.fermenting, recipeId = recipe.id)
        // 86_400_000 ms is one day, so this reading is two days old and the latest one, 3_600_000
        // ms earlier, is an hour old.
        val original = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.050, temperature = 20.0, deviceType = DeviceType.ED2.type, createdAt = now - 2 * 86_400_000L)
        val latest = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.010, temperature = 20.0, deviceType = DeviceType.ED2.type, createdAt = now - 3_600_000L)
        // Pointing the project at the earlier reading makes 1.050 its original gravity; 1.010 is
        // then the newest reading.
        project.originalGravityDataId = original.id
        runBlocking {
            settings.setUnitFor(UnitEnum.plato)
            // The DAO's element type is not checked by the cast, hence the suppression.
            @Suppress("UNCHECKED_CAST")
            ((component.databaseProvider.get() as AppDatabase).getRecipeDao() as BaseDao<RecipeEntity>).insert(listOf(recipe))
            (component.deviceRepositoryProvider.get() as ProjectRepositoryImpl).insert(project)
            component.createUserRepository().insertMeasurement(original)
            component.createUserRepository().insertMeasurement(latest)
        }
        val activity = openSettingsTab(component) { it.remove(PreferenceKeys.energyCalculationFormula) }
        (activity.shownPage() as SettingsFragment).binding.emailField.root.performClick()
        idle()
        val screen = activity.window.decorView
        click(screen, activity.getString(R.string.general))
        assertEquals(R.id.generalCalculationSettingsFragment, activity.navController.currentDestination!!.id)
        // MEBAK until another formula is picked
        awaitNode({ screen }, hasText(activity.getString(R.string.energy_mebak)))

        click(screen, activity.getString(R.string.energy_calculation))
        assertEquals(R.id.energyCalculationFragment, activity.navController.currentDestination!!.id)
        click(screen, activity.getString(R.string.energy_oxford_long))
        // The click stores the formula asynchronously, so the flow is polled in 50 ms steps until
        // it reads OXFORD.
        idleUntil("the formula is stored", Duration.ofMillis(50)) { runBlocking { settings.calculationMode.first() } == CalculationMode.OXFORD }
        assertEquals(CalculationMode.OXFORD, runBlocking { settings.calculationMode.first() })

        // Going up must return to the general page, which now names the Oxford formula.
        activity.navController.navigateUp()
        idle()
        assertEquals(R.id.generalCalculationSettingsFragment, activity.navController.currentDestination!!.id)
        awaitNode({ screen }, hasText(activity.getString(R.string.energy_oxford_long)))

        // Completing the project shows its energy by the Oxford formula (MEBAK gives 49 kcal and 205 kJ)
        activity.binding.bottomNav.selectedItemId = R.id.projects
        idle()
        click(screen, "Porter")
        click(screen, activity.getString(R.string.set_to_complete_button_title))
        // The sheet opens after queued navigation runs, so the looper is idled until its
        // destination is current.
        idleUntil("the completion sheet opens", Duration.ofMillis(50)) { activity.navController.currentDestination!!.id == R.id.batchCompletedFragment }
        val sheet = all(activity.supportFragmentManager).filterIsInstance<BatchCompletedFragment>().single()
        // A lambda, so awaitNode reads the dialog's view again on each poll.
        val sheetView = { sheet.requireDialog().window!!.decorView }
        awaitNode(sheetView, hasText(activity.getString(R.string.energy)))
        val shown = StartApp.screenText(sheetView())
        // The first energy label is found and the next four texts are checked: label, kcal, label,
        // kJ; 48 kcal times 4.184 gives 200.8, shown as 201 kJ, just as 49 kcal gives 205 kJ.
        val energy = shown.indexOf(activity.getString(R.string.energy))
        assertEquals(
            listOf(activity.getString(R.string.energy), "48 kcal/100 ml", activity.getString(R.string.energy), "201 kJ/100 ml"),
            shown.subList(energy, energy + 4),
        )
    }
}
