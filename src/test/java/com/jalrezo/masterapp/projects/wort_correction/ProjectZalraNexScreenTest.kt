/*
 * Checks two project menu entries of a fermenting refractometer project under Robolectric. One
 * opens the zalraNex factor screen, where a valid factor is saved and one out of range is refused;
 * the other opens the alcohol correction list, whose pick is stored. Each test sets the unit to
 * platoByND and inserts the project, then opens the projects tab, clicks the project and picks the
 * menu item. It checks the navigation destination and reads the project back through
 * ProjectRepositoryImpl. saveFactor fills the factor field and taps Save, and closeProjectsTabs
 * runs after every test.
 */
package com.jalrezo.masterapp.projects.wort_correction

import analytics.SettingsRepository
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.awaitNode
import testutil.click
import testutil.closeProjectsTabs
import testutil.idleUntil
import testutil.openProjectsTab
import testutil.waitFor
import java.time.Duration

/** A15: a project's wort-correction menu entry opens its factor screen, and the saved factor is stored with that project. */
@RunWith(RobolectricTestRunner::class)
class ProjectZalraNexScreenTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl

    /**
     * Advances the main looper by 50 ms of fake time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    @After
    fun closeScreens() = closeProjectsTabs()

    /** Types the factor into the filled field of the open factor screen and taps Save. */
    private fun saveFactor(activity: MainActivity, factor: String) {
        // Matches only an editable field whose text is already non-empty, so finding it also waits
        // for the prefilled factor.
        val field = awaitNode({ activity.window.decorView }) { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null &&
                n.config.getOrNull(SemanticsProperties.EditableText)?.text?.isNotEmpty() == true
        }
        // SetText replaces the whole field content with the given factor.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(factor))
        // Lets the new text reach the screen's state before Save is tapped.
        idle()
        click(activity.window.decorView, activity.getString(R.string.general_save))
    }

    @Test
    fun savedFactorIsStoredWithTheProject() {
        val project = Project(name = "Pale wort", measureType = MeasureType.refractometer, projectState = ProjectState.fermenting)
        runBlocking {
            val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
            // The unit is set before the project is inserted and before any screen opens.
            settings.setUnitFor(UnitEnum.platoByND)
            projects.insert(project)
        }
        val activity = openProjectsTab(component)
        click(activity.window.decorView, "Pale wort")

        // Picks the entry from the activity's options menu; idle() then completes the navigation.
        shadowOf(activity).clickMenuItem(R.id.zalraNex)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.editProjectZalraNexDialog, activity.navController.currentDestination!!.id)

        // the field is filled with the settings' factor, as the project has none of its own
        saveFactor(activity, "1,04")

        // Polls in 50 ms steps until the destination is no longer the factor dialog.
        idleUntil("the dialog closes", Duration.ofMillis(50)) { activity.navController.currentDestination!!.id != R.id.editProjectZalraNexDialog }
        assertEquals(R.id.batchDetailRootFragment, activity.navController.currentDestination!!.id)
        // The comma input "1,04" is expected back as 1.04, within 1e-9.
        assertEquals(1.04, runBlocking { projects.get(project.id)!! }.zalraNexFactor!!, 1e-9)
    }

    /** A factor outside 0.1 to 2.0 is not saved: the dialog stays open and the project keeps no factor. */
    @Test
    fun factorOutOfRangeIsNotSaved() {
        val project = Project(name = "Strong wort", measureType = MeasureType.refractometer, projectState = ProjectState.fermenting)
        runBlocking {
            (component.dataStoreRepositoryProvider.get() as SettingsRepository).setUnitFor(UnitEnum.platoByND)
            projects.insert(project)
        }
        val activity = openProjectsTab(component)
        click(activity.window.decorView, "Strong wort")
        shadowOf(activity).clickMenuItem(R.id.zalraNex)
        shadowOf(Looper.getMainLooper()).idle()
        // 2.5 is above the 2.0 upper bound.
        saveFactor(activity, "2,5")
        // A fixed wait of 40 rounds of 10 ms sleep plus looper idling, since there is no state
        // change to wait for.
        repeat(40) { Thread.sleep(10); idle() }

        assertEquals(R.id.editProjectZalraNexDialog, activity.navController.currentDestination!!.id)
        // The project keeps a null factor, and the settings' factor is not copied onto it either.
        assertEquals(null, runBlocking { projects.get(project.id)!! }.zalraNexFactor)
    }

    /** A15: the alcohol correction menu entry lists a refractometer project's fermentation formulas; the picked one is stored with the project. */
    @Test
    fun pickedFermentationFormulaIsStoredWithTheProject() {
        val project = Project(name = "Cloudy wort", measureType = MeasureType.refractometer, projectState = ProjectState.fermenting)
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        // Settings and project are written before the tab opens.
        runBlocking {
            settings.setUnitFor(UnitEnum.platoByND)
            projects.insert(project)
        }
        // A refractometer project is offered the refractometer formulas, not the density meter's.
        val picked = FermentationEnum.refractometerSeanTerrill
        val activity = openProjectsTab(component)
        click(activity.window.decorView, "Cloudy wort")

        shadowOf(activity).clickMenuItem(R.id.alcoholCorrection)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.editProjectAlcoholCorrectionDialog, activity.navController.currentDestination!!.id)

        // The entry is found by the formula's title string.
        click(activity.window.decorView, activity.getString(picked.title))
        // Waits until the repository holds the pick; the assertion below then reports a wrong
        // value clearly.
        waitFor { runBlocking { projects.get(project.id)!! }.fermentationMethod == picked }
        assertEquals(picked, runBlocking { projects.get(project.id)!! }.fermentationMethod)
    }
}
